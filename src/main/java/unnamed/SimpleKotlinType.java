/*
 * An immutable, non-flexible type that holds its constructor, argument projections and
 * nullability, exposed through the type accessors.
 */
package unnamed;

import java.util.List;

/**
 * A plain type such as {@code List<String>?}.
 */
public final class SimpleKotlinType extends KotlinType implements SimpleTypeMarker {
    public final TypeConstructor constructor;
    /**
     * getArguments returns this same list instance.
     */
    public final List<TypeProjection> arguments;
    /**
     * True when the type carries the question mark, as in the List<String>? form.
     */
    public final boolean nullable;

    public SimpleKotlinType(TypeConstructor constructor, List<TypeProjection> arguments, boolean nullable) {
        this.constructor = constructor;
        this.arguments = arguments;
        this.nullable = nullable;
    }

    @Override
    public final TypeConstructor getConstructor() {
        return constructor;
    }

    @Override
    public final List<TypeProjection> getArguments() {
        return arguments;
    }

    @Override
    public final boolean isMarkedNullable() {
        return nullable;
    }
}
