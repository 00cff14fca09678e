/*
 * Holds one channel as mutable fields and converts it to and from a channels row. The Cursor
 * constructor reads by column position and toValues writes by column name, so both must follow the
 * table's layout. isMovie defers to the player's movie test.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

import com.zaltatix.mobile.devcode.PlayerActivity;

/**
 * One stored channel, a row of the channels table. id is the row id that screens pass on as the
 * "channel_id" extra; playlistName is null for the server's channels.
 */
public final class ChannelItem {
    /**
     * Stays 0 until the row is read back from the table.
     */
    public int id;
    public String title;
    public String streamUrl;
    public String streamType;
    public String logoUrl;
    public String category;
    public String group;
    public String quality;
    public String description;
    public String accessType;
    public String playlistName;
    /**
     * updateFavorite falls back to this as its key when id is 0 or less.
     */
    public int number;
    public boolean favorite;

    public ChannelItem() {
    }

    /** A channel not stored yet (id 0), such as the one the player saves as a favourite. */
    public ChannelItem(String title, String streamUrl, String logoUrl, String category, String group,
            boolean favorite, String streamType, String quality) {
        this.title = title;
        this.streamUrl = streamUrl;
        this.logoUrl = logoUrl;
        this.category = category;
        this.group = group;
        this.favorite = favorite;
        this.streamType = streamType;
        this.quality = quality;
    }

    /** Reads the cursor's row; its columns come in the table's order. */
    public ChannelItem(Cursor c) {
        // Positions 0 to 12 must match the table's columns. A query naming fewer or other columns
        // reads the wrong fields.
        id = c.getInt(0);
        title = c.getString(1);
        streamUrl = c.getString(2);
        streamType = c.getString(3);
        logoUrl = c.getString(4);
        category = c.getString(5);
        group = c.getString(6);
        quality = c.getString(7);
        description = c.getString(8);
        accessType = c.getString(9);
        playlistName = c.getString(10);
        number = c.getInt(11);
        // Any stored value other than 0 means favourite.
        favorite = c.getInt(12) != 0;
    }

    /** The row's values except id, which SQLite assigns. */
    public final ContentValues toValues() {
        ContentValues v = new ContentValues();
        v.put("title", title);
        v.put("stream_url", streamUrl);
        v.put("stream_type", streamType);
        v.put("logo_url", logoUrl);
        v.put("category", category);
        // The field group is stored in the column group_name.
        v.put("group_name", group);
        v.put("quality", quality);
        v.put("description", description);
        v.put("access_type", accessType);
        v.put("playlist_name", playlistName);
        v.put("number", number);
        // SQLite stores the boolean as 1 or 0, which the Cursor constructor turns back into a
        // boolean.
        v.put("favorite", favorite);
        return v;
    }

    /** True when the category or the group, with type, URL and title, marks a movie. */
    public final boolean isMovie() {
        // Tries category, then group, in the same test. Either one marking a movie is enough.
        return PlayerActivity.isMovie(title, category, streamType, streamUrl, null)
                || PlayerActivity.isMovie(title, group, streamType, streamUrl, null);
    }
}
