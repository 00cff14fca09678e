/*
 * Handles a click on a channel row in one of two ways. Click types 0 and 1 flip the item's
 * favorite flag: they either pass the item and its adapter position to the adapter's listener, or
 * update the heart icon locally and save the change on a background FavoriteUpdateTask thread. Any
 * other type plays the channel. If the adapter's host is already a PlayerActivity, the click
 * rewrites that activity's stream fields and views and swaps the media on its existing player.
 * Otherwise it stops a running floating player and starts PlayerActivity with the channel's data
 * as intent extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import com.zaltatix.mobile.devcode.FloatingPlayerService;
import com.zaltatix.mobile.devcode.PlayerActivity;
import com.zaltatix.mobile.devcode.R;

import java.util.Collections;
import java.util.List;

public final class ChannelClickListener implements View.OnClickListener {
    /**
     * Fixed for the life of the listener; the two favorite types run the same steps and differ
     * only in the value they pass last to FavoriteUpdateTask.
     */
    public final int clickType;
    /**
     * Supplies the adapter position, the favorite icon view and the view type, and through its
     * adapter the listener, host activity and playlist labels.
     */
    public final ChannelViewHolder holder;
    public final ChannelItem item;

    public ChannelClickListener(ChannelViewHolder holder, ChannelItem item, int clickType) {
        this.clickType = clickType;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Shared default icon that each branch switches to the filled heart only when the
        // resulting favorite state is true, so one variable serves both the row icon and the
        // player's favorite button.
        int iconRes = R.drawable.ic_favorite_border;
        // Starts true and is cleared later only for items that are outside view type 2, not in a
        // movie grid and not movies; it decides whether the launch intent gets the default movie
        // playlist extras.
        boolean movie = true;
        // 0 and 1 toggle the favorite state, any other type opens the channel
        switch (clickType) {
            case 0:
                ChannelViewHolder holder = this.holder;
                ChannelItem item = this.item;
                // -1 is RecyclerView's no-position value, returned when the holder is not bound to
                // a position; in that case the click does nothing.
                int position = holder.getLayoutPosition();
                if (position != -1) {
                    ChannelListener channelListener = holder.adapter.listener;
                    // When a listener is set it owns the toggle: the item's flag and the icon are
                    // left unchanged here.
                    if (channelListener != null) {
                        channelListener.onFavoriteToggled(item, position);
                        return;
                    }
                    // Without a listener the flag flips locally first so the icon updates at once,
                    // and the new state goes to the background task; e.g. false becomes true and
                    // the row shows ic_favorite.
                    boolean favorite = !item.favorite;
                    item.favorite = favorite;
                    ImageView imageView = holder.faveButton;
                    if (favorite) {
                        iconRes = R.drawable.ic_favorite;
                    }
                    imageView.setImageResource(iconRes);
                    new Thread(new FavoriteUpdateTask(holder, item, favorite, 0)).start();
                    return;
                }
                return;
            // Same steps as type 0; only the value 1 given to FavoriteUpdateTask differs.
            case 1:
                ChannelViewHolder listHolder = this.holder;
                ChannelItem listItem = this.item;
                int listPosition = listHolder.getLayoutPosition();
                if (listPosition != -1) {
                    ChannelListener listListener = listHolder.adapter.listener;
                    if (listListener != null) {
                        listListener.onFavoriteToggled(listItem, listPosition);
                        return;
                    }
                    boolean listFavorite = !listItem.favorite;
                    listItem.favorite = listFavorite;
                    ImageView listIcon = listHolder.faveButton;
                    if (listFavorite) {
                        iconRes = R.drawable.ic_favorite;
                    }
                    listIcon.setImageResource(iconRes);
                    new Thread(new FavoriteUpdateTask(listHolder, listItem, listFavorite, 1)).start();
                    return;
                }
                return;
            default:
                ChannelViewHolder channelHolder = this.holder;
                ChannelItem channelItem = this.item;
                // The adapter's context is also the host activity, and its type chooses between
                // switching the stream in place and launching a new player screen.
                Activity activity = channelHolder.adapter.context;
                if (activity instanceof PlayerActivity) {
                    // Already inside the player: switch the stream in place
                    PlayerActivity playerActivity = (PlayerActivity) activity;
                    // VIP channels play only when the activity reports VIP access; without it the
                    // click returns with nothing changed.
                    if (!PlayerActivity.isVip(channelItem.title, channelItem.category, channelItem.accessType) || AppConstants.hasVipAccess(playerActivity)) {
                        try {
                            // An exception while sending the stop action to the floating player is
                            // swallowed so the channel switch still goes ahead.
                            if (FloatingPlayerService.isRunning) {
                                Intent intent = new Intent(playerActivity, FloatingPlayerService.class);
                                intent.setAction("com.zaltatix.mobile.devcode.action.STOP_FLOATING");
                                playerActivity.startService(intent);
                            }
                        } catch (Exception ignored) {
                        }
                        // Reset first, then drop every pending retry and the retry count,
                        // so work queued for the old stream cannot act on the new one.
                        PlayerActivity.resetOverlays(playerActivity);
                        View view = playerActivity.offlineLayout;
                        if (view != null) {
                            view.setVisibility(View.GONE);
                        }
                        playerActivity.reloadHandler.removeCallbacksAndMessages(null);
                        playerActivity.reloadAttempts = 0;
                        // Every stream field is copied before the labels and views below read
                        // those values back from the activity.
                        playerActivity.channelId = channelItem.id;
                        playerActivity.streamUrl = channelItem.streamUrl;
                        playerActivity.streamTitle = channelItem.title;
                        playerActivity.streamCategory = channelItem.category;
                        playerActivity.streamType = channelItem.streamType;
                        playerActivity.logoUrl = channelItem.logoUrl;
                        playerActivity.isFavorite = channelItem.favorite;
                        playerActivity.isMovieContent = playerActivity.isMovieChannel(channelItem);
                        String category = playerActivity.streamCategory;
                        // A null or empty category falls back to LIVE TV and a null or empty type
                        // to HLS; e.g. category "sports" with type "dash" yields SPORTS and DASH.
                        String categoryLabel = (category == null || category.isEmpty()) ? "LIVE TV" : playerActivity.streamCategory.toUpperCase();
                        String typeLabel = (playerActivity.streamType == null || playerActivity.streamType.isEmpty()) ? "HLS" : playerActivity.streamType.toUpperCase();
                        // With no player yet, initializePlayer builds one from the fields just
                        // set; otherwise the existing player gets the new source, and a null or
                        // empty URL leaves the player as it was.
                        if (playerActivity.player == null) {
                            playerActivity.initializePlayer();
                        } else {
                            String url = playerActivity.streamUrl;
                            if (url != null && !url.isEmpty()) {
                                PlayerView playerView = playerActivity.playerView;
                                // Reattaches the player when the view holds a different player or
                                // none.
                                if (playerView != null && playerView.getPlayer() != playerActivity.player) {
                                    playerActivity.playerView.setPlayer(playerActivity.player);
                                }
                                // The upper-cased type label, not the raw stream type, goes to the
                                // source builder, so a channel with no type is built as HLS.
                                MediaSourceItem mediaSource = PlayerUtils.createMediaSource(playerActivity, playerActivity.streamUrl, typeLabel);
                                Player player = playerActivity.player;
                                player.verifyApplicationThread();
                                List<MediaSourceItem> sources = Collections.singletonList(mediaSource);
                                player.verifyApplicationThread();
                                // Replaces the whole playlist with the single new source, then
                                // prepare and setPlayWhenReady start playback straight away.
                                player.setMediaSources(sources, -1, -9223372036854775807L, true);
                                playerActivity.player.prepare();
                                playerActivity.player.setPlayWhenReady(true);
                                new Thread(new DelayedAction(playerActivity, 6)).start();
                            }
                        }
                        PlayerActivity.updateControlVisibility(playerActivity);
                        TextView liveBadge = playerActivity.liveIndicator;
                        if (liveBadge != null) {
                            liveBadge.setVisibility(
                                    playerActivity.isMovieContent ? View.GONE : View.VISIBLE);
                        }
                        // A movie is switched to sensor landscape when the screen is not already
                        // landscape; a failed orientation request is ignored, but applyOrientation
                        // still runs.
                        if (playerActivity.isMovieContent
                                && playerActivity.getResources().getConfiguration().orientation
                                        != Configuration.ORIENTATION_LANDSCAPE) {
                            try {
                                playerActivity.setRequestedOrientation(
                                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                            } catch (Exception ignored) {
                            }
                            playerActivity.applyOrientation(Configuration.ORIENTATION_LANDSCAPE);
                        }
                        TextView titleView = playerActivity.channelTitleView;
                        if (titleView != null) {
                            // A null title shows the Live TV Channel fallback, here and in the
                            // second title view below.
                            String title = playerActivity.streamTitle;
                            if (title == null) {
                                title = "Live TV Channel";
                            }
                            titleView.setText(title);
                            playerActivity.channelTitleView.setSelected(true);
                        }
                        TextView secondaryTitleView = playerActivity.currentTitleView;
                        if (secondaryTitleView != null) {
                            String secondaryTitle = playerActivity.streamTitle;
                            if (secondaryTitle == null) {
                                secondaryTitle = "Live TV Channel";
                            }
                            secondaryTitleView.setText(secondaryTitle);
                        }
                        TextView infoView = playerActivity.currentCategoryView;
                        if (infoView != null) {
                            // Joins the two labels, e.g. SPORTS • DASH, or LIVE TV • HLS when both
                            // values are missing.
                            StringBuilder sb = new StringBuilder();
                            sb.append(categoryLabel);
                            sb.append(" • ");
                            sb.append(typeLabel);
                            infoView.setText(sb.toString());
                        }
                        TextView typeView = playerActivity.qualityBadge;
                        if (typeView != null) {
                            typeView.setText(typeLabel);
                        }
                        ImageView favoriteView = playerActivity.favoriteButton;
                        if (favoriteView != null) {
                            // iconRes is still the border icon at this point because this branch
                            // never changed it.
                            if (playerActivity.isFavorite) {
                                iconRes = R.drawable.ic_favorite;
                            }
                            favoriteView.setImageResource(iconRes);
                        }
                        // The logo is loaded only when the player has a logo view.
                        if (playerActivity.currentLogo != null) {
                            com.bumptech.glide.Glide.with(playerActivity).load(playerActivity.logoUrl).applyDefaults().applyTransform().applyCaching().into(playerActivity.currentLogo);
                        }
                        return;
                    }
                    return;
                }
                // Outside the player, a running floating player is stopped before the launch, and
                // any failure in doing so is ignored.
                try {
                    if (FloatingPlayerService.isRunning) {
                        Intent stopIntent = new Intent(channelHolder.adapter.context, FloatingPlayerService.class);
                        stopIntent.setAction("com.zaltatix.mobile.devcode.action.STOP_FLOATING");
                        channelHolder.adapter.context.stopService(stopIntent);
                    }
                } catch (Exception ignored) {
                }
                // The item stays in movie mode when the holder's view type is 2, the adapter is a
                // movie grid, or the item itself is a movie.
                if (!(channelHolder.viewType == 2)) {
                    if (!channelHolder.adapter.movieGrid && !channelItem.isMovie()) {
                        movie = false;
                    }
                }
                Intent playIntent = new Intent(channelHolder.adapter.context, PlayerActivity.class);
                playIntent.putExtra("channel_id", channelItem.id);
                playIntent.putExtra("stream_url", channelItem.streamUrl);
                playIntent.putExtra("stream_title", channelItem.title);
                playIntent.putExtra("stream_category", channelItem.category);
                playIntent.putExtra("stream_type", channelItem.streamType);
                playIntent.putExtra("logo_url", channelItem.logoUrl);
                playIntent.putExtra("is_favorite", channelItem.favorite);
                // The adapter's playlist filter and title take precedence; only when they are
                // absent and movie is true are the movie defaults used, otherwise the extra is
                // omitted.
                String playlistFilter = channelHolder.adapter.playlistFilter;
                if (playlistFilter != null) {
                    playIntent.putExtra("playlist_filter", playlistFilter);
                } else if (movie) {
                    playIntent.putExtra("playlist_filter", "movie");
                }
                String playlistTitle = channelHolder.adapter.playlistTitle;
                if (playlistTitle != null) {
                    playIntent.putExtra("playlist_title", playlistTitle);
                } else if (movie) {
                    playIntent.putExtra("playlist_title", "Movies");
                }
                channelHolder.adapter.context.startActivity(playIntent);
                // Passing 0 for both animations turns off the transition for this launch.
                Activity hostActivity = channelHolder.adapter.context;
                if (hostActivity != null) {
                    hostActivity.overridePendingTransition(0, 0);
                    return;
                }
                return;
        }
    }
}
