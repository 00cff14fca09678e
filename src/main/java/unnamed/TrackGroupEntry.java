/*
 * Pairs a track group with one selection flag per format.
 */
package unnamed;

/**
 * A track group with the selection state of each of its length tracks.
 */
public final class TrackGroupEntry {
    public final TrackGroupData group;
    public final int length;
    public final boolean[] selected;

    public TrackGroupEntry(TrackGroupData group, boolean[] selected) {
        this.group = group;
        // length is taken from the group's formats, so selected should hold that many flags; a
        // null group throws here.
        this.length = group.formats.length;
        this.selected = selected;
    }
}
