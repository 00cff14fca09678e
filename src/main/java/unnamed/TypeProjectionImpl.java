/*
 * Immutable TypeProjection for an explicitly written argument.
 */
package unnamed;

/**
 * A written type argument with its projection kind (1 invariant, 2 in, 3 out); never a star.
 */
public final class TypeProjectionImpl implements TypeProjection {
    public final int kind;
    public final KotlinType type;

    public TypeProjectionImpl(int kind, KotlinType type) {
        this.kind = kind;
        this.type = type;
    }

    /**
     * The one-argument form uses kind 1, so a bare type is invariant.
     */
    public TypeProjectionImpl(KotlinType type) {
        this(1, type);
    }

    @Override
    public final KotlinType getType() {
        return type;
    }

    @Override
    public final int getProjectionKind() {
        return kind;
    }

    @Override
    public final boolean isStarProjection() {
        // Always false, so TypeChecker never skips an argument of this class.
        return false;
    }
}
