/*
 * Holds a classifier and a mutable nullability flag.
 */
package unnamed;

/**
 * A type given by its classifier.
 */
public final class KType {
    public final ClassifierInfo classifier;

    public KType(ClassifierInfo classifier) {
        this.classifier = classifier;
    }

    /**
     * Defaults to false and can be changed after construction.
     */
    public boolean markedNullable;

    public final boolean isMarkedNullable() {
        return markedNullable;
    }
}
