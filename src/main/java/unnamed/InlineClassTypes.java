/*
 * Looks up the underlying type of an inline class from its type constructor's descriptor.
 */
package unnamed;

/**
 * The type an inline class wraps.
 */
public final class InlineClassTypes {
    /**
     * Null when the type is not of an inline class.
     */
    public static SimpleKotlinType unsubstitutedUnderlyingType(KotlinType type) {
        ClassifierDescriptor descriptor = type.getConstructor().descriptor;
        // A classifier that is not a class, such as a type parameter, also yields null.
        return descriptor instanceof ClassDescriptor ? ((ClassDescriptor) descriptor).underlyingType : null;
    }
}
