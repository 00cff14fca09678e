/*
 * Immutable pair of the lower and upper approximations of one type.
 */
package unnamed;

/**
 * Lower and upper approximation of a type.
 */
public final class ApproxBounds {
    public final KotlinType lower;
    public final KotlinType upper;

    public ApproxBounds(KotlinType lower, KotlinType upper) {
        this.lower = lower;
        this.upper = upper;
    }
}
