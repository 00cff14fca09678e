/*
 * Robolectric tests of the home screen, driven through its real start path against the local test
 * Server, whose data the tests edit to change what the app syncs. openHome stores the server URL
 * in the app's preferences once, lets the splash screen finish its sync and builds HomeActivity
 * from the intent the splash started; tearDown stops the server after every test. Tests click
 * views, then run the main looper with tab, idle or the shared await, so posted UI work and
 * background results land before each assertion. Row, category and notification counts follow from
 * the server's data set.
 */
package com.zaltatix.mobile.devcode;

import static com.zaltatix.mobile.devcode.ManagePlaylistsActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.zaltatix.mobile.devcode.database.AppDatabase;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import server.Server;
import unnamed.AppConstants;
import unnamed.ChannelItem;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * The application Robolectric creates for each test; its preferences carry server_url between
     * openHome calls within one test.
     */
    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        Server.stop();
    }

    /** Starts the server, lets the splash sync its channels and opens the Home it starts. */
    HomeActivity openHome() throws Exception {
        // A URL already stored, by a test that started the server itself or by an earlier
        // openHome, is kept, so no second server is started.
        if (!AppConstants.getPreferences(app).contains("server_url")) {
            AppConstants.getPreferences(app).edit().putString("server_url", Server.start(0)).commit();
        }
        // Granted up front so the home screen can post the notifications checked in
        // notificationsAreListedAndPostedOnce.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // peek leaves the splash's next intent queued; await keeps idling until the splash has
        // started it.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // Building from that intent gives HomeActivity the same extras the splash passed on.
        return Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * In these tests index 0 is the channel list, 1 the categories and 2 the movies; idling lets
     * the section switch run.
     */
    static void tab(HomeActivity home, int index) {
        home.bottomNav.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsListChannelsCategoriesAndMoviesAndOpenThePlayer() throws Exception {
        HomeActivity home = openHome();
        // Logos load in the background, so the first row's image is awaited before the rows are
        // counted.
        await(() -> ((ImageView) home.contentView.getChildAt(0).findViewById(R.id.channelLogo)).getDrawable() != null);
        assertEquals(7, home.contentView.getChildCount());
        View first = home.contentView.getChildAt(0);
        assertEquals("News 24", text(first, R.id.channelTitle));
        // The subtitle joins category and quality with a bullet.
        assertEquals("News • HD", text(first, R.id.channelSubtitle));
        assertEquals("Live TV", home.sectionTitle.getText().toString());

        // Row 2 is Sports One; clicking it starts the player with the channel's title as
        // stream_title.
        home.contentView.getChildAt(2).performClick();
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("Sports One", play.getStringExtra("stream_title"));
        // The play-first button opens the first channel of the list.
        home.findViewById(R.id.btnHomePlayFirst).performClick();
        assertEquals("News 24", shadowOf(home).getNextStartedActivity().getStringExtra("stream_title"));

        tab(home, 1);
        assertEquals(5, home.contentView.getChildCount());
        assertEquals("News", text(home.contentView.getChildAt(0), R.id.txtPlaylistName));
        // Category rows reuse the playlist row layout, and News holds two channels.
        assertEquals("2 channels", text(home.contentView.getChildAt(0), R.id.txtPlaylistCount));
        await(() -> ((ImageView) home.contentView.getChildAt(0).findViewById(R.id.imgPlaylistLogo)).getDrawable() != null);
        // Opening the second category lists its channels, with Sports One first.
        home.contentView.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sports One", text(home.contentView.getChildAt(0), R.id.channelTitle));

        tab(home, 2);
        assertEquals(2, home.contentView.getChildCount());
        assertEquals("The Long Road", text(home.contentView.getChildAt(0), R.id.channelTitle));
        // Search is opened, then a second tap on the movie tab keeps the search bar showing.
        home.findViewById(R.id.btnHomeSearch).performClick();
        tab(home, 2);
        assertEquals(View.VISIBLE, home.searchBar.getVisibility());
    }

    @Test
    public void syncedChannelWithoutCategoryOrQualityShowsTheFallbacksAndNoNamelessCategory() throws Exception {
        // The server is started here so that the channel at index 3 loses its category and quality
        // before openHome syncs; openHome then keeps this URL.
        AppConstants.getPreferences(app).edit().putString("server_url", Server.start(0)).commit();
        Server.data.getJSONArray("channels").getJSONObject(3).remove("category");
        Server.data.getJSONArray("channels").getJSONObject(3).remove("quality");
        HomeActivity home = openHome();
        assertEquals("Kids Fun", text(home.contentView.getChildAt(3), R.id.channelTitle));
        // Missing values fall back to General and HD.
        assertEquals("General • HD", text(home.contentView.getChildAt(3), R.id.channelSubtitle));
        tab(home, 1);
        // Five categories drop to four: the removed category is gone, and no blank or fallback
        // category takes its place.
        assertEquals(4, home.contentView.getChildCount());
    }

    @Test
    public void searchFiltersShowsEmptyStateAndClears() throws Exception {
        HomeActivity home = openHome();
        home.findViewById(R.id.btnHomeSearch).performClick();
        assertEquals(View.VISIBLE, home.searchBar.getVisibility());
        // The lowercase query matches Sports One among its two rows, so the filter ignores case.
        home.searchInput.setText("sport");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, home.contentView.getChildCount());
        home.searchInput.setText("nothing like this");
        // Asserted without idling, so the empty state is shown while the text changes.
        assertEquals(View.VISIBLE, home.emptyView.getVisibility());
        home.findViewById(R.id.btnHomeSearchClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, home.searchBar.getVisibility());
        assertEquals(View.GONE, home.emptyView.getVisibility());
        // Closing search hides the bar and the empty state and brings back all seven channels.
        assertEquals(7, home.contentView.getChildCount());
    }

    @Test
    public void starredChannelsAreTheFavouritesAndBackReturns() throws Exception {
        HomeActivity home = openHome();
        // Stars row 3, Kids Fun, then opens the favourites view.
        home.contentView.getChildAt(3).findViewById(R.id.channelFavorite).performClick();
        home.findViewById(R.id.btnHomeFavorites).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, home.contentView.getChildCount());
        assertEquals("Kids Fun", text(home.contentView.getChildAt(0), R.id.channelTitle));
        // The database write runs in the background; the fourth stored channel must end up marked
        // favorite.
        await(() -> AppDatabase.getInstance(app).channelDao().getAll().get(3).favorite);

        // In the favourites view the menu button leads back to the tv section with the full list.
        home.findViewById(R.id.btnHomeMenu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("tv", home.currentSection);
        assertEquals(7, home.contentView.getChildCount());
    }

    @Test
    public void notificationsAreListedAndPostedOnce() throws Exception {
        HomeActivity home = openHome();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications load in the background, so loadNotifications is polled until both arrive.
        await(() -> home.loadNotifications().size() == 2);
        home.findViewById(R.id.btnHomeNotifications).performClick();
        assertEquals(2, home.contentView.getChildCount());
        // The order is not fixed, so the two row texts are joined before looking for Movie night.
        assertTrue((text(home.contentView.getChildAt(0), R.id.txtPlaylistName) + text(home.contentView.getChildAt(1), R.id.txtPlaylistName)).contains("Movie night"));
        assertEquals(2, shadowOf(nm).size());
        // The system notification id is the hashCode of the server id, here n2.
        Notification movieNight = shadowOf(nm).getNotification("n2".hashCode());
        // The sub text carries the notification's date, and the small icon depends on its kind,
        // here a movie.
        assertEquals("2026-01-12", movieNight.extras.getString(Notification.EXTRA_SUB_TEXT));
        assertEquals(R.drawable.ic_movie, movieNight.getSmallIcon().getResId());
        nm.cancelAll();
        home.findViewById(R.id.btnHomeRefreshSection).performClick();
        // After cancelAll, a refresh posts nothing again, so each notification is posted only
        // once; the sleep lets the background fetch finish before idling.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(nm).size());

        Server.data.put("notifications", new JSONArray());
        home.refreshNotifications();
        await(() -> home.emptyView.getVisibility() == View.VISIBLE);
        // An empty server list gives the empty state titled No notifications.
        assertEquals("No notifications", text(home.emptyView, R.id.txtHomeEmptyTitle));
        // The empty state's action button returns to the tv section.
        home.findViewById(R.id.btnHomeEmptyAction).performClick();
        assertEquals("tv", home.currentSection);
    }

    @Test
    public void aCategoryCallThatFailsIsReported() throws Exception {
        HomeActivity home = openHome();
        // Stopping the server makes the call started by onDelayedTask fail.
        Server.stop();
        home.onDelayedTask();
        // The failure must be logged under the NetworkClient tag with this exact message.
        await(() -> ShadowLog.getLogsForTag("NetworkClient").stream().anyMatch(log -> log.msg.equals("Background call 0 failed")));
    }

    @Test
    public void noticeIsShownOnceWithItsCopyrightAndStored() throws Exception {
        HomeActivity home = openHome();
        await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(notice).getMessage().toString().endsWith("\n\nCopyright 2026 Live TV. All rights reserved."));
        assertEquals("Welcome to Live TV", AppConstants.getPreferences(app).getString("server_notice_title", null));
        notice.dismiss();

        // Resetting the dialog record makes any dialog from the second home visible. Sleep and
        // idle give one time to appear, yet none does once the title is stored.
        ShadowDialog.reset();
        openHome();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void updatePromptOpensTheApkOnlyWhenNewer() throws Exception {
        HomeActivity home = openHome();
        await(() -> home.overlay.getVisibility() == View.VISIBLE);
        // A newer build offered by the server shows the update overlay with its version.
        assertTrue(text(home.overlay, R.id.txtHomeUpdateMessage).startsWith("Version 1.1 is available."));
        home.findViewById(R.id.btnHomeUpdate).performClick();
        Intent apk = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, apk.getAction());
        // The update button opens the build's apk link with ACTION_VIEW.
        assertTrue(apk.getDataString().endsWith("/apk/live-tv-1.1.apk"));

        // With version_code 1 the offered build is not newer, so a fresh home keeps the overlay
        // hidden.
        Server.data.getJSONObject("update").put("version_code", 1);
        HomeActivity current = openHome();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, current.overlay.getVisibility());
    }

    @Test
    public void reloadVpnDrawerAndExit() throws Exception {
        HomeActivity home = openHome();
        AppDatabase.getInstance(app).channelDao().insert(new ChannelItem("Extra", "u", null, "News", "Live TV", false, "hls", "HD"));
        home.findViewById(R.id.btnHomeReload).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reload rereads the database and picks up the row inserted directly: eight rows instead
        // of seven.
        assertEquals(8, home.contentView.getChildCount());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        // The shadow gives the active network a VPN transport, so the home screen built next shows
        // its VPN banner.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        HomeActivity blocked = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, blocked.banner.getVisibility());
        blocked.findViewById(R.id.btnHomeVpnRetry).performClick();
        // Retry while the VPN remains only repeats the warning as a toast.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("⚠️ VPN is still active"));

        NavigationView drawer = home.findViewById(R.id.navHomeDrawer);
        Class<?>[] screens = {TvActivity.class, ManagePlaylistsActivity.class, SupportActivity.class, WebActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // The menu is clicked before each item so the drawer is open; drawer children 1 to 4
            // start the four screens in that order.
            home.findViewById(R.id.btnHomeMenu).performClick();
            assertEquals(View.VISIBLE, drawer.getVisibility());
            drawer.getChildAt(i + 1).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // Child 5 exits: the home screen finishes and the drawer is no longer shown.
        drawer.getChildAt(5).performClick();
        assertTrue(home.isFinishing());
        assertFalse(drawer.getVisibility() == View.VISIBLE);
    }
}
