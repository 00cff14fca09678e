/*
 * Loads one data range through an extractor and can resume from a saved position. load opens the
 * source at dataRange offset by position and feeds the input to the wrapped extractor until it
 * returns a non-zero result or cancel sets the flag. It then records how far it read. The
 * extractor is initialised with trackOutput only when position is zero, so later calls continue
 * the earlier extraction.
 */
package unnamed;

import java.io.IOException;

public final class ExtractorLoadable extends LoadableChunk {
    public ItemComparator trackOutput;
    public long position;
    /**
     * Volatile so a cancel from another thread is seen by the read loop, which checks it before
     * each read.
     */
    public volatile boolean cancelled;
    public final ExtractorWrapper extractorHolder;

    public ExtractorLoadable(Upstream upstream, DataRange dataRange, TrackFormat trackFormat, int selectionReason, Object selectionData, ExtractorWrapper extractorWrapper) {
        super(upstream, dataRange, 2, trackFormat, selectionReason, selectionData, -9223372036854775807L, -9223372036854775807L);
        this.extractorHolder = extractorWrapper;
    }

    @Override
    public final void load() throws IOException {
        if (this.position == 0) {
            this.extractorHolder.init(this.trackOutput, -9223372036854775807L, -9223372036854775807L);
        }
        try {
            DataRange range = this.dataRange.subrange(this.position);
            CountingSource countingSource = this.dataSource;
            SourceInput input = new SourceInput(countingSource, range.position, countingSource.open(range));
            try {
                while (!this.cancelled) {
                    int result = this.extractorHolder.extractor.read(input, ExtractorWrapper.SEEK_POSITION);
                    // A result of 1 fails checkState and throws.
                    Preconditions.checkState(result != 1);
                    // Any result other than 0 ends the read loop.
                    if (result != 0) {
                        break;
                    }
                }
            } finally {
                // Runs even when a read throws, so a retried load resumes after the bytes already
                // consumed, counted from the start of the full range.
                this.position = input.position - this.dataRange.position;
                SeekInfo seekInfo = this.extractorHolder.seekInfo;
            }
        } finally {
            // The data source is closed whether the load finished, was cancelled or failed.
            IoUtils.closeQuietly(this.dataSource);
        }
    }

    @Override
    public final void cancel() {
        this.cancelled = true;
    }
}
