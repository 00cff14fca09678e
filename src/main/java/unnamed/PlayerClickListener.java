/*
 * A single click listener class serves many player-screen buttons. The action code fixed at
 * construction picks the branch in onClick, which reads and writes the activity's fields and calls
 * its methods. Branches toggle favorites (saved through channelDao and synced to the visible
 * list), share, open support, go back, toggle play/pause, seek, cycle the resize mode, open
 * settings, switch to picture-in-picture or a floating player, flip orientation, retry a failed
 * stream or toggle the controls. Many control actions call scheduleAutoHide before they act.
 */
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
                // The flag is flipped first, so the stored row, the icon and the list item all use
                // the new value.
                activity.isFavorite = !activity.isFavorite;
                if (activity.channelDao != null) {
                    // Missing fields get defaults for a newly inserted row; for example, a null
                    // title is stored as "Live Stream" and a null category as "tv".
                    String name = activity.streamTitle != null ? activity.streamTitle : "Live Stream";
                    String url = activity.streamUrl != null ? activity.streamUrl : "";
                    String logo = activity.logoUrl != null ? activity.logoUrl : "";
                    String category = activity.streamCategory != null ? activity.streamCategory : "tv";
                    boolean isFav = activity.isFavorite;
                    
                    // Nothing was updated, so the channel is stored as a new entry.
                    if (activity.channelDao.updateFavorite(0, activity.channelId, activity.streamTitle, isFav) == 0) {
                        String streamType = activity.streamType != null ? activity.streamType : "hls";
                        String resolution = "1080p HD";
                        ChannelItem entity = new ChannelItem(name, url, logo, category, "General", isFav, streamType, resolution);
                        activity.channelDao.insert(entity);
                    }
                }

                // The icon shows the new state: filled when the channel is a favorite, outlined
                // when it is not.
                activity.favoriteButton.setImageResource(activity.isFavorite ? R.drawable.ic_favorite : R.drawable.ic_favorite_border);

                // The visible list is synced only when both the adapter and the filtered list
                // exist.
                if (activity.channelAdapter != null && activity.filteredChannels != null) {
                    for (int j = 0; j < activity.filteredChannels.size(); j++) {
                        ChannelItem channel = activity.filteredChannels.get(j);
                        if (channel != null) {
                            // Matches by id; only the first match is updated and refreshed.
                            if (activity.channelId == channel.id) {
                                channel.favorite = activity.isFavorite;
                                activity.channelAdapter.refreshItem(j);
                                break;
                            }
                        }
                    }
                }

                // Under a favorites filter ("favorite" or "favorites", in any case) the whole list
                // is rebuilt, because the changed flag affects which channels belong in it.
                if ("favorite".equalsIgnoreCase(activity.playlistFilter) || "favorites".equalsIgnoreCase(activity.playlistFilter)) {
                    activity.updateChannelList();
                }
                return;
            }
            case 1: {
                try {
                    android.content.SharedPreferences prefs = activity.getSharedPreferences(
                            AppConstants.PREFS_NAME, android.content.Context.MODE_PRIVATE);
                    // The share link comes from preferences, with a built-in default when none is
                    // stored.
                    String dynamicLink = prefs.getString("app_share_url", "https://share.example/download");

                    // A blank or missing title falls back to "Live Stream"; otherwise the trimmed
                    // title is used.
                    String currentChannelName = activity.streamTitle != null && !activity.streamTitle.trim().isEmpty() ? activity.streamTitle.trim() : "Live Stream";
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
                android.content.Intent supportIntent = new android.content.Intent(activity, SupportActivity.class);
                activity.startActivity(supportIntent);
                return;
            }
            case 3: {
                // Back handling is delegated to the activity.
                activity.handleBack();
                return;
            }

            case 4: {
                activity.scheduleAutoHide();
                Player player = activity.player;
                if (player != null) {
                    player.verifyApplicationThread();
                    // Toggling needs no error and a playback state other than 1 or 4. Otherwise
                    // controls are shown and stay: the pending auto-hide is removed.
                    if (player.playbackInfo.playbackError == null && player.getPlaybackState() != 1 && player.getPlaybackState() != 4) {
                        // The current playing state decides the direction, and the icon then shows
                        // the action the next tap will take: pausing shows the play icon, resuming
                        // shows the pause icon.
                        boolean isPlaying = player.isPlaying();
                        if (isPlaying) {
                            player.setPlayWhenReady(false);
                            activity.playPauseButton.setImageResource(R.drawable.ic_play);
                        } else {
                            player.setPlayWhenReady(true);
                            activity.playPauseButton.setImageResource(R.drawable.ic_pause);
                        }
                    } else {
                        activity.showControls();
                        activity.autoHideHandler.removeCallbacksAndMessages(null);
                    }
                }
                return;
            }

            case 5: {
                activity.scheduleAutoHide();
                activity.seekBackward();
                return;
            }

            case 6: {
                activity.scheduleAutoHide();
                activity.seekForward();
                return;
            }

            // Restarts auto-hide before the resize mode changes.
            case 7: {
                activity.scheduleAutoHide();
                // Cycles the resize mode 0 -> 4 -> 3 -> 0.
                if (activity.resizeMode == 0) {
                    activity.resizeMode = 4;
                } else if (activity.resizeMode == 4) {
                    activity.resizeMode = 3;
                } else {
                    activity.resizeMode = 0;
                }
                // The new mode is applied to the player view at once.
                activity.playerView.setResizeMode(activity.resizeMode);
                return;
            }

            // Actions 8 and 9 behave the same: both open the settings dialog.
            case 8: {
                activity.scheduleAutoHide();
                activity.showSettingsDialog();
                return;
            }

            case 9: {
                activity.scheduleAutoHide();
                activity.showSettingsDialog();
                return;
            }

            case 10: {
                // Without the picture-in-picture feature, or when entering it throws, the floating
                // player is the fallback. API 26 and later pass built params; older versions use the
                // no-argument call.
                if (activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            AppRouter.enterPictureInPicture(activity, PipParamsBuilder.newBuilder().build());
                            return;
                        }
                        activity.enterPictureInPictureMode();
                        return;
                    } catch (Exception e) {
                        // After a failure the stack trace is printed, and control falls through to
                        // the floating player.
                        e.printStackTrace();
                    }
                }
                activity.launchFloatingPlayer();
                return;
            }

            case 11: {
                // Landscape switches to portrait; any other orientation switches to sensor
                // landscape, which lets the sensor pick either landscape direction.
                int currentOrientation = activity.getResources().getConfiguration().orientation;
                if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                }
                return;
            }

            // Actions 12 to 14 only restart the auto-hide schedule.
            case 12: {
                activity.scheduleAutoHide();
                return;
            }

            case 13: {
                activity.scheduleAutoHide();
                return;
            }

            case 14: {
                activity.scheduleAutoHide();
                return;
            }

            // Retry: the offline panel hides and the stream reloads with a fresh retry count.
            case 15:
                if (activity.offlineLayout != null) {
                    activity.offlineLayout.setVisibility(View.GONE);
                }
                // The reload attempt counter goes back to 0 before the stream reloads.
                activity.reloadAttempts = 0;
                activity.showControls();
                activity.reloadStream();
                return;

            // Any other action toggles the controls.
            default: {
                activity.toggleControls();
                return;
            }
        }
    }
}
