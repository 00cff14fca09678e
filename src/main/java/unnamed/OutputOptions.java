/*
 * Immutable pair of subtitle output settings; both values are fixed at construction and nothing
 * here interprets them.
 */
package unnamed;

/**
 * Which subtitle chunks to output: from startTimeUs (-9223372036854775807L for all), and whether
 * the ones before it follow.
 */
public final class OutputOptions {
    public final long startTimeUs;
    public final boolean outputAllCues;

    public OutputOptions(long startTimeUs, boolean outputAllCues) {
        this.startTimeUs = startTimeUs;
        this.outputAllCues = outputAllCues;
    }
}
