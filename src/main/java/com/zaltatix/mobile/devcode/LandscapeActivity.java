/*
 * Acts as a forwarding screen: onCreate copies any extras from the launching intent into an intent
 * for PlayerActivity, starts it and finishes itself. The other callbacks manage a player and a
 * media session held in public fields. onResume blocks playback behind a non-cancelable dialog
 * when a VPN is active; otherwise it registers a screen-state receiver and, if the auto-play
 * preference is on, calls startPlayback. startPlayback either resumes the existing player or
 * builds a new one through initPlayer. onPause and onStop pause the player unless
 * picture-in-picture is active, and onDestroy clears handler queues and releases the session and
 * the player.
 */
package com.zaltatix.mobile.devcode;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import unnamed.AppConstants;
import unnamed.BaseActivity;
import unnamed.DelayedTask;
import unnamed.DialogBuilder;
import unnamed.DialogParams;
import unnamed.EmptyList;
import unnamed.ItemComparator;
import unnamed.PipParamsBuilder;
import unnamed.PlayerUtils;
import unnamed.Player;
import unnamed.PlaybackSession;
import unnamed.ActivityRef;
import unnamed.ConnectivityReceiver;
import unnamed.TrackSelectorParams;
import unnamed.VpnDetector;
import unnamed.WindowInsetsHelper;
import unnamed.HideUiTask;

public class LandscapeActivity extends BaseActivity {

    public static final int INITIAL_VALUE = 0;

    public Player player;
    public PlaybackSession mediaSession;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final Handler overlayHandler = new Handler(Looper.getMainLooper());
    private final Runnable hideUiRunnable = new HideUiTask(this);
    public final Handler hideHandler = new Handler(Looper.getMainLooper());
    public final Handler retryHandler = new Handler(Looper.getMainLooper());
    /**
     * Null means not registered. onResume registers a receiver only while this is null, and
     * onPause and onDestroy set it back to null after unregistering, so at most one receiver is
     * live between a resume and the next pause.
     */
    public ConnectivityReceiver screenStateReceiver = null;

