/*
 * Pairs a type with its variance; both are fixed at construction.
 */
package unnamed;

/**
 * A type argument: a type with the variance it is used under.
 */
public final class KTypeProjection {
    public final KVariance variance;
    public final KType type;

    public KTypeProjection(KVariance variance, KType type) {
        this.variance = variance;
        this.type = type;
    }
}
