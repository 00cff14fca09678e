/*
 * Contract that TypeChecker reads: a type, a projection kind, and a star flag.
 */
package unnamed;

/**
 * A type argument. Projection kinds: 1 invariant, 2 in, 3 out.
 */
public interface TypeProjection {
    KotlinType getType();

    int getProjectionKind();

    boolean isStarProjection();
}
