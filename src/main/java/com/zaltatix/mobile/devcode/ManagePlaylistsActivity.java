/*
 * Lists the saved custom playlists in a vertical RecyclerView, each paired with a channel count
 * taken from the channel database. onCreate binds the views, the click listeners and the layout
 * manager, then calls refreshPlaylists. onResume calls refreshPlaylists again, so on first start
 * it runs twice and afterwards it runs on every return to the screen. Each refresh reloads the
 * entries, recounts them, switches between the empty panel and the list, and installs a new
 * adapter over the playlists field.
 */
package com.zaltatix.mobile.devcode;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zaltatix.mobile.devcode.database.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionClickListener;
import unnamed.AppConstants;
import unnamed.BaseActivity;
import unnamed.ChannelClickAction;
import unnamed.ChannelDao;
import unnamed.ChannelItem;
import unnamed.NotificationAdapter;
import unnamed.PlaylistEntry;

/**
 * Activity to manage custom playlists.
 */
public class ManagePlaylistsActivity extends BaseActivity {

    public ImageView backButton;
    public RecyclerView playlistRecycler;
    public LinearLayout emptyView;
    public FloatingActionButton addPlaylistButton;
    /**
     * Replaced as a whole on each refresh; the adapter built in refreshPlaylists holds this same
     * list instance.
     */
    public ArrayList<PlaylistEntry> playlists = new ArrayList<>();
    /**
     * Set in onCreate before the first refresh; while it is null, refreshPlaylists counts against
     * an empty channel list.
     */
    public ChannelDao playlistDao;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_playlists);

        // Initialize DB DAO
        playlistDao = AppDatabase.getInstance(this).channelDao();

        // Init views
        backButton = findViewById(R.id.btnBackPlaylistsActivity);
        playlistRecycler = findViewById(R.id.rvCustomPlaylists);
        emptyView = findViewById(R.id.layoutEmptyPlaylists);
        addPlaylistButton = findViewById(R.id.fabAddPlaylist);

        // Back button listener
        backButton.setOnClickListener(new ActionClickListener(this, 0));

        // Setup RecyclerView
        playlistRecycler.setLayoutManager(new LinearLayoutManager(this));

        // Setup FAB listener
        addPlaylistButton.setOnClickListener(new ActionClickListener(this, 1));

        // Initial load
        refreshPlaylists();
    }

    /**
     * Safe to call repeatedly because it rebuilds all state from storage and the database rather
     * than updating in place.
     */
    public final void refreshPlaylists() {
        // Load saved custom playlists
        playlists = AppConstants.loadPlaylists(this);

        // Fetch real counts from database
        List<ChannelItem> allChannels = (playlistDao != null) ? playlistDao.getAll() : new ArrayList<>();
        // Nested scan: each playlist walks the whole channel list, so the work grows with
        // playlists times channels.
        for (PlaylistEntry playlist : playlists) {
            int count = 0;
            for (ChannelItem item : allChannels) {
                // Matching ignores case, so a channel tagged "sports" counts toward a playlist
                // named "Sports"; null items and null names are skipped.
                if (item != null && item.playlistName != null && item.playlistName.equalsIgnoreCase(playlist.name)) {
                    count++;
                }
            }
            // Keep the stored count when no channels match
            playlist.count = count > 0 ? count : playlist.count;
        }

        // An empty list shows the placeholder panel and hides the RecyclerView entirely; otherwise
        // the reverse.
        if (playlists.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            playlistRecycler.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            playlistRecycler.setVisibility(View.VISIBLE);
        }

        // A fresh adapter and click action are created on every refresh and replace whatever
        // adapter was set before.
        ChannelClickAction clickAction = new ChannelClickAction(this, 17);
        NotificationAdapter adapter = new NotificationAdapter();
        adapter.context = this;
        adapter.items = playlists;
        adapter.clickAction = clickAction;
        playlistRecycler.setAdapter(adapter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshPlaylists();
    }
}
