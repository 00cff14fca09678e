/*
 * Robolectric tests of the player screen, its floating window service and the landscape hand-off,
 * each against a freshly started test Server that serves HLS playlists under /hls/ and logos under
 * /logo/. intent builds the extras the player reads, play starts the screen and waits for real
 * playback, and store inserts database channels so a test can pass channel_id and fill the related
 * grid. Timed behaviour is checked with idleFor, which moves the main looper's fake clock, while
 * swipe feeds raw touch events to the player view. Preferences, shadow settings and the server's
 * data map are set before the screen starts wherever the screen reads them at start.
 */
package com.zaltatix.mobile.devcode;

import static com.zaltatix.mobile.devcode.ManagePlaylistsActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zaltatix.mobile.devcode.database.AppDatabase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

import server.Server;
import unnamed.AppConstants;
import unnamed.ChannelDao;
import unnamed.ChannelItem;
import unnamed.TrackGroupEntry;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The server base URL without /api; stream URLs, logo URLs and position keys are built from
     * it.
     */
    String root;

    @Before
    public void setUp() throws Exception {
        root = Server.start(0).replace("/api", "");
    }

    @After
    public void tearDown() {
        Server.stop();
    }

    /** The player's intent for a playlist of the server, e.g. "news24/master.m3u8". */
    Intent intent(String path, String title, String category) {
        // Every test channel shares one logo and the hls stream type.
        return new Intent(app, PlayerActivity.class).putExtra("stream_url", root + "/hls/" + path)
                .putExtra("stream_title", title).putExtra("stream_category", category)
                .putExtra("stream_type", "hls").putExtra("logo_url", root + "/logo/2563EB.png");
    }

    Intent news() {
        return intent("news24/master.m3u8", "News 24", "News");
    }

    Intent movie() {
        return intent("longroad/master.m3u8", "The Long Road", "Movies");
    }

    /**
     * setup runs create, start and resume; awaiting isPlaying ensures the stream has loaded before
     * any assertion.
     */
    static PlayerActivity play(Intent intent) throws Exception {
        PlayerActivity p = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        await(() -> p.player.isPlaying());
        return p;
    }

    /**
     * Runs every task due within ms of fake time at once, without real waiting.
     */
    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * The resource id a view's drawable came from, used to tell icon states apart.
     */
    static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** A touch from (x, y0) moved to (x, y1) and released; y0 == y1 is a tap. */
    static void swipe(View v, float x, float y0, float y1) {
        // All three events share one down time and are 50 ms apart, so the whole gesture spans 100
        // ms.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y1, 0));
    }

    ChannelDao dao() {
        return AppDatabase.getInstance(app).channelDao();
    }

    int store(String id, String title, String category, String group) {
        dao().insert(new ChannelItem(title, root + "/hls/" + id + "/master.m3u8", root + "/logo/2563EB.png", category, group, false, "hls", "HD"));
        // The new id is read back from the last row, relying on getAll listing the newest insert
        // last.
        ChannelItem last = dao().getAll().get(dao().getAll().size() - 1);
        return last.id;
    }

    @Test
    public void openShowsTheChannelAndPlaysLive() throws Exception {
        // A media playlist has no variants, so the badge keeps the type.
        PlayerActivity p = play(intent("news24/720.m3u8", "News 24", "News").putExtra("is_favorite", true));
        await(() -> p.currentLogo.getDrawable() != null);
        assertEquals("News 24", text(p.channelTitleView));
        assertEquals("News 24", text(p.currentTitleView));
        // Category and stream type are joined and upper-cased: News and hls give NEWS • HLS.
        assertEquals("NEWS • HLS", text(p.currentCategoryView));
        assertEquals("HLS", text(p.qualityBadge));
        // is_favorite true starts the favourite button with the filled icon.
        assertEquals(R.drawable.ic_favorite, icon(p.favoriteButton));
        assertEquals(View.GONE, p.playerBufferingBar.getVisibility());
        idleFor(1000);
        // After a second of playback, a live stream shows the live indicator and no seek bar.
        assertEquals(View.VISIBLE, p.liveIndicator.getVisibility());
        assertEquals(View.GONE, p.seekBar.getVisibility());
    }

    @Test
    public void aNewIntentShowsTheNewStreamAndTurnsAMovieToLandscape() throws Exception {
        ActivityController<PlayerActivity> screen = Robolectric.buildActivity(PlayerActivity.class, news()).setup();
        // newIntent swaps the stream on the same screen; a movie hides the fullscreen button and
        // requests sensor landscape.
        screen.newIntent(movie().putExtra("is_favorite", true));
        PlayerActivity p = screen.get();
        assertEquals("The Long Road", text(p.channelTitleView));
        assertEquals("MOVIES • HLS", text(p.currentCategoryView));
        assertEquals(R.drawable.ic_favorite, icon(p.favoriteButton));
        assertEquals(View.GONE, p.fullscreenButton.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, p.getRequestedOrientation());
        await(() -> p.player.isPlaying());
    }

    @Test
    public void controlsHideAfterFourSecondsATapShowsThemAndPlayPauseToggles() throws Exception {
        PlayerActivity p = play(news());
        assertEquals(View.VISIBLE, p.controlRoot.getVisibility());
        idleFor(3500);
        // Controls hide after four seconds: they are still shown at 3.5 s and gone by 4.5 s.
        assertEquals(View.VISIBLE, p.controlRoot.getVisibility());
        idleFor(1000);
        assertEquals(View.GONE, p.controlRoot.getVisibility());
        // A tap, with equal start and end points, on the player brings the controls back once 400
        // ms have run.
        swipe(p.playerView, 50, 50, 50);
        idleFor(400);
        assertEquals(View.VISIBLE, p.controlRoot.getVisibility());

        // Play and pause flip both the player and the button's icon.
        p.playPauseButton.performClick();
        assertFalse(p.player.isPlaying());
        assertEquals(R.drawable.ic_play, icon(p.playPauseButton));
        p.playPauseButton.performClick();
        assertTrue(p.player.isPlaying());
        assertEquals(R.drawable.ic_pause, icon(p.playPauseButton));

        // In portrait the back button closes the screen.
        p.backButton.performClick();
        assertTrue(p.isFinishing());
    }

    @Test
    @Config(qualifiers = "land")
    public void backInLandscapeTurnsLiveToPortraitAndClosesAMovie() throws Exception {
        // The screen starts in landscape. Back turns a live stream to portrait and keeps the
        // screen open, while back closes a movie.
        PlayerActivity live = play(news());
        live.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, live.getRequestedOrientation());
        assertFalse(live.isFinishing());
        PlayerActivity film = play(movie());
        film.onBackPressed();
        assertTrue(film.isFinishing());
    }

    @Test
    public void vodShowsSeekBarAndSeeksTenSecondsWithTheBurstOverlay() throws Exception {
        PlayerActivity p = play(movie());
        idleFor(1000);
        assertEquals(View.VISIBLE, p.seekBar.getVisibility());
        assertEquals(View.GONE, p.liveIndicator.getVisibility());
        // The movie's duration reads 02:00 once it has played for a second.
        assertEquals("02:00", text(p.durationView));

        long start = p.player.getPosition();
        p.forwardButton.performClick();
        p.forwardButton.performClick();
        // Taps add up in one burst: two forward taps show +20s and move the position 20 s, within
        // 500 ms.
        assertEquals("+20s", text(p.forwardText));
        assertEquals(View.VISIBLE, p.forwardOverlay.getVisibility());
        assertEquals(start + 20000, p.player.getPosition(), 500);
        p.rewindButton.performClick();
        // A rewind starts its own burst at -10s and hides the forward overlay, leaving a net move
        // of +10 s.
        assertEquals("-10s", text(p.rewindText));
        assertEquals(View.GONE, p.forwardOverlay.getVisibility());
        assertEquals(start + 10000, p.player.getPosition(), 500);
        idleFor(1000);
        assertEquals(View.GONE, p.rewindOverlay.getVisibility());
        // One second later the rewind overlay is gone and the position text lies between 00:10 and
        // 00:19.
        assertTrue(text(p.positionView).startsWith("00:1"));
    }

    @Test
    public void settingsSaveTheDecoderAndPlayTheChosenVariant() throws Exception {
        // Three variants, two of them 720p, are set before the player loads the master playlist.
        Server.data.put("variants", new JSONArray("[{resolution: '854x480', bandwidth: 800000},"
                + " {resolution: '1280x720', bandwidth: 1200000}, {resolution: '1280x720', bandwidth: 3200000}]"));
        PlayerActivity p = play(news());
        p.qualityButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView status = dialog.findViewById(R.id.txtHwStatusDetail);
        // The decoder status starts with MediaCodec; the switch stores hw_acceleration false and
        // the status turns to Software.
        assertTrue(text(status).startsWith("MediaCodec"));
        dialog.findViewById(R.id.switchHwDecoder).performClick();
        assertFalse(AppConstants.getPreferences(app).getBoolean("hw_acceleration", true));
        assertTrue(text(status).startsWith("Software"));

        RadioGroup options = dialog.findViewById(R.id.rgPlayerQualityOptions);
        assertEquals(4, options.getChildCount());
        // Bitrates are shown in Kbps or Mbps: 800000 gives 800 Kbps and 1200000 gives 1.2 Mbps.
        assertEquals("480p SD (800 Kbps)", text(options.getChildAt(1)));
        assertEquals("720p HD (1.2 Mbps)", text(options.getChildAt(2)));
        // Picking 720p closes the dialog, labels the badge 720P and selects track 1 of the first
        // track group.
        options.getChildAt(2).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("720P", text(p.qualityBadge));
        assertTrue(((TrackGroupEntry) p.player.getTrackInfo().groups.get(0)).selected[1]);
        // The badge reopens the dialog with the chosen option still checked.
        p.qualityBadge.performClick();
        RadioGroup again = ShadowDialog.getLatestDialog().findViewById(R.id.rgPlayerQualityOptions);
        assertTrue(((RadioButton) again.getChildAt(2)).isChecked());

        PlayerActivity plain = play(intent("news24/720.m3u8", "News 24", "News"));
        plain.qualityButton.performClick();
        RadioGroup fixed = ShadowDialog.getLatestDialog().findViewById(R.id.rgPlayerQualityOptions);
        // A media playlist without variants gets a fixed list of five options that force a
        // resolution.
        assertEquals(5, fixed.getChildCount());
        assertEquals("1080p Full HD (Force 1080p)", text(fixed.getChildAt(1)));
    }

    @Test
    public void buttonsCycleAspectTurnFullscreenStoreFavouriteShareAndReport() throws Exception {
        int id = store("news24", "News 24", "News", "Live TV");
        PlayerActivity p = play(news().putExtra("channel_id", id));
        p.aspectRatioButton.performClick();
        // Each press moves the player view to the next resize mode: 4, 3, then 0.
        assertEquals(4, p.playerView.resizeMode);
        p.aspectRatioButton.performClick();
        assertEquals(3, p.playerView.resizeMode);
        p.aspectRatioButton.performClick();
        assertEquals(0, p.playerView.resizeMode);
        p.fullscreenButton.performClick();
        // Fullscreen requests sensor landscape for this live stream.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, p.getRequestedOrientation());

        p.favoriteButton.performClick();
        assertEquals(R.drawable.ic_favorite, icon(p.favoriteButton));
        // With channel_id set, the favourite is written to the stored channel, the only row.
        assertTrue(dao().getAll().get(0).favorite);

        p.shareButton.performClick();
        Intent chooser = shadowOf(p).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share opens a chooser wrapping a send intent whose text names the channel.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("News 24"));
        p.reportButton.performClick();
        // Report opens the support screen.
        assertEquals(SupportActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void relatedGridListsTheOtherChannelsAndSwitchesInPlace() throws Exception {
        int id = store("news24", "News 24", "News", "Live TV");
        store("worldbiz", "World Business", "News", "Live TV");
        store("sportsone", "Sports One", "Sports", "Live TV");
        store("longroad", "The Long Road", "Movies", "VOD Movies");
        PlayerActivity p = play(news().putExtra("channel_id", id));
        shadowOf(Looper.getMainLooper()).idle();
        // The grid lists two channels: the other live ones, without the current channel or the
        // movie.
        assertEquals(2, p.channelList.getChildCount());
        assertEquals("World Business", text(p.channelList.getChildAt(0).findViewById(R.id.channelTitle)));
        p.channelList.getChildAt(0).findViewById(R.id.channelFavorite).performClick();
        // The grid's star writes to the database row of World Business, the second stored channel.
        assertTrue(p.channelDao.getAll().get(1).favorite);

        p.channelList.getChildAt(0).performClick();
        // Clicking a row switches stream and title at once on the same screen.
        assertEquals("World Business", text(p.channelTitleView));
        assertEquals(root + "/hls/worldbiz/master.m3u8", p.streamUrl);
        // After the switch the grid is rebuilt without the new current channel, so News 24 comes
        // first.
        await(() -> p.player.isPlaying() && p.channelList.getChildCount() == 2
                && "News 24".equals(text(p.channelList.getChildAt(0).findViewById(R.id.channelTitle))));
    }

    @Test
    public void verticalSwipesSetBrightnessOnTheLeftAndVolumeOnTheRight() throws Exception {
        // Brightness starts at 51 of 255, that is 0.2, and volume starts at 0.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 51);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        PlayerActivity p = play(news());
        View v = p.playerView;
        // The x position picks the control: a quarter across lands on the left side and three
        // quarters across on the right.
        int w = v.getWidth(), h = v.getHeight();

        swipe(v, w / 4f, h * 0.8f, h * 0.5f);
        // An upward swipe over 30% of the height adds 0.4, taking brightness from 0.2 to 0.6.
        assertEquals(0.6f, p.getWindow().getAttributes().screenBrightness, 0.01f);
        assertEquals(View.VISIBLE, p.gestureOverlay.getVisibility());
        assertEquals("Brightness: 60%", text(p.gestureTitle));

        swipe(v, w * 0.75f, h * 0.8f, h * 0.5f);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The same swipe on the right raises volume from 0 to 0.4 of the stream's maximum,
        // rounded.
        assertEquals(Math.round(0.4f * max), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(text(p.gestureTitle).startsWith("Volume: "));
        idleFor(1500);
        // The gesture overlay hides 1.5 s after the last swipe.
        assertEquals(View.GONE, p.gestureOverlay.getVisibility());
    }

    @Test
    public void failingStreamRetriesThenShowsOfflinePanelWhoseRetryReloads() throws Exception {
        // The late stream is not on the server yet, so every load fails.
        PlayerActivity p = Robolectric.buildActivity(PlayerActivity.class, intent("late/master.m3u8", "Late", "News")).setup().get();
        // Each pass moves fake time by a second and sleeps 20 ms so background loads can fail and
        // be retried; 200 passes bound the wait.
        for (int i = 0; i < 200 && p.offlineLayout.getVisibility() != View.VISIBLE; i++) {
            idleFor(1000);
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, p.offlineLayout.getVisibility());
        // The offline panel appears after exactly ten reload attempts.
        assertEquals(10, p.reloadAttempts);

        // Adding a late channel to the server data lets the stream load; retry hides the panel at
        // once and reloads.
        Server.data.getJSONArray("channels").put(new JSONObject().put("id", "late"));
        p.offlineRetryButton.performClick();
        assertEquals(View.GONE, p.offlineLayout.getVisibility());
        await(() -> p.player.isPlaying());
    }

    @Test
    public void leavingAMovieSavesItsPositionAndReopeningResumesWithTheHint() throws Exception {
        ActivityController<PlayerActivity> first = Robolectric.buildActivity(PlayerActivity.class, movie()).setup();
        await(() -> first.get().player.isPlaying());
        // After thirty seconds of fake playback, pausing saves the position under stream_pos_ plus
        // the stream's key.
        idleFor(30000);
        first.pause();
        String key = "stream_pos_" + AppConstants.streamKey(root + "/hls/longroad/master.m3u8");
        assertEquals(30000, AppConstants.getPreferences(app).getLong(key, 0), 999);

        // Reopening the same movie seeks to the saved position, within a second.
        PlayerActivity p = play(movie());
        assertEquals(AppConstants.getPreferences(app).getLong(key, 0), p.player.getPosition(), 999);
        assertEquals(View.VISIBLE, p.resumeHint.getVisibility());
        // The hint shows the resume point as mm:ss and is gone 1.6 s later.
        assertEquals("Resuming from 00:30", text(p.resumeHintText));
        idleFor(1600);
        assertEquals(View.GONE, p.resumeHint.getVisibility());

    }

    @Test
    public void vipStreamIsNotLoadedAndAVpnBlocksTheScreen() throws Exception {
        PlayerActivity vip = Robolectric.buildActivity(PlayerActivity.class,
                intent("premiumsports/master.m3u8", "Premium Sports [VIP]", "VIP Sports")).setup().get();
        // The VIP stream is not loaded, leaving the player in playback state 1.
        assertEquals(1, vip.player.getPlaybackState());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        // With a VPN transport on the active network, the next screen creates no player and shows
        // a blocking dialog.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        PlayerActivity blocked = Robolectric.buildActivity(PlayerActivity.class, news()).setup().get();
        assertNull(blocked.player);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's positive button closes the screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(blocked.isFinishing());
    }

    @Test
    public void leavingWithTheFloatingPlayerPlaysOnInItsWindowAndFullScreenResumesThere() throws Exception {
        AppConstants.getPreferences(app).edit().putBoolean("enable_floating_player", true).commit();
        // The preference and the overlay permission are set before the screen starts.
        ShadowSettings.setCanDrawOverlays(true);
        // channel_id 5 is carried through the floating service to the landscape screen.
        ActivityController<PlayerActivity> screen = Robolectric.buildActivity(PlayerActivity.class, movie().putExtra("channel_id", 5)).setup();
        await(() -> screen.get().player.isPlaying());
        idleFor(20000);
        // Robolectric's clock also moves 15 ms with each animation frame, so playback may be past 20 s.
        long position = screen.get().player.getPosition();
        assertTrue(position >= 20000);
        // Leaving the screen finishes it and starts the floating service with the floating start
        // action and the exact position.
        screen.userLeaving();
        assertTrue(screen.get().isFinishing());
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("com.zaltatix.mobile.devcode.action.START_FLOATING", start.getAction());
        assertEquals(position, start.getLongExtra("seek_position", 0));

        // The service is built from that intent and given one start command.
        ServiceController<FloatingPlayerService> service = Robolectric.buildService(FloatingPlayerService.class, start).create().startCommand(0, 1);
        FloatingPlayerService floating = service.get();
        await(() -> floating.player.isPlaying());
        assertTrue(FloatingPlayerService.isRunning);
        // The floating player resumes where the screen stopped, within a second, and shows the
        // title.
        assertEquals(position, floating.player.getPosition(), 999);
        assertEquals("The Long Road", text(floating.floatingView.findViewById(R.id.txtFloatingTitle)));

        idleFor(10000);
        long floatingPosition = floating.player.getPosition();
        // Full screen stops the service by itself; destroying the service clears isRunning and
        // sets its player to null.
        floating.floatingView.findViewById(R.id.btnFloatingFullscreen).performClick();
        assertTrue(shadowOf(floating).isStoppedBySelf());
        service.destroy();
        assertFalse(FloatingPlayerService.isRunning);
        assertNull(floating.player);
        // Full screen opens LandscapeActivity with the channel id and the floating player's
        // position.
        Intent full = shadowOf(app).getNextStartedActivity();
        assertEquals(LandscapeActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(5, full.getIntExtra("channel_id", 0));
        assertEquals(floatingPosition, full.getLongExtra("seek_position", 0));

        LandscapeActivity landscape = Robolectric.buildActivity(LandscapeActivity.class, full).setup().get();
        // The landscape screen passes these on to the player, which resumes there with a hint
        // formatted by formatTime.
        PlayerActivity p = play(shadowOf(landscape).getNextStartedActivity());
        assertEquals("Resuming from " + PlayerActivity.formatTime(floatingPosition), text(p.resumeHintText));
        assertEquals(floatingPosition, p.player.getPosition(), 999);
    }

    @Test
    public void floatingWindowKeepsAVipStreamLockedWithoutASubscription() throws Exception {
        AppConstants.getPreferences(app).edit().putBoolean("enable_floating_player", true).commit();
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<PlayerActivity> screen = Robolectric.buildActivity(PlayerActivity.class,
                intent("premiumsports/master.m3u8", "Premium Sports [VIP]", "VIP Sports")).setup();
        // Leaving a VIP stream still starts the floating service, which stops itself at once
        // without a player or window.
        screen.userLeaving();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("com.zaltatix.mobile.devcode.action.START_FLOATING", start.getAction());
        FloatingPlayerService floating = Robolectric.buildService(FloatingPlayerService.class, start).create().startCommand(0, 1).get();
        assertTrue(shadowOf(floating).isStoppedBySelf());
        assertNull(floating.player);
        assertNull(floating.floatingView);
    }

    @Test
    public void landscapeActivityForwardsItsExtrasToThePlayer() {
        LandscapeActivity landscape = Robolectric.buildActivity(LandscapeActivity.class, news().putExtra("channel_id", 7)).setup().get();
        // LandscapeActivity starts the player with its own extras and then finishes.
        Intent next = shadowOf(landscape).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(root + "/hls/news24/master.m3u8", next.getStringExtra("stream_url"));
        assertEquals(7, next.getIntExtra("channel_id", 0));
        assertTrue(landscape.isFinishing());
    }

    @Test
    public void screenOnResumesPlaybackOnlyWhenAutoPlayIsSet() throws Exception {
        PlayerActivity p = play(news());
        p.player.setPlayWhenReady(false);
        AppConstants.getPreferences(app).edit().putBoolean("auto_play_on_screen_on", false).commit();
        // With auto_play_on_screen_on false, a screen-on broadcast leaves the paused player
        // paused; once it is set to true, the same broadcast resumes playback.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(p.player.isPlaying());
        AppConstants.getPreferences(app).edit().putBoolean("auto_play_on_screen_on", true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(p.player.isPlaying());
    }
}
