package unnamed;

/**
 * A class literal argument of an annotation.
 */
public interface BoundValue {
}
