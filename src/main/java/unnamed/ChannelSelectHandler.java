/*
 * Handles a favourite tap on the TV grid.
 */
package unnamed;

import com.zaltatix.mobile.devcode.TvActivity;

/**
 * The TV grid's favourite toggle: flips the channel's favourite, stores it and redraws its cell.
 */
public final class ChannelSelectHandler implements ChannelListener {
    public final TvActivity activity;

    public ChannelSelectHandler(TvActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFavoriteToggled(ChannelItem item, int position) {
        // Flips the flag before storing it, so updateFavorite saves the new value. Refreshing
        // afterwards makes the cell show the stored state.
        item.favorite = !item.favorite;
        activity.channelDao.updateFavorite(item.number, item.id, item.title, item.favorite);
        activity.gridAdapter.refreshItem(position);
    }
}
