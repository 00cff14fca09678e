/*
 * Immutable pair of tolerances in microseconds around a seek target; larger values let a seek land
 * on a nearby position, and zero allows none.
 */
package unnamed;

/**
 * How far a seek may land before or after the requested position; PRESET seeks exactly.
 */
public final class SeekSettings {
    public static final SeekSettings PRESET = new SeekSettings(0L, 0L);
    public final long toleranceBeforeUs;
    public final long toleranceAfterUs;

    public SeekSettings(long toleranceBeforeUs, long toleranceAfterUs) {
        this.toleranceBeforeUs = toleranceBeforeUs;
        this.toleranceAfterUs = toleranceAfterUs;
    }
}
