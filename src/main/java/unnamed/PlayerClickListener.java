package unnamed;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;

import com.zaltatix.mobile.devcode.PlayerActivity;
import com.zaltatix.mobile.devcode.R;
import com.zaltatix.mobile.devcode.SupportActivity;

/**
 * One listener per control, chosen by action. Each case reads and writes the activity's fields
 * directly, so it must be built with the activity that owns the views.
 */
public final class PlayerClickListener implements View.OnClickListener {
    public final int action;
    public final PlayerActivity activity;

    public PlayerClickListener(PlayerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PlayerActivity activity = this.activity;
        switch (action) {
            case 0: {
                // The flag flips first, so storage, the icon and the list all get the new state.
                activity.isFavorite = !activity.isFavorite;
                if (activity.channelDao != null) {
                    // Missing channel fields fall back to fixed defaults for a possible insert.
                    String name = activity.channelName != null ? activity.channelName : "Live Stream";
                    String id = activity.channelId != null ? activity.channelId : "";
                    String logo = activity.channelLogo != null ? activity.channelLogo : "";
                    String category = activity.channelCategory != null ? activity.channelCategory : "tv";
                    boolean isFav = activity.isFavorite;
                    
                    // Nothing was updated, so the channel is stored as a new entry.
                    if (activity.channelDao.updateFavorite(activity.channelNumber, activity.channelId, activity.channelName, isFav) == 0) {
                        String streamUrl = activity.streamFormat != null ? activity.streamFormat : "hls";
                        String resolution = "1080p HD";
                        ChannelItem entity = new ChannelItem(name, id, logo, category, "General", isFav, streamUrl, resolution);
                        activity.channelDao.insert(entity);
                    }
                }

                activity.favoriteButton.setImageResource(activity.isFavorite ? R.drawable.ic_favorite : R.drawable.ic_favorite_border);

                if (activity.channelAdapter != null && activity.channelList != null) {
                    for (int j = 0; j < activity.channelList.size(); j++) {
                        ChannelItem channel = (ChannelItem) activity.channelList.get(j);
                        if (channel != null) {
                            // Matches by id, or by number when the number is positive; only the
                            // first match is updated and refreshed.
                            if ((activity.channelId != null && activity.channelId.equals(channel.id)) || (activity.channelNumber > 0 && activity.channelNumber == channel.number)) {
                                channel.favorite = activity.isFavorite;
                                activity.channelAdapter.refreshItem(j);
                                break;
                            }
                        }
                    }
                }

                // The favorites list is reloaded only when it is the one shown, matched
                // case-insensitively.
                if ("favorite".equalsIgnoreCase(activity.listType) || "favorites".equalsIgnoreCase(activity.listType)) {
                    activity.refreshFavorites();
                }
                return;
            }
            case 1: {
                // The activity's static flags are read but not used.
                int flags = PlayerActivity.flags;
                // Any failure while building or launching the share chooser is silently dropped.
                try {
                    String constantsValue = AppConstants.value;
                    android.content.SharedPreferences prefs = activity.getSharedPreferences("iptv_preferences", android.content.Context.MODE_PRIVATE);
                    // Falls back to a fixed link when no share URL is stored.
                    String dynamicLink = prefs.getString("app_share_url", "https://share.example/download");

                    // A blank or missing name becomes "Live Stream".
                    String currentChannelName = activity.channelName != null && !activity.channelName.trim().isEmpty() ? activity.channelName.trim() : "Live Stream";
                    String shareMsg = "Download & Watch " + currentChannelName + " on our app!\n" + dynamicLink;
                    
                    android.content.Intent shareIntent = new android.content.Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Watch " + currentChannelName + " on OTT Stream App");
                    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareMsg);
                    activity.startActivity(android.content.Intent.createChooser(shareIntent, "Share App Link via"));
                } catch (Exception ignored) {}
                return;
            }
            case 2: {
                int flags = PlayerActivity.flags;
                android.content.Intent supportIntent = new android.content.Intent(activity, SupportActivity.class);
                activity.startActivity(supportIntent);
                return;
            }
            case 3: {
                int flags = PlayerActivity.flags;
                activity.resetControlsTimer();
                activity.toggleControls();
                return;
            }

            case 4: {
                int flags = PlayerActivity.flags;
                activity.resetControlsTimer();
                StreamPlayer player = activity.player;
                if (player != null) {
                    player.ensureReady();
                    // Toggling needs no error and a playback state other than 1 or 4. Otherwise
                    // controls stay shown: the timeout is zeroed and every pending handler message
                    // is removed.
                    if (player.state.error == null && player.getPlaybackState() != 1 && player.getPlaybackState() != 4) {
                        boolean isPlaying = player.isPlaying();
                        if (isPlaying) {
                            player.setPlaying(false);
                            activity.playPauseButton.setImageResource(R.drawable.ic_play);
                        } else {
                            player.setPlaying(true);
                            activity.playPauseButton.setImageResource(R.drawable.ic_pause);
                        }
                    } else {
                        activity.controlsTimeout = 0;
                        activity.handler.removeCallbacksAndMessages(null);
                        activity.showControlsNow();
                    }
                }
                return;
            }

            case 5: {
                int flags = PlayerActivity.flags;
                activity.resetControlsTimer();
                activity.toggleMute();
                return;
            }

            case 6: {
                int flags = PlayerActivity.flags;
                activity.resetControlsTimer();
                activity.toggleSubtitles();
                return;
            }

            case 7: {
                int flags = PlayerActivity.flags;
                activity.resetControlsTimer();
                // Cycles the resize mode 0 -> 4 -> 3 -> 0.
                if (activity.resizeMode == 0) {
                    activity.resizeMode = 4;
                } else if (activity.resizeMode == 4) {
                    activity.resizeMode = 3;
                } else {
                    activity.resizeMode = 0;
                }
                activity.playerView.setResizeMode(activity.resizeMode);
                return;
            }

            case 8: {
                int flags = PlayerActivity.flags;
                activity.resetControlsTimer();
                activity.showTrackSelector();
                return;
            }

            // Same as action 8.
            case 9: {
                int flags = PlayerActivity.flags;
                activity.resetControlsTimer();
                activity.showTrackSelector();
                return;
            }

            case 10: {
                int flags = PlayerActivity.flags;
                // Without the picture-in-picture feature, or when entering it throws, the fallback
                // is shown. API 26 and later pass built params; older versions use the no-argument
                // call.
                if (activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                    try {
                        if (Build.VERSION.SDK_INT >= 26) {
                            PipParamsBuilder.prepare();
                            AppRouter.enterPictureInPicture(activity, PipParamsBuilder.newBuilder().build());
                            return;
                        }
                        activity.enterPictureInPictureMode();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                activity.showPipFallback();
                return;
            }

            case 11: {
                int flags = PlayerActivity.flags;
                int currentOrientation = activity.getResources().getConfiguration().orientation;
                // Landscape goes to portrait; anything else goes to sensor landscape.
                if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                }
                return;
            }

            // Actions 12 to 14 only restart the controls timer.
            case 12: {
                int flags = PlayerActivity.flags;
                activity.resetControlsTimer();
                return;
            }

            case 13: {
                int flags = PlayerActivity.flags;
                activity.resetControlsTimer();
                return;
            }

            case 14: {
                int flags = PlayerActivity.flags;
                activity.resetControlsTimer();
                return;
            }

            // Each view is null-checked, then controls are shown with the timeout cleared.
            case 15:
                if (activity.overlayView != null) {
                    activity.overlayView.setVisibility(View.GONE);
                }
                if (activity.unlockButton != null) {
                    activity.unlockButton.setVisibility(View.VISIBLE);
                }
                if (activity.controlsView != null) {
                    activity.controlsView.setVisibility(View.VISIBLE);
                }
                activity.controlsTimeout = 0;
                activity.showControlsNow();
                return;

            // Any other action toggles the lock state.
            default: {
                int flags = PlayerActivity.flags;
                if (activity.isLocked) {
                    activity.unlockControls();
                } else {
                    activity.lockControls();
                }
                return;
            }
        }
    }
}
