/*
 * Two parallel arrays filled in place by copyFrom, so this instance's array sizes never change.
 */
package unnamed;

/**
 * Gradient stops: positions (0..1) with their colors, index by index.
 */
public final class GradientColors {
    public final float[] positions;
    public final int[] colors;

    public GradientColors(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }

    /** Copies other's stops; slots beyond them repeat other's last stop. */
    public final void copyFrom(GradientColors other) {
        int count = other.colors.length;
        // If other has 2 stops and this has 4, slots 2 and 3 both repeat stop 1. An empty other
        // leaves everything unchanged.
        for (int i = 0; i < colors.length && count > 0; i++) {
            int from = Math.min(i, count - 1);
            positions[i] = other.positions[from];
            colors[i] = other.colors[from];
        }
    }
}
