package unnamed;

/**
 * An attribute attached to a type.
 */
public abstract class TypeAttribute {
}
