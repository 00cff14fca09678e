/*
 * Returns a type with the requested nullability, recursing once into both bounds of a flexible
 * type.
 */
package unnamed;

/**
 * Sets the nullability of a type; a flexible type gets it on both bounds.
 */
public final class TypeNullability {
    public static KotlinType makeNullableAsSpecified(KotlinType type, boolean nullable) {
        if (type instanceof FlexibleType) {
            FlexibleType flexible = (FlexibleType) type;
            return new FlexibleType((SimpleKotlinType) makeNullableAsSpecified(flexible.lower, nullable), (SimpleKotlinType) makeNullableAsSpecified(flexible.upper, nullable));
        }
        // Anything not flexible must be a SimpleKotlinType, or this cast throws
        // ClassCastException.
        SimpleKotlinType simple = (SimpleKotlinType) type;
        // An already matching simple type comes back as the same object. For example, String? made
        // non-null becomes a new String type with the same constructor and arguments.
        return simple.nullable == nullable ? simple : new SimpleKotlinType(simple.constructor, simple.arguments, nullable);
    }
}
