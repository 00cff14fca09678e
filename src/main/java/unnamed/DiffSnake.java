/*
 * Mutable path segment. diagonalSize takes the smaller span: start (1,1) to end (4,5) has one
 * insert and a matching run of 3.
 */
package unnamed;

/**
 * A diff path piece from (startX, startY) to (endX, endY): at most one insert or remove plus a
 * run of matching items; reverse when found by the backward search.
 */
public final class DiffSnake {
    public int startX;
    public int startY;
    public int endX;
    public int endY;
    public boolean reverse;

    /** The length of the matching run. */
    public final int diagonalSize() {
        return Math.min(endX - startX, endY - startY);
    }
}
