/*
 * Holds track groups with per-track selection flags, copied through MediaCollections.copyOf, and
 * compares instances by those groups only. containsType asks whether any group of a given type has
 * a selected track.
 */
package unnamed;

public final class TrackSelectionInfo {
    public static final TrackSelectionInfo EMPTY;
    public static final String FIELD_TRACKS;
    public final MediaCollections groups;

    static {
        EMPTY = new TrackSelectionInfo(EmptyList.INSTANCE);
        // Integer.toString(0, 36) yields "0", the base-36 form of field index 0.
        FIELD_TRACKS = Integer.toString(0, 36);
    }

    public TrackSelectionInfo(java.util.List trackGroups) {
        this.groups = MediaCollections.copyOf(trackGroups);
    }

    public final boolean containsType(int trackType) {
        int i = 0;
        while (true) {
            MediaCollections mediaCollections = this.groups;
            if (i >= mediaCollections.size()) {
                return false;
            }
            TrackGroupEntry trackGroupEntry = (TrackGroupEntry) mediaCollections.get(i);
            boolean[] selected = trackGroupEntry.selected;
            int length = selected.length;
            int j = 0;
            // The scan stops at the group's first selected flag. Because the type belongs to the
            // group, this amounts to asking whether the group has any selection and the right
            // type. A group with no flags set is skipped.
            while (true) {
                if (j >= length) {
                    break;
                }
                if (selected[j]) {
                    if (trackGroupEntry.group.type == trackType) {
                        return true;
                    }
                    break;
                } else {
                    j++;
                }
            }
            i++;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares by exact class rather than instanceof, then by the groups.
        return obj != null && TrackSelectionInfo.class == obj.getClass() && this.groups.equals(((TrackSelectionInfo) obj).groups);
    }

    @Override
    public final int hashCode() {
        return this.groups.hashCode();
    }
}
