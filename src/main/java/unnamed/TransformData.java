/*
 * Mutable holder that a parser fills field by field. Each AnimatableValue starts null and
 * autoOrient starts false until assigned.
 */
package unnamed;

/**
 * A layer transform as parsed: one animatable value per property, null where it is absent.
 */
public final class TransformData {
    public AnimatableValue anchorPoint;
    public AnimatableValue position;
    public AnimatableValue scale;
    public AnimatableValue rotation;
    public AnimatableValue skew;
    public AnimatableValue skewAngle;
    public AnimatableValue opacity;
    public AnimatableValue startOpacity;
    public AnimatableValue endOpacity;
    public boolean autoOrient;
}
