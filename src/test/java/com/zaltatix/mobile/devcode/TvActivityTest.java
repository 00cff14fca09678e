/*
 * Tests TvActivity against a local test server that each test may start and tearDown always stops.
 * The first test stores four channels whose stream and logo URLs point at that server and waits
 * until the fourth logo has loaded. It then checks the three-column grid and the PlayerActivity
 * intent sent by a tile click. The second test marks the active network as VPN and expects no
 * grid, only a dialog whose positive button finishes the activity.
 */
package com.zaltatix.mobile.devcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltatix.mobile.devcode.database.AppDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import server.Server;
import unnamed.ChannelItem;

@RunWith(RobolectricTestRunner.class)
public class TvActivityTest {
    @After
    public void tearDown() {
        // Runs after every test so no server outlives the test that started it.
        Server.stop();
    }

    @Test
    public void gridListsEveryChannelInThreeColumnsAndOpensPlayer() throws Exception {
        // start(0) returns the server's API base; dropping "/api" leaves the root under which the
        // hls and logo paths are requested.
        String root = Server.start(0).replace("/api", "");
        String[] colors = {"FF0000", "00FF00", "0000FF", "FFFF00"};
        for (String c : colors) {
            // The rows go into the app database before the activity is built, in insertion order,
            // so grid positions 0 to 3 follow the colors array.
            AppDatabase.getInstance(RuntimeEnvironment.getApplication()).channelDao().insert(new ChannelItem(
                    "Ch " + c, root + "/hls/" + c + "/master.m3u8", root + "/logo/" + c + ".png", "News", "News", false, "hls", "HD"));
        }
        TvActivity tv = Robolectric.buildActivity(TvActivity.class).setup().get();
        // Logos load asynchronously; polling until the last tile's logo has a drawable also means
        // the grid has at least four children.
        ManagePlaylistsActivityTest.await(() -> ((ImageView) tv.channelGrid.getChildAt(3).findViewById(R.id.channelLogo)).getDrawable() != null);
        assertEquals(4, tv.channelGrid.getChildCount());
        View first = tv.channelGrid.getChildAt(0);
        // Three columns: tiles 0 and 2 share a row top, and tile 3 starts a lower row. Tile 2 is
        // the third inserted channel, 0000FF.
        assertEquals(first.getTop(), tv.channelGrid.getChildAt(2).getTop());
        assertTrue(tv.channelGrid.getChildAt(3).getTop() > first.getTop());
        assertEquals("Ch 0000FF", ((TextView) tv.channelGrid.getChildAt(2).findViewById(R.id.channelTitle)).getText().toString());

        // Tile 1 is the second channel (00FF00). Its click must pass title, stream URL and a
        // positive database id to PlayerActivity.
        tv.channelGrid.getChildAt(1).performClick();
        Intent play = shadowOf(tv).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("Ch 00FF00", play.getStringExtra("stream_title"));
        assertEquals(root + "/hls/00FF00/master.m3u8", play.getStringExtra("stream_url"));
        assertTrue(play.getIntExtra("channel_id", 0) > 0);
    }

    @Test
    public void vpnShowsOnlyTheBlockingDialogWhoseExitCloses() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        // The VPN transport is set on the active network before the activity is created, so the
        // check during setup sees it.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);

        TvActivity tv = Robolectric.buildActivity(TvActivity.class).setup().get();
        // channelGrid stays null, so under VPN the activity never builds its grid.
        assertNull(tv.channelGrid);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work queued by the dialog click before isFinishing is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(tv.isFinishing());
    }
}
