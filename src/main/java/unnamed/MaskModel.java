/*
 * A parser fills these fields; MaskList turns maskPath and opacity into one animation each.
 */
package unnamed;

/**
 * One mask as parsed: raw mode (1 add, 2 subtract, 3 intersect, 4 none), inversion, path and
 * opacity (percent).
 */
public final class MaskModel {
    public int mode;
    public boolean inverted;
    public AnimatableValue maskPath;
    public AnimatableValue opacity;
}
