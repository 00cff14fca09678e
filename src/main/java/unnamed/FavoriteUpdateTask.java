/*
 * A Runnable holding the row, its item and the new flag; run writes them through the channel DAO.
 */
package unnamed;

import com.zaltatix.mobile.devcode.database.AppDatabase;

/**
 * Saves a row's favourite toggle off the main thread. kind is the row's grid (0 channels,
 * 1 movies); both save the same way.
 */
public final class FavoriteUpdateTask implements Runnable {
    public final ChannelViewHolder holder;
    public final ChannelItem item;
    public final boolean favorite;

    public FavoriteUpdateTask(ChannelViewHolder holder, ChannelItem item, boolean favorite, int kind) {
        this.holder = holder;
        this.item = item;
        this.favorite = favorite;
    }

    @Override
    public final void run() {
        // The context comes from holder.adapter, so the holder must still be bound to an adapter
        // when the task runs. The DAO receives the item's number, id and title together with the
        // flag.
        AppDatabase.getInstance(holder.adapter.context).channelDao().updateFavorite(item.number, item.id, item.title, favorite);
    }
}
