package unnamed;

/**
 * The annotations on a declaration.
 */
public interface AnnotationSet {
}
