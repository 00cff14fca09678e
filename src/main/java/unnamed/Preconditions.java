package unnamed;

/**
 * State checks, and the lower and upper bounds of a possibly flexible type.
 */
public final class Preconditions {
    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    /**
     * The lower bound of a flexible type; any other type is its own bound.
     */
    public static SimpleKotlinType lowerIfFlexible(KotlinType type) {
        KotlinType unwrapped = type.unwrap();
        return unwrapped instanceof FlexibleType ? ((FlexibleType) unwrapped).lower : (SimpleKotlinType) unwrapped;
    }

    public static SimpleKotlinType upperIfFlexible(KotlinType type) {
        KotlinType unwrapped = type.unwrap();
        return unwrapped instanceof FlexibleType ? ((FlexibleType) unwrapped).upper : (SimpleKotlinType) unwrapped;
    }
}
