package unnamed;

/**
 * The serialized form of a declaration.
 */
public interface ReturnTypeSelector {
}
