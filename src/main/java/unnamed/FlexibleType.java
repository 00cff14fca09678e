/*
 * All three overrides read lower; upper is stored but can only be reached through its field.
 */
package unnamed;

import java.util.List;

/**
 * A type known only between two bounds, such as a platform type {@code String!} (String to
 * String?). It reads as its lower bound.
 */
public final class FlexibleType extends KotlinType {
    public final SimpleKotlinType lower;
    public final SimpleKotlinType upper;

    public FlexibleType(SimpleKotlinType lower, SimpleKotlinType upper) {
        this.lower = lower;
        this.upper = upper;
    }

    @Override
    public final TypeConstructor getConstructor() {
        return lower.constructor;
    }

    @Override
    public final List<TypeProjection> getArguments() {
        return lower.arguments;
    }

    @Override
    public final boolean isMarkedNullable() {
        // For String!, the lower bound String is not nullable, so this returns false even though
        // String? is allowed.
        return lower.nullable;
    }
}
