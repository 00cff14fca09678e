/*
 * Maps ChannelItem objects to rows of the channels table through the connection manager's
 * databases. replaceChannels swaps out one playlist's rows while keeping its favourites, and
 * updateFavorite finds a row by whichever key the item has.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** Reads and writes the stored channels (table channels). */
public final class ChannelDao {
    public final RoomDatabaseBase database;

    public ChannelDao(RoomDatabaseBase database) {
        this.database = database;
    }

    /** Every stored channel in the order stored. */
    public final ArrayList<ChannelItem> getAll() {
        ArrayList<ChannelItem> list = new ArrayList<>();
        // Sorting by id puts rows in insertion order, as SQLite assigns growing ids.
        Cursor c = database.connectionManager.getReadableDatabase().query("channels", null, null, null, null, null, "id");
        try {
            while (c.moveToNext()) {
                list.add(new ChannelItem(c));
            }
        } finally {
            // The cursor is closed even when building an item throws.
            c.close();
        }
        return list;
    }

    public final void insert(ChannelItem item) {
        // toValues leaves out id, so SQLite gives each new row its own id.
        database.connectionManager.getWritableDatabase().insert("channels", null, item.toValues());
    }

    /**
     * Sets the favourite flag on the channel with this id, else (id 0 or less) with this number,
     * else (number 0 or less) with this title. Returns the number of rows changed.
     */
    public final int updateFavorite(int number, int id, String title, boolean favorite) {
        ContentValues values = new ContentValues();
        values.put("favorite", favorite);
        // Chooses the strongest key: id 0 with number 5 gives "number = ?" and "5". With both at 0
        // or below, the title is the key, so every channel with that title changes.
        String where = id > 0 ? "id = ?" : number > 0 ? "number = ?" : "title = ?";
        String arg = id > 0 ? String.valueOf(id) : number > 0 ? String.valueOf(number) : String.valueOf(title);
        return database.connectionManager.getWritableDatabase().update("channels", values, where, new String[]{arg});
    }

    /**
     * Replaces the stored channels of one playlist (null: the server's channels) with items, in
     * one transaction. A stored favourite stays a favourite when its URL comes back.
     */
    public final void replaceChannels(String playlistName, List<ChannelItem> items) {
        SQLiteDatabase db = database.connectionManager.getWritableDatabase();
        // SQL "= ?" never matches NULL, so the server's channels need IS NULL, which has no
        // argument.
        String where = playlistName == null ? "playlist_name IS NULL" : "playlist_name = ?";
        String[] args = playlistName == null ? null : new String[]{playlistName};
        HashSet<String> favorites = new HashSet<>();
        db.beginTransaction();
        try {
            // Favourites are read before the delete, inside the same transaction.
            Cursor c = db.query("channels", new String[]{"stream_url"}, where + " AND favorite = 1", args, null, null, null);
            while (c.moveToNext()) {
                favorites.add(c.getString(0));
            }
            c.close();
            db.delete("channels", where, args);
            for (ChannelItem item : items) {
                // Items are changed in place and take this playlist's name.
                item.playlistName = playlistName;
                // The OR keeps an incoming favourite too. A stored favourite at URL U makes a new
                // item at U a favourite again.
                item.favorite |= favorites.contains(item.streamUrl);
                db.insert("channels", null, item.toValues());
            }
            // Without this mark, ending the transaction rolls back, so an exception restores the
            // old rows.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
