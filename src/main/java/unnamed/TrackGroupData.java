/*
 * Immutable pairing of a track type code with its format array; the array reference is stored as
 * passed.
 */
package unnamed;

/**
 * Tracks of one type (2 is video) that carry the same content in different formats.
 */
public final class TrackGroupData {
    public final int type;
    public final TrackFormat[] formats;

    public TrackGroupData(int type, TrackFormat[] formats) {
        this.type = type;
        this.formats = formats;
    }
}
