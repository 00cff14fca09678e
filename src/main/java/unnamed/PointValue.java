/*
 * Mutable scale factors; both start at 1, so an untouched value leaves sizes unchanged.
 */
package unnamed;

/**
 * A scale pair; a new one is the identity scale (1, 1).
 */
public final class PointValue {
    public float scaleX = 1f;
    public float scaleY = 1f;
}
