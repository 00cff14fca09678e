/*
 * Immutable. Only an option with a non-null group and a valid index pins a track, and Player
 * ignores that choice once the group no longer belongs to the current media.
 */
package unnamed;

/**
 * One entry of the player's quality list: its label, video size and the video track it stands
 * for (group and index; null and -1 for Auto and the fixed sizes). A height of -1 means Auto.
 */
public final class QualityOption {
    public final String label;
    public final int width;
    public final int height;
    public final TrackGroupData group;
    public final int trackIndex;

    public QualityOption(String label, int width, int height, TrackGroupData group, int trackIndex) {
        this.label = label;
        this.width = width;
        this.height = height;
        this.group = group;
        this.trackIndex = trackIndex;
    }
}
