/*
 * Rebuilds a type with the same constructor and nullability but the given argument list, which is
 * stored as passed.
 */
package unnamed;

import java.util.List;

/**
 * Gives a type new arguments; a flexible type gets them on both bounds.
 */
public final class TypeReplacer {
    public static KotlinType replace(KotlinType type, List arguments) {
        if (type instanceof FlexibleType) {
            FlexibleType flexible = (FlexibleType) type;
            return new FlexibleType((SimpleKotlinType) replace(flexible.lower, arguments), (SimpleKotlinType) replace(flexible.upper, arguments));
        }
        // Anything not flexible must be a SimpleKotlinType, or this cast throws
        // ClassCastException.
        SimpleKotlinType simple = (SimpleKotlinType) type;
        return new SimpleKotlinType(simple.constructor, arguments, simple.nullable);
    }
}
