package unnamed;

/**
 * Equality and hash depend only on the track groups.
 */
public final class TrackSelectionInfo {
    public static final TrackSelectionInfo EMPTY;
    public static final String FIELD_TRACKS;
    public final MediaCollections groups;

    static {
        ElementIterator emptyIterator = MediaCollections.EMPTY_ITERATOR;
        EMPTY = new TrackSelectionInfo(EmptyList.INSTANCE);
        int sdkLevel = android.os.Build.VERSION.SDK_INT;
        // Integer.toString(0, 36) yields "0".
        FIELD_TRACKS = Integer.toString(0, 36);
    }

    public TrackSelectionInfo(java.util.List trackGroups) {
        this.groups = MediaCollections.copyOf(trackGroups);
    }

    /**
     * Returns true if any group with at least one selected track has the given type. Groups with
     * no selection are skipped, and an empty list gives false.
     */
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
            int i2 = 0;
            while (true) {
                if (i2 >= length) {
                    break;
                }
                if (selected[i2]) {
                    if (trackGroupEntry.group.type == trackType) {
                        return true;
                    }
                    break;
                } else {
                    i2++;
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
        return obj != null && TrackSelectionInfo.class == obj.getClass() && this.groups.equals(((TrackSelectionInfo) obj).groups);
    }

    @Override
    public final int hashCode() {
        return this.groups.hashCode();
    }
}
