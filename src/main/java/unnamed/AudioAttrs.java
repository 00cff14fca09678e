/*
 * Immutable holder for the player's audio attribute values; the constructor stores each int
 * unchecked.
 */
package unnamed;

/**
 * How the player's audio is classed for the system: content type, flags, usage, capture policy
 * and spatialization.
 */
public final class AudioAttrs {
    public final int contentType;
    public final int flags;
    public final int usage;
    public final int allowedCapturePolicy;
    public final int spatializationBehavior;

    /**
     * The order of the arguments matches the order of the fields, so a caller must keep
     * contentType, flags and usage in that order.
     */
    public AudioAttrs(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.allowedCapturePolicy = allowedCapturePolicy;
        this.spatializationBehavior = spatializationBehavior;
    }
}
