package unnamed;

/**
 * Visits the elements of an array argument of an annotation.
 */
public interface ArrayValueVisitor {
}
