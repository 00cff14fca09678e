/*
 * Subclasses supply the constructor, the arguments and the nullability, while unwrap is final and
 * always returns the instance itself.
 */
package unnamed;

import java.util.List;

/**
 * A type: its constructor (class or type parameter), its arguments and its nullability.
 */
public abstract class KotlinType implements KotlinTypeMarker {
    public abstract TypeConstructor getConstructor();

    public abstract List<TypeProjection> getArguments();

    public abstract boolean isMarkedNullable();

    /**
     * This model wraps no types, so every type is already unwrapped.
     */
    public final KotlinType unwrap() {
        return this;
    }
}
