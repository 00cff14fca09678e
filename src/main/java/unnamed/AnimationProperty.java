/*
 * Lists the transform properties a value callback can target; layer opacity is passed as an
 * Integer rather than as one of these constants.
 */
package unnamed;

/**
 * Transform properties a value callback can drive (layer opacity is the Integer 3).
 */
public enum AnimationProperty {
    ANCHOR_POINT, POSITION, POSITION_X, POSITION_Y, SCALE, ROTATION, START_OPACITY, END_OPACITY, SKEW, SKEW_ANGLE
}
