/*
 * Transaction block with two modes. Kind 0 hands all items to ChannelDao.replaceChannels under the
 * first item's playlist name. Any other kind runs target as SQL with the items as bind arguments.
 * It always returns null.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * Replaces or deletes rows, picked by kind. 0: target is the ChannelDao and items replace the
 * stored channels of their playlist (the first item's playlistName). 4: target is a DELETE
 * statement with one placeholder per item, run with the items bound.
 */
public final class DeleteByIdsTask implements TransactionBlock {
    public final int kind;
    public final Object target;
    public final List items;

    public DeleteByIdsTask(int kind, Object target, List items) {
        this.kind = kind;
        this.target = target;
        this.items = items;
    }

    @Override
    public final Object run(SQLiteDatabase db) {
        // For kind 0, items must be non-empty because items.get(0) supplies the playlist name. For
        // example, two items from playlist A replace A's stored channels.
        if (kind == 0) {
            ((ChannelDao) target).replaceChannels(((ChannelItem) items.get(0)).playlistName, items);
        } else {
            // The statement needs exactly items.size() placeholders, bound in list order.
            db.execSQL((String) target, items.toArray());
        }
        return null;
    }
}
