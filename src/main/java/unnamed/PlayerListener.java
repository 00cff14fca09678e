/*
 * Reacts to player events for the player activity. It shows or clears the loading and overlay
 * views, resumes a saved position once the player is ready, retries after errors with growing
 * delays, and updates the quality badge from the selected video track. All state lives on the
 * activity: the player, the handlers, the reload counter, the resume flag and the views. Each
 * callback reads and writes that state directly.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltatix.mobile.devcode.PlayerActivity;
import com.zaltatix.mobile.devcode.R;

public final class PlayerListener implements PlayerEventListener {
    public final PlayerActivity activity;

    public PlayerListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public final void onPositionDiscontinuity(Source source, int reason) {
        // Any position jump refreshes which controls are shown.
        PlayerActivity.updateControlVisibility(this.activity);
    }

    @Override
    public final void onVideoSizeChanged(PlaybackInfo playbackInfo) {
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        PlayerActivity playerActivity = this.activity;
        // State code 2 shows loading, 3 handles readiness and 4 clears overlays; other codes do
        // nothing.
        if (state == 2) {
            playerActivity.showLoading();
            return;
        }
        if (state == 3) {
            // Reaching code 3 resets the retry counter and drops any queued reload, so a later
            // error starts again at the shortest delay.
            playerActivity.reloadAttempts = 0;
            playerActivity.reloadHandler.removeCallbacksAndMessages(null);
            Player player = playerActivity.player;
            if (player != null && (player.isPlaying() || playerActivity.player.getPlayWhenReady())) {
                PlayerActivity.resetOverlays(playerActivity);
            }
            // The resume step runs only while resumeHandled is false; the flag is set at the end
            // even when no seek happens, so it runs at most once per activity.
            if (!playerActivity.resumeHandled && playerActivity.player != null) {
                // A positive "seek_position" extra wins. Otherwise the saved "stream_pos_"
                // position is read, and a blank streamUrl gives 0. A null streamUrl keeps the
                // extra's value.
                long resumePositionMs = playerActivity.getIntent().getLongExtra("seek_position", -1L);
                if (resumePositionMs <= 0) {
                    String url = playerActivity.streamUrl;
                    if (url != null) {
                        if (!url.trim().isEmpty()) {
                            String key = AppConstants.streamKey(url);
                            resumePositionMs = playerActivity.getSharedPreferences(
                                    AppConstants.PREFS_NAME, Context.MODE_PRIVATE)
                                    .getLong("stream_pos_" + key, 0L);
                        } else {
                            resumePositionMs = 0;
                        }
                    }
                }
                // The seek needs a known positive duration and a position more than 2000 ms before
                // the end; with duration 60000, position 58000 is skipped and 57999 seeks.
                if (resumePositionMs > 0 && playerActivity.player.getDuration() > 0
                        && resumePositionMs < playerActivity.player.getDuration() - 2000) {
                    playerActivity.player.seekTo(resumePositionMs);
                    ResumeHintHider hider = playerActivity.hideResumeRunnable;
                    Handler handler = playerActivity.mainHandler;
                    if (playerActivity.resumeHint != null) {
                        // Removing the pending hider first restarts the 1500 ms hide timer when
                        // the hint is shown again.
                        handler.removeCallbacks(hider);
                        ImageView icon = playerActivity.resumeHintIcon;
                        if (icon != null) {
                            icon.setImageResource(R.drawable.ic_play);
                        }
                        TextView text = playerActivity.resumeHintText;
                        if (text != null) {
                            text.setText(playerActivity.getString(R.string.resume_playback_from,
                                    PlayerActivity.formatTime(resumePositionMs)));
                        }
                        // The hint fades in from transparent over 150 ms, and setListener(null)
                        // clears any listener left on the view's animator.
                        playerActivity.resumeHint.setAlpha(0.0f);
                        playerActivity.resumeHint.setVisibility(View.VISIBLE);
                        playerActivity.resumeHint.animate().alpha(1.0f).setDuration(150L).setListener(null);
                        handler.postDelayed(hider, 1500L);
                    }
                }
                playerActivity.resumeHandled = true;
                return;
            }
        } else if (state == 4) {
            PlayerActivity.resetOverlays(playerActivity);
        }
    }

    @Override
    public final void onPlayerError(PlaybackError error) {
        PlayerActivity playerActivity = this.activity;
        // Error code 1002 restarts from the default position with a new prepare instead of
        // counting as a retry; with no player it does nothing.
        if (error.errorCode == 1002) {
            Player player = playerActivity.player;
            if (player != null) {
                player.seekToDefaultPosition();
                playerActivity.player.prepare();
                return;
            }
            return;
        }
        // Up to 10 retries. The delay is (reloadAttempts + 1) * 1500 ms, capped at 6000: 1500,
        // 3000, 4500, then 6000 ms. Only one retry is ever queued.
        if (playerActivity.reloadAttempts < 10) {
            playerActivity.showLoading();
            long delayMs = Math.min(6000L, (playerActivity.reloadAttempts + 1) * 1500);
            Handler handler = playerActivity.reloadHandler;
            handler.removeCallbacksAndMessages(null);
            // The retry runs through a SwitchRunnable with selector 24 and this listener; this
            // method does not increment reloadAttempts itself.
            handler.postDelayed(new SwitchRunnable(this, 24), delayMs);
            return;
        }
        // Once 10 attempts are reached, overlays are cleared and the offline layout is shown if it
        // exists.
        PlayerActivity.resetOverlays(playerActivity);
        View view = playerActivity.offlineLayout;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onRenderedFirstFrame() {
        PlayerActivity.resetOverlays(this.activity);
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady) {
        PlayerActivity playerActivity = this.activity;
        // Resuming play clears overlays. When paused, a buffering player shows loading, and
        // otherwise the play/pause button is made visible with the play icon.
        if (playWhenReady) {
            PlayerActivity.resetOverlays(playerActivity);
        } else {
            Player player = playerActivity.player;
            if (player != null && player.getPlaybackState() == 2) {
                playerActivity.showLoading();
            } else {
                // In this branch the state is already known not to be 2, so this test only
                // excludes a null player.
                if (player != null && player.getPlaybackState() != 2) {
                    ImageView imageView = playerActivity.playPauseButton;
                    if (imageView != null) {
                        imageView.setVisibility(View.VISIBLE);
                        playerActivity.playPauseButton.setImageResource(R.drawable.ic_play);
                    }
                }
            }
        }
    }

    @Override
    public final void onTracksChanged(TrackSelectionInfo trackSelectionInfo) {
        PlayerActivity playerActivity = this.activity;
        // The badge is computed only in automatic quality, index 0, and only when both the info
        // and the badge exist; the controls refresh below runs in every case.
        if (playerActivity.selectedQualityIndex == 0 && trackSelectionInfo != null && playerActivity.qualityBadge != null) {
            ElementIterator it = trackSelectionInfo.groups.listIterator(0);
            outer:
            while (true) {
                if (!it.hasNext()) {
                    playerActivity.qualityBadge.setText("AUTO");
                    break;
                }
                TrackGroupEntry trackGroupEntry = (TrackGroupEntry) it.next();
                // Only type 2 groups are scanned. The first selected track found sets the badge
                // and ends both loops: height 720 gives "AUTO (720P)" and height 0 or less gives
                // "AUTO". With no selected track of this type, the badge also reads "AUTO".
                if (trackGroupEntry.group.type == 2) {
                    for (int i = 0; i < trackGroupEntry.length; i++) {
                        if (trackGroupEntry.selected[i]) {
                            int height = trackGroupEntry.group.formats[i].height;
                            TextView textView = playerActivity.qualityBadge;
                            if (height > 0) {
                                textView.setText("AUTO (" + height + "P)");
                                break outer;
                            }
                            textView.setText("AUTO");
                            break outer;
                        }
                    }
                }
            }
        }
        PlayerActivity.updateControlVisibility(playerActivity);
    }
}