    public final Handler resumeHandler = new Handler(Looper.getMainLooper());
    public final DelayedTask delayedTask = new DelayedTask(this, 12);

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, PlayerActivity.class);
        // Extras are copied only when both the intent and its extras bundle exist, so a bare
        // launch still opens PlayerActivity, just with no extras.
        if (getIntent() != null && getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        // Finishing right after the launch keeps this screen off the back stack, so none of the
        // lifecycle code below runs for long on this path.
        finish();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // On API 30 and above the WindowInsetsController hides the status and navigation bars;
            // older versions fall back to the deprecated system UI visibility flags.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                WindowInsetsHelper.disableDecorFit(getWindow());
                final android.view.WindowInsetsController controller = getWindow().getInsetsController();
                if (controller != null) {
                    int mask = android.view.WindowInsets.Type.statusBars() | android.view.WindowInsets.Type.navigationBars();
                    controller.hide(mask);
                    WindowInsetsHelper.setTransientBarsBySwipe(controller);
                }
            } else {
                // Immersive sticky together with the layout flags keeps content laid out full
                // screen while the bars are hidden, and hides them again after a swipe reveals
                // them.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The VPN check runs before receiver registration and playback, and the early return skips
        // both. The player is stopped, released and nulled so nothing keeps playing behind the
        // dialog.
        if (VpnDetector.isVpnActive(this)) {
            if (player != null) {
                player.stop();
                player.release();
                player = null;
            }
            DialogBuilder builder = new DialogBuilder(this)
                    .setTitle("⚠️ VPN Detected");
            DialogParams params = builder.params;
            params.message = "Streaming with VPN or proxy connection is strictly prohibited on StreamNest.\nPlease disconnect your VPN to continue playback.";
            // Because the dialog is not cancelable, back presses and outside taps do not dismiss
            // it; the Exit button, which finishes the activity, is the only way out.
            params.cancelable = false;
            builder.setPositiveButton("Exit", (dialog, which) -> finish());
            builder.show();
            return;
        }
        if (screenStateReceiver == null) {
            screenStateReceiver = new ConnectivityReceiver(this, 2);
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            
            try {
                // On API 33 and above registration goes through the compat helper; older versions
                // use plain registerReceiver. A failure is only logged and the field stays set, so
                // onResume does not retry until onPause clears it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    PipParamsBuilder.registerReceiverCompat(this, screenStateReceiver, filter);
                } else {
                    registerReceiver(screenStateReceiver, filter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        android.content.SharedPreferences prefs = getSharedPreferences(
                AppConstants.PREFS_NAME, android.content.Context.MODE_PRIVATE);
        // A missing preference counts as true, so playback starts by default. onStart runs the
        // same check, so a normal start reaches startPlayback twice, and the second call sees
        // whatever player the first one left.
        if (prefs.getBoolean("auto_play_on_screen_on", true)) {
            startPlayback();
        }
    }

    public void startPlayback() {
        try {
            if (player == null) {
                initPlayer();
                return;
            }
            // 1 and 4 are the idle and ended playback states
            if (player.getPlaybackState() != 1 && player.getPlaybackState() != 4) {
                player.verifyApplicationThread();
                // A player that holds a playback error falls through here instead of being
                // resumed.
                if (player.playbackInfo.playbackError == null) {
                    // playWhenReady is set only when the player is not already playing, so
                    // repeated resumes change nothing.
                    if (!player.isPlaying()) {
                        player.setPlayWhenReady(true);
                    }
                    return;
                }
            }
            if (!isFinishing() && !isDestroyed()) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initPlayer() {
        try {
            // The old instance is released and nulled before it is replaced, so a second call does
            // not leave an earlier player running.
            if (player != null) {
                player.release();
                player = null;
            }
            player = PlayerUtils.createPlayer(this);

            // The old session is released before a new one is built around the new player. Any
            // error while releasing is ignored, so it cannot stop the rebuild.
            if (mediaSession != null) {
                try {
                    mediaSession.release();
                } catch (Exception mse) {}
            }
            try {

                // Create media session
                mediaSession = new PlaybackSession(this, player, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, new TrackSelectorParams(6), new Bundle(), new Bundle(),
                                                                new ItemComparator(new ActivityRef(this), 13));
            } catch (Exception e) {}

            // Always fails at this point; the handler below logs the exception
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (AppConstants.getPreferences(this).getBoolean("auto_play_on_screen_on", true)) {
            startPlayback();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // In picture-in-picture mode the player keeps playing after the activity stops; otherwise
        // playWhenReady is cleared.
        if (player != null && !isInPictureInPictureMode()) {
            player.setPlayWhenReady(false);
        }
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // This pairs with the registration in onResume. An exception from a receiver that is
        // already unregistered is swallowed, and the field is nulled either way so the next resume
        // registers again.
        if (screenStateReceiver != null) {
            try {
                unregisterReceiver(screenStateReceiver);
            } catch (Exception e) {}
            screenStateReceiver = null;
        }
        if (player != null) {
            player.isPlaying();
            if (!isInPictureInPictureMode()) {
                player.setPlayWhenReady(false);
            }
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // The floating player preference defaults to false.
        if (AppConstants.getPreferences(this).getBoolean("enable_floating_player", false)) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                Settings.canDrawOverlays(this);
            }
        }
    }

    @Override
    public void onBackPressed() {
        boolean enablePip = AppConstants.getPreferences(this).getBoolean("enable_floating_player", false);
        if (enablePip && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            Settings.canDrawOverlays(this);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (screenStateReceiver != null) {
            try {
                unregisterReceiver(screenStateReceiver);
            } catch (Exception e) {}
            screenStateReceiver = null;
        }

        // Passing a null token removes every pending callback and message, so no delayed runnable
        // runs against a destroyed activity.
        overlayHandler.removeCallbacksAndMessages(null);
        hideHandler.removeCallbacksAndMessages(null);
        retryHandler.removeCallbacksAndMessages(null);

        // The session is released before the player it wraps.
        if (mediaSession != null) {
            try {
                mediaSession.release();
            } catch (Exception e) {}
            mediaSession = null;
        }

        if (player != null) {
            player.release();
            player = null;
        }
    }
}
