/*
 * Robolectric tests of the playlist screen's M3U import against the test server's /m3u files. A
 * good import stores and lists its channels; bad input is refused with a toast and leaves the
 * database empty. The await helper here is shared with the other screen tests, and importM3u
 * drives the add dialog the way a user would.
 */
package com.zaltatix.mobile.devcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltatix.mobile.devcode.database.AppDatabase;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Server;
import unnamed.ChannelItem;

@RunWith(RobolectricTestRunner.class)
public class ManagePlaylistsActivityTest {
    /** Runs the main looper until condition holds (at most ~10 s). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // The condition is tested before each pass, so one already true costs no wait. Each pass
        // idles the main looper to run posted results, then sleeps 50 ms for background threads;
        // 200 passes give about 10 s.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Checked once more so that a timeout fails the test here instead of letting it run on.
        assertTrue(condition.getAsBoolean());
    }

    @After
    public void tearDown() {
        Server.stop();
    }

    /** Opens the import dialog from the add button, fills it and presses Import. */
    static Dialog importM3u(ManagePlaylistsActivity screen, String name, String url) {
        // The dialog opened by the add button is the latest one Robolectric recorded.
        screen.addPlaylistButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etPlaylistName)).setText(name);
        ((EditText) dialog.findViewById(R.id.etM3uUrl)).setText(url);
        // Returned without waiting; callers check whether the dialog closes or refill its fields.
        dialog.findViewById(R.id.btnImportM3u).performClick();
        return dialog;
    }

    @Test
    public void importStoresListsAndOpensPlaylist() throws Exception {
        // Playlist files and streams live at the server root, so /api is cut off.
        String root = Server.start(0).replace("/api", "");
        ManagePlaylistsActivity screen = Robolectric.buildActivity(ManagePlaylistsActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.emptyView.getVisibility());

        Dialog dialog = importM3u(screen, "Sports", root + "/m3u/sample.m3u");
        // A successful import closes the dialog, and the toast counts the three channels found.
        await(() -> !dialog.isShowing());
        assertEquals("Playlist 'Sports' added successfully (3 channels)", ShadowToast.getTextOfLatestToast());
        int stored = 0;
        for (ChannelItem c : AppDatabase.getInstance(screen).channelDao().getAll()) {
            // Counts rows from this import that have a title and a stream URL on the test server.
            if ("Sports".equals(c.playlistName) && c.title.length() > 0 && c.streamUrl.startsWith(root)) stored++;
        }
        assertEquals(3, stored);
        // Idle so that the list refresh posted after saving reaches the RecyclerView.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, screen.emptyView.getVisibility());
        View row = screen.playlistRecycler.getChildAt(0);
        assertEquals("Sports", ((TextView) row.findViewById(R.id.txtPlaylistName)).getText().toString());
        assertEquals("3 channels", ((TextView) row.findViewById(R.id.txtPlaylistCount)).getText().toString());

        row.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), open.getComponent().getClassName());
        // The player gets the playlist name as its filter, and its stream_url is an HLS path on
        // the server.
        assertEquals("Sports", open.getStringExtra("playlist_filter"));
        assertTrue(open.getStringExtra("stream_url").startsWith(root + "/hls/"));
    }

    @Test
    public void importRefusesEmptyFieldsAndEmptyPlaylistAndBackCloses() throws Exception {
        String root = Server.start(0).replace("/api", "");
        ManagePlaylistsActivity screen = Robolectric.buildActivity(ManagePlaylistsActivity.class).setup().get();
        Dialog dialog = importM3u(screen, "", root + "/m3u/sample.m3u");
        // The empty name is refused at once, and the dialog stays open for the retry below.
        assertEquals("Please enter a playlist name and M3U URL", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.etPlaylistName)).setText("Empty");
        ((EditText) dialog.findViewById(R.id.etM3uUrl)).setText(root + "/m3u/empty.m3u");
        dialog.findViewById(R.id.btnImportM3u).performClick();
        await(() -> "No valid stream channels found in M3U playlist.".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed import the button is enabled again and no playlist is listed.
        assertTrue(dialog.findViewById(R.id.btnImportM3u).isEnabled());
        assertTrue(screen.playlists.isEmpty());

        screen.backButton.performClick();
        assertTrue(screen.isFinishing());
        // Neither refused import stored any channel.
        assertTrue(AppDatabase.getInstance(screen).channelDao().getAll().isEmpty());
    }
}
