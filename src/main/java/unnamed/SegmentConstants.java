/*
 * Holds the segment size of 32 slots and distinct Symbol markers for slot states; each marker is
 * one shared object, created once when the class loads.
 */
package unnamed;

/**
 * Channel segment size and the slot-state markers.
 */
public final class SegmentConstants {
    public static final int SEGMENT_SIZE = 32;
    public static final Symbol BUFFERED = new Symbol("BUFFERED", 0);
    public static final Symbol IN_PROGRESS_SND = new Symbol("SHOULD_BUFFER", 0);
    public static final Symbol IN_PROGRESS_RCV = new Symbol("S_RESUMING_BY_RCV", 0);
    public static final Symbol RESUMING = new Symbol("RESUMING_BY_EB", 0);
    public static final Symbol DONE_RCV = new Symbol("DONE_RCV", 0);
    public static final Symbol DONE_SND = new Symbol("INTERRUPTED_SEND", 0);
    public static final Symbol CLOSED = new Symbol("CHANNEL_CLOSED", 0);
}
