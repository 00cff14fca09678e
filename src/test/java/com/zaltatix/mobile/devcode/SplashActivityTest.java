/*
 * Robolectric tests that drive SplashActivity against a local server started fresh before each
 * test, whose base URL is written into the server_url preference before any activity is built.
 * Each test steers the outcome by editing preferences, changing Server state (maintenance,
 * subscriptions, channel data) or shaping the ConnectivityManager shadow, then waits with await
 * until either the error panel shows or another activity is started. The shared helpers open the
 * activity with notification permission already granted, join the three error labels into one
 * string, and click Retry while checking that the panels swap. Preferences persist between
 * launches within a test, which the two-launch tests rely on.
 */
package com.zaltatix.mobile.devcode;

import static com.zaltatix.mobile.devcode.ManagePlaylistsActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zaltatix.mobile.devcode.database.AppDatabase;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import server.Server;
import unnamed.AppConstants;
import unnamed.NetworkClient;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The tests steer the activity only through this preferences file, so its name must match the
     * one the activity reads.
     */
    final SharedPreferences prefs = app.getSharedPreferences("iptv_preferences", 0);
    /**
     * Its shadow lets a test remove the active network or add VPN transport before the activity
     * starts.
     */
    final ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    String base;

    @Before
    public void setUp() throws Exception {
        // A new server for every test; its URL is stored before launch so the very first sync
        // already targets it.
        base = Server.start(0);
        prefs.edit().putString("server_url", base).commit();
    }

    @After
    public void tearDown() {
        // Runs even when a test fails midway, so the next test can start its own server.
        Server.stop();
    }

    SplashActivity splash() {
        // Granting POST_NOTIFICATIONS up front means no permission request holds up startup; only
        // the first-run test leaves it ungranted to cover that path.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    static String text(SplashActivity s) {
        // Joins badge, title and message with "|", so a test can match a whole panel in one
        // assertion, for example "MAINTENANCE MODE|Server Under Maintenance|...".
        return s.errorBadge.getText() + "|" + s.errorTitle.getText() + "|" + s.errorMessage.getText();
    }

    /** Clicks Retry: the status view returns at once, then waits for the new error panel. */
    static void retryUntil(SplashActivity s, String badge) throws Exception {
        s.retryButton.performClick();
        // Checked right after the click, before any background reply, so the activity must switch
        // back to the status view synchronously.
        assertEquals(View.VISIBLE, s.bottomLayout.getVisibility());
        assertEquals(View.GONE, s.errorLayout.getVisibility());
        // Matching the expected badge keeps the previous error's panel, still holding old text,
        // from ending the wait early.
        await(() -> s.errorLayout.getVisibility() == View.VISIBLE && text(s).startsWith(badge));
    }

    @Test
    public void mainStartsSplashAndFinishes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity only forwards: it must start SplashActivity and finish itself.
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void firstRunAsksPermissionOnceThenSyncsIntoDatabaseAndOpensHome() throws Exception {
        // Built without splash(), so the permission is still ungranted and the activity's request
        // is recorded by the shadow.
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(first).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        // Takes the permission dialog's intent off the queue, so the next started activity read
        // below is the real next screen.
        shadowOf(first).getNextStartedActivity(); // the system permission dialog
        // -1 is PERMISSION_DENIED: even a refusal must let the sync run and Home open.
        first.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        await(() -> shadowOf(first).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());
        // The server's channels are stored in the database: 7 rows, the first titled "News 24".
        assertEquals(7, AppDatabase.getInstance(app).channelDao().getAll().size());
        assertEquals("News 24", AppDatabase.getInstance(app).channelDao().getAll().get(0).title);

        // An empty channel array makes the next sync report 0 records, which the activity treats
        // as fatal.
        Server.data.put("channels", new JSONArray());
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Having asked once, the second launch does not ask again even though the permission was
        // denied.
        assertNull(shadowOf(second).getLastRequestedPermission());
        await(() -> second.errorLayout.getVisibility() == View.VISIBLE);
        assertEquals("Server returned 0 channel records. Application cannot run without server data.", second.errorMessage.getText().toString());
        // On that error no Home screen is started.
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void errorsShowTheirPanelsRetrySyncsAgainAndExitCloses() throws Exception {
        // A wrong api_key gives the handshake panel; removing it below lets the default key work
        // on later retries.
        prefs.edit().putString("api_key", "wrong").commit();
        SplashActivity s = splash();
        await(() -> s.errorLayout.getVisibility() == View.VISIBLE);
        assertTrue(text(s).startsWith("SECURITY HANDSHAKE FAILED|Handshake Error|"));

        prefs.edit().remove("api_key").commit();
        // Maintenance is reported only once the handshake succeeds, and the message comes from the
        // server's data with a fixed suffix appended.
        Server.setMaintenance(true);
        retryUntil(s, "MAINTENANCE MODE");
        assertEquals("MAINTENANCE MODE|Server Under Maintenance|" + Server.data.getJSONObject("maintenance").getString("message")
                + "\n\nServer data sync is currently disabled.", text(s));

        Server.setMaintenance(false);
        // Appending /v2 sends requests to a path the server rejects, and the server's reply text
        // is shown as the message.
        prefs.edit().putString("server_url", base + "/v2").commit();
        retryUntil(s, "SERVER SYNC ERROR");
        assertEquals("SERVER SYNC ERROR|Unable to Connect to Server|Unknown endpoint: v2", text(s));

        // With no active network the activity reports missing internet without contacting the
        // server.
        shadowOf(cm).setActiveNetworkInfo(null);
        retryUntil(s, "NO INTERNET CONNECTION");
        assertEquals("Internet Required", s.errorTitle.getText().toString());

        // Exit only finishes the activity; no other screen is opened.
        s.exitButton.performClick();
        assertTrue(s.isFinishing());
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    @Test
    public void vpnShowsItsPanelAndStartsNoSync() throws Exception {
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        // Marks the active network as a VPN before the activity checks it.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // Records the shared executor's task count so the test can prove no network work was
        // queued.
        long tasks = ((ThreadPoolExecutor) NetworkClient.executor).getTaskCount();
        SplashActivity s = splash();
        // Draining the main looper is enough: the VPN panel is shown synchronously, so no await is
        // needed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, s.errorLayout.getVisibility());
        assertEquals(View.GONE, s.bottomLayout.getVisibility());
        assertTrue(text(s).startsWith("VPN DETECTED - ACCESS RESTRICTED|VPN Usage Prohibited|"));
        // An unchanged count shows the VPN check stops startup before any request is made.
        assertEquals(tasks, ((ThreadPoolExecutor) NetworkClient.executor).getTaskCount());
    }

    @Test
    public void loggedInSessionIsCheckedRefusedShowsReasonAcceptedOpensHome() throws Exception {
        // A stored login is checked with the server at startup; this email is refused.
        prefs.edit().putBoolean("is_logged_in", true).putString("user_email", "blocked@example.com").commit();
        SplashActivity s = splash();
        await(() -> s.errorLayout.getVisibility() == View.VISIBLE);
        assertEquals("Your account has been suspended. Please contact support.", s.errorMessage.getText().toString());
        // The refusal removes the login flag, so the stored session is dropped.
        assertFalse(prefs.contains("is_logged_in"));

        // Storing a login again and retrying reuses the same activity; an accepted check shows a
        // welcome, syncs channels and opens Home.
        prefs.edit().putBoolean("is_logged_in", true).putString("user_email", "viewer@example.com").commit();
        s.retryButton.performClick();
        await(() -> shadowOf(s).peekNextStartedActivity() != null);
        assertTrue(s.statusText.getText().toString().startsWith("Welcome Vera Viewer"));
        Intent home = shadowOf(s).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(7, AppDatabase.getInstance(app).channelDao().getAll().size());
    }

    @Test
    public void userAcceptedByNameIsKnownByEmailNextAndALostSubscriptionLocksVipAtOnce() throws Exception {
        Server.setSubscription("Ada Moreno", true);
        // The session is known only by name; the accepted reply carries the email, which is stored
        // for later checks.
        prefs.edit().putBoolean("is_logged_in", true).putString("user_name", "Ada Moreno").commit();
        SplashActivity first = splash();
        await(() -> shadowOf(first).peekNextStartedActivity() != null);
        shadowOf(first).getNextStartedActivity();
        assertEquals("ada.moreno@example.com", prefs.getString("user_email", null));
        assertTrue(AppConstants.hasVipAccess(app));

        // With the subscription ended, the very next launch revokes VIP access during its own
        // startup check.
        Server.setSubscription("Ada Moreno", false);
        SplashActivity second = splash();
        await(() -> shadowOf(second).peekNextStartedActivity() != null);
        assertEquals("Welcome Ada Moreno - no active subscription", second.statusText.getText().toString());
        assertFalse(AppConstants.hasVipAccess(app));
    }

    @Test
    public void sessionCheckThatCannotDecryptShowsItsSecurityErrorFromTheMainThread() throws Exception {
        // A wrong shared_secret leaves the activity unable to decrypt the session reply.
        prefs.edit().putBoolean("is_logged_in", true).putString("user_email", "viewer@example.com").putString("shared_secret", "wrong").commit();
        SplashActivity s = splash();
        await(() -> s.errorLayout.getVisibility() == View.VISIBLE);
        // A thread-safe list, because the watcher records whichever thread writes the text while
        // the test thread reads the list.
        List<Thread> writers = new CopyOnWriteArrayList<>();
        s.errorMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                writers.add(Thread.currentThread());
            }
        });
        // The watcher is added after the first error, so only writes made by this retry are
        // recorded.
        retryUntil(s, "SERVER SYNC ERROR");
        assertEquals("Security Error: Decryption failed.", s.errorMessage.getText().toString());
        // The list holds just the main thread: during the retry the message was set once and only
        // from the UI thread.
        assertEquals(List.of(Looper.getMainLooper().getThread()), writers);
    }
}
