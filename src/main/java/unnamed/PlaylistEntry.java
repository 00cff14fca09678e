/*
 * Mutable record: the constructor fills every field, and all of them stay public and reassignable,
 * so a loaded entry can be updated in place.
 */
package unnamed;

/** A saved custom playlist: its id, name, description, channel playlist name, logo and channel count. */
public final class PlaylistEntry {
    public String id;
    public String name;
    public String description;
    public String playlistName;
    public String logoUrl;
    public int count;

    public PlaylistEntry(String id, String name, String description, String playlistName, String logoUrl, int count) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.playlistName = playlistName;
        this.logoUrl = logoUrl;
        this.count = count;
    }
}
