/*
 * One class serves as the click listener for three kinds and as the background Runnable of an
 * import. Kind 1 builds a DropShadowEffect state holding the dialog, progress view and Import
 * button, and gives it to a new kind-2 listener. That listener checks the fields, stores the title
 * in the state, shows progress, disables the button and submits itself, so run() sees the url and
 * state set in onClick. Results return to the main thread through DispatchRunnable.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zaltatix.mobile.devcode.ManagePlaylistsActivity;
import com.zaltatix.mobile.devcode.R;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The playlists screen's buttons: 0 back closes the screen, 1 opens the M3U import dialog, 2 is
 * the dialog's Import: with both fields filled it fetches and parses the M3U off the main thread
 * (run()) and hands the channels to DispatchRunnable 24, a failure to 25.
 */
public final class ActionClickListener implements View.OnClickListener, Runnable {
    public final ManagePlaylistsActivity activity;
    public final int kind;
    /**
     * Set only on the kind-2 listener made by kind 1.
     */
    public DropShadowEffect state;
    /**
     * Written on the main thread in onClick and read by run() on the background thread.
     */
    public String url;

    public ActionClickListener(ManagePlaylistsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 0) {
            activity.finish();
        } else if (kind == 1) {
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_import_m3u, null);
            DropShadowEffect st = new DropShadowEffect();
            st.activity = activity;
            st.first = view.findViewById(R.id.progressImport);
            st.importButton = view.findViewById(R.id.btnImportM3u);
            st.dialog = new DialogBuilder(activity).setTitle("Import M3U Playlist").setView(view)
                    .setNegativeButton("Cancel", null).show();
            ActionClickListener importAction = new ActionClickListener(activity, 2);
            importAction.state = st;
            st.importButton.setOnClickListener(importAction);
        } else {
            AppDialog dialog = (AppDialog) state.dialog;
            String name = ((EditText) dialog.findViewById(R.id.etPlaylistName)).getText().toString().trim();
            url = ((EditText) dialog.findViewById(R.id.etM3uUrl)).getText().toString().trim();
            // The fields are trimmed first, so whitespace alone counts as empty and nothing is
            // fetched.
            if (name.isEmpty() || url.isEmpty()) {
                ToastUtil.showToast(activity, "Please enter a playlist name and M3U URL", R.drawable.ic_report, "#F59E0B", "#F59E0B", Toast.LENGTH_SHORT);
                return;
            }
            state.playlistTitle = name;
            ((View) state.first).setVisibility(View.VISIBLE);
            // With the button disabled, another tap cannot submit a second fetch while this one
            // runs.
            state.importButton.setEnabled(false);
            NetworkClient.execute(this);
        }
    }

    @Override
    public final void run() {
        // try-with-resources closes the response whether parsing succeeds or throws.
        try (Response response = NetworkClient.client.newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx status becomes an IOException and takes the kind-25 path.
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            ArrayList<ChannelItem> list = parseM3u(response.body().string(), state.playlistTitle);
            NetworkClient.runOnMainThread(new DispatchRunnable(24, state, list));
        } catch (Exception e) {
            NetworkClient.runOnMainThread(new DispatchRunnable(25, state, e));
        }
    }

    /**
     * Channels of an M3U text: each "#EXTINF:-1 tvg-logo="L" group-title="G",Title" line and the
     * URL line after it give one channel of playlist (also its category, which the player filters by).
     */
    public static ArrayList<ChannelItem> parseM3u(String text, String playlist) {
        ArrayList<ChannelItem> list = new ArrayList<>();
        ChannelItem item = null;
        // Trimming each line also removes the trailing \r of CRLF files.
        for (String line : text.split("\n")) {
            line = line.trim();
            if (line.startsWith("#EXTINF")) {
                item = new ChannelItem();
                // The title follows the first comma after the last quote: ',Title' after
                // group-title="G" gives "Title"; with no quotes the first comma is used; with no
                // comma the whole line becomes the title.
                item.title = line.substring(line.indexOf(',', Math.max(line.lastIndexOf('"'), 0)) + 1).trim();
                item.logoUrl = attribute(line, "tvg-logo");
                item.group = attribute(line, "group-title");
            } else if (item != null && !line.isEmpty() && !line.startsWith("#")) {
                item.streamUrl = line;
                // group-title is kept in group, but category is always the playlist name.
                item.category = playlist;
                item.playlistName = playlist;
                list.add(item);
                item = null;
            }
        }
        return list;
    }

    public static String attribute(String line, String name) {
        // For tvg-logo="L", start moves past the name, '=' and the quote (length + 2) and the
        // value runs to the next quote; a missing closing quote makes substring throw, which run()
        // passes to kind 25.
        int start = line.indexOf(name + "=\"");
        if (start < 0) return null;
        start += name.length() + 2;
        return line.substring(start, line.indexOf('"', start));
    }
}
