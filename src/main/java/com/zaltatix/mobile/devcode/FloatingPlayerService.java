/*
 * Runs a foreground service that owns one overlay window and one player, which are created
 * together on the first accepted start and reused by later starts; a later start only swaps the
 * title and the media. onStartCommand turns away any other action and stops for a locked stream
 * before any window exists. onDestroy removes the window and releases the player together and
 * clears both fields. The static isRunning flag is true from an accepted start until onDestroy.
 */
package com.zaltatix.mobile.devcode;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import java.util.Collections;

import unnamed.AppConstants;
import unnamed.Player;
import unnamed.PlayerUtils;

/**
 * Plays a stream in a small window over other apps. START_FLOATING (extras stream_url,
 * stream_title, stream_type, seek_position) shows the window and plays from that position in
 * milliseconds; STOP_FLOATING or the window's close button stops the service, which removes the
 * window and releases the player. A VIP stream stays locked here as in the player (nothing plays
 * without a subscription). The window's full-screen button reopens the stream in the player at the
 * window's position.
 */
public class FloatingPlayerService extends Service {
    /**
     * Static and public, so other code can check it without binding; set before the VIP check, so
     * a locked stream sets it and its onDestroy clears it again.
     */
    public static boolean isRunning = false;

    public Player player;
    public View floatingView;
    /** The extras of the latest START_FLOATING, handed back when going full screen. */
    public Bundle extras;

    @Override
    public IBinder onBind(Intent intent) {
        // Started-only: returning null means no client can bind.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Any intent other than START_FLOATING, including a null one, ends the service without
        // showing anything.
        if (intent == null || !"com.zaltatix.mobile.devcode.action.START_FLOATING".equals(intent.getAction())) {
            stopSelf();
            return START_NOT_STICKY;
        }
        isRunning = true;
        String title = intent.getStringExtra("stream_title");
        NotificationManager manager = getSystemService(NotificationManager.class);
        // Creating a channel that already exists with the same id has no effect, so this can run
        // on every start.
        manager.createNotificationChannel(new NotificationChannel("floating_player", "Floating player", NotificationManager.IMPORTANCE_LOW));
        // The notification is posted before the VIP check, so even a locked stream reaches
        // startForeground before stopSelf.
        startForeground(1, new Notification.Builder(this, "floating_player")
                .setSmallIcon(R.drawable.ic_tv).setContentTitle(title).build());
        // A locked stream stops here, before extras, window or player are set, so onDestroy has
        // only isRunning to clear.
        if (PlayerActivity.isVip(title, intent.getStringExtra("stream_category"), null) && !AppConstants.hasVipAccess(this)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // Stored only after the checks, so openFullScreen always sees the extras of a stream that
        // was allowed to play.
        extras = intent.getExtras();

        // Only the first start builds the window and the player; every later start keeps both and
        // replaces just the title and the media.
        if (floatingView == null) {
            // Sizes are in dp scaled by density: at density 2.0 the window is 480 by 270 pixels, a
            // 16:9 box.
            float density = getResources().getDisplayMetrics().density;
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    (int) (240 * density), (int) (135 * density),
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            // BOTTOM | END pins the window to the bottom corner on the layout's end side.
            params.gravity = Gravity.BOTTOM | Gravity.END;
            floatingView = LayoutInflater.from(this).inflate(R.layout.layout_floating_player, null);
            floatingView.findViewById(R.id.btnFloatingClose).setOnClickListener(v -> stopSelf());
            floatingView.findViewById(R.id.btnFloatingFullscreen).setOnClickListener(v -> openFullScreen());
            getSystemService(WindowManager.class).addView(floatingView, params);
            // The player is created right after the view is added, so whenever floatingView is
            // non-null the player exists too.
            player = PlayerUtils.createPlayer(this);
            ((PlayerView) floatingView.findViewById(R.id.floatingPlayerView)).setPlayer(player);
        }
        ((TextView) floatingView.findViewById(R.id.txtFloatingTitle)).setText(title);

        // A missing seek_position starts at 0 and a negative one is clamped to 0.
        long position = Math.max(0, intent.getLongExtra("seek_position", 0));
        player.setMediaSources(Collections.singletonList(PlayerUtils.createMediaSource(this,
                intent.getStringExtra("stream_url"), intent.getStringExtra("stream_type"))), 0, position, true);
        player.prepare();
        player.setPlayWhenReady(true);
        return START_NOT_STICKY;
    }

    /**
     * Starts LandscapeActivity, which hands the stream to PlayerActivity, with the start extras,
     * channel_id as an int and seek_position at the window's current position; then stops.
     */
    public final void openFullScreen() {
        // putExtras comes first so the two putExtra calls override it: channel_id becomes an int
        // parsed from the start extras' string, and seek_position becomes the window's current
        // position.
        Intent full = new Intent(this, LandscapeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtras(extras)
                .putExtra("channel_id", Integer.parseInt(extras.getString("channel_id")))
                .putExtra("seek_position", player.getPosition());
        startActivity(full);
        // Stopping after startActivity lets onDestroy remove the window and release the player
        // once the position has already been read.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isRunning = false;
        // Each field is nulled after cleanup, so a second onDestroy or a locked-stream stop finds
        // nothing to remove or release.
        if (floatingView != null) {
            getSystemService(WindowManager.class).removeView(floatingView);
            floatingView = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
