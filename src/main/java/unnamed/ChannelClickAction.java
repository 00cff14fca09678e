/*
 * Reacts to two taps, each reached through its own interface method, and ignores kind. invoke
 * opens a saved playlist in the player, starting at its first matching channel, or shows a toast
 * when none matches. onFavoriteToggled flips a related channel's favourite, stores it and redraws
 * the row. Each method casts owner to the activity it needs, so calling it on the other kind of
 * owner throws ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.zaltatix.mobile.devcode.ManagePlaylistsActivity;
import com.zaltatix.mobile.devcode.PlayerActivity;
import com.zaltatix.mobile.devcode.R;

/**
 * Channel and playlist actions picked by kind. 17: invoke(playlist) opens a tapped saved playlist
 * in the player, starting at its first channel and listing only its channels. 25: the player's
 * related-channels grid, where a star toggles and stores that channel's favourite.
 */
public final class ChannelClickAction implements ChannelListener, ListenerEvent {
    public final Object owner;
    public final int kind;

    public ChannelClickAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onFavoriteToggled(ChannelItem item, int position) {
        // Flips the flag in memory first, because updateFavorite then stores that new value. The
        // row is redrawn last so it shows the stored state.
        PlayerActivity activity = (PlayerActivity) owner;
        item.favorite = !item.favorite;
        activity.channelDao.updateFavorite(item.number, item.id, item.title, item.favorite);
        activity.channelAdapter.refreshItem(position);
    }

    @Override
    public final void invoke(Object argument) {
        ManagePlaylistsActivity activity = (ManagePlaylistsActivity) owner;
        PlaylistEntry playlist = (PlaylistEntry) argument;
        // getAll sorts by id, so the first channel found is the matching one with the lowest id.
        // Names are compared ignoring case, and channels with no playlist never match.
        for (ChannelItem c : activity.playlistDao.getAll()) {
            if (c.playlistName != null && c.playlistName.equalsIgnoreCase(playlist.name)) {
                Intent intent = new Intent(activity, PlayerActivity.class);
                intent.putExtra("channel_id", c.id);
                intent.putExtra("stream_url", c.streamUrl);
                intent.putExtra("stream_title", c.title);
                intent.putExtra("stream_category", c.category);
                intent.putExtra("stream_type", c.streamType);
                intent.putExtra("logo_url", c.logoUrl);
                intent.putExtra("is_favorite", c.favorite);
                // The player lists the channels whose category is the playlist's name.
                intent.putExtra("playlist_filter", playlist.name);
                intent.putExtra("playlist_title", playlist.name);
                activity.startActivity(intent);
                // Stops at the first match, so only one player screen starts.
                return;
            }
        }
        // Reached only when no stored channel belongs to this playlist.
        ToastUtil.showToast(activity, "No channels in this playlist", R.drawable.ic_report, "#F59E0B", "#F59E0B", Toast.LENGTH_SHORT);
    }
}
