/*
 * Owns one extractor plus its own SeekInfo; SEEK_POSITION is a single static instance shared by
 * all wrappers.
 */
package unnamed;

/**
 * Holds an extractor for a chunk load; init() connects it to the chunk's output.
 */
public final class ExtractorWrapper {
    public static final SeekInfo SEEK_POSITION = new SeekInfo();
    public final Extractor extractor;
    public final SeekInfo seekInfo = new SeekInfo();

    public ExtractorWrapper(Extractor extractor) {
        this.extractor = extractor;
    }

    public final void init(ItemComparator output, long startTimeUs, long endTimeUs) {
        // Only the output reaches the extractor; startTimeUs and endTimeUs are not used here.
        extractor.init(output);
    }
}
