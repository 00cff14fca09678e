/*
 * Subclasses get dataRange and a new CountingSource wrapping upstream, made once per chunk; the
 * constructor keeps none of the other arguments.
 */
package unnamed;

/**
 * A load of one data range through a counting source; load() runs on the loader thread and
 * cancel() may be called from another.
 */
public abstract class LoadableChunk implements LoadTask {
    public final DataRange dataRange;
    public final CountingSource dataSource;

    public LoadableChunk(Upstream upstream, DataRange dataRange, int type, TrackFormat trackFormat, int selectionReason, Object selectionData, long startTimeUs, long endTimeUs) {
        this.dataRange = dataRange;
        this.dataSource = new CountingSource(upstream);
    }
}
