/*
 * String keys into Options.values; only the constants live here, and readers look them up through
 * Options.get.
 */
package unnamed;

/**
 * Option keys for animated images and for how a loaded image is shown.
 */
public final class OptionKeys {
    public static final String DECODE_FORMAT = "animated.decode_format";
    /** Boolean.TRUE shows the image at once instead of fading it in. */
    public static final String DISABLE_ANIMATION = "animated.disable_animation";
}
