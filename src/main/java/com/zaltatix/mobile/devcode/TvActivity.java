/*
 * Shows every channel from the database in a three-column grid, but shows a non-cancelable dialog
 * while a VPN is active. onCreate runs the VPN check before setting the content view, so a blocked
 * start shows only the dialog and leaves the views, DAO and adapter null. onResume repeats the
 * check each time the screen returns to the foreground, and isVpnBlocked reuses a dialog that is
 * still showing rather than stacking a second one.
 */
package com.zaltatix.mobile.devcode;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltatix.mobile.devcode.database.AppDatabase;

import unnamed.AppDialog;
import unnamed.BaseActivity;
import unnamed.ChannelAdapter;
import unnamed.ChannelDao;
import unnamed.ChannelSelectHandler;
import unnamed.DialogBuilder;
import unnamed.DialogParams;
import unnamed.ExitClickListener;
import unnamed.VpnDetector;

public class TvActivity extends BaseActivity {

    public ChannelAdapter gridAdapter;
    public RecyclerView channelGrid;
    public ChannelDao channelDao;
    public AppDialog vpnDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An early return here leaves channelGrid, channelDao and gridAdapter null for the rest of
        // this activity's life.
        if (isVpnBlocked()) return;

        setContentView(R.layout.activity_tv);

        // Initialize views
        channelGrid = findViewById(R.id.rvTvGrid);

        // Initialize DB DAO
        channelDao = AppDatabase.getInstance(this).channelDao();

        // Setup adapter
        gridAdapter = new ChannelAdapter(this, channelDao.getAll(), new ChannelSelectHandler(this));
        // The channel list is read once in onCreate; nothing shown reloads it when the screen
        // resumes.
        channelGrid.setLayoutManager(new GridLayoutManager(this, 3));
        channelGrid.setAdapter(gridAdapter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The check runs again on each return to the foreground. The result is ignored; only the
        // dialog matters, and one still showing is not shown twice.
        isVpnBlocked();
    }

    /**
     * Returns true whenever a VPN is active, whether it shows a new dialog or finds one already
     * showing.
     */
    public final boolean isVpnBlocked() {
        if (VpnDetector.isVpnActive(this)) {
            if (vpnDialog != null && vpnDialog.isShowing()) return true;
            DialogBuilder builder = new DialogBuilder(this).setTitle("⚠️ VPN Detected");
            DialogParams params = builder.params;
            params.message = "VPN usage is strictly prohibited on OTT KING.\nPlease disconnect your VPN.";
            // Marked not cancelable, leaving the Exit button as the way out of the dialog.
            params.cancelable = false;
            builder.setPositiveButton("Exit", new ExitClickListener(this, 1));
            vpnDialog = builder.show();
            return true;
        }
        return false;
    }
}
