/*
 * Gates app start: an optional one-time notification permission request, a VPN check, then either
 * a session check for logged-in users or a background content sync. When the permission dialog is
 * shown, onCreate returns early and onRequestPermissionsResult resumes with checkAndSync, so the
 * check runs once on either path. checkAndSync resets the panels before each attempt, which lets
 * it serve again after an error. showError hides the bottom panel and fills the error panel by
 * matching the message text, and onResume re-runs the VPN check on each return.
 */
package com.zaltatix.mobile.devcode;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltatix.mobile.devcode.database.AppDatabase;

import unnamed.ActivityHolder;
import unnamed.BaseActivity;
import unnamed.CallbackAdapter;
import unnamed.ChannelDao;
import unnamed.NetworkClient;
import unnamed.NoticeCallback;
import unnamed.PermissionUtils;
import unnamed.SessionHelper;
import unnamed.SplashClickListener;
import unnamed.SyncTask;
import unnamed.VpnDetector;

/**
 * Splash screen that checks for a VPN, starts the server sync and shows
 * an error panel when something goes wrong.
 */
public class SplashActivity extends BaseActivity {
    public LinearLayout bottomLayout;
    public LinearLayout errorLayout;
    public TextView statusText;
    public TextView errorBadge;
    public TextView errorTitle;
    public TextView errorMessage;
    public TextView retryButton;
    public TextView exitButton;
    public ImageView errorIcon;
    public ChannelDao contentDao;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Initialize DB DAO
        contentDao = AppDatabase.getInstance(getApplicationContext()).channelDao();

        // Views mapping
        bottomLayout = findViewById(R.id.layoutSplashBottom);
        errorLayout = findViewById(R.id.layoutSplashError);
        statusText = findViewById(R.id.txtSplashStatus);
        errorBadge = findViewById(R.id.txtSplashErrorBadge);
        errorTitle = findViewById(R.id.txtSplashErrorTitle);
        errorMessage = findViewById(R.id.txtSplashErrorMessage);
        retryButton = findViewById(R.id.btnSplashRetry);
        exitButton = findViewById(R.id.btnSplashExit);
        errorIcon = findViewById(R.id.imgSplashErrorIcon);

        // findViewById returns null when the layout lacks an id, so every view is null-checked
        // before use.
        if (retryButton != null) {
            retryButton.setOnClickListener(new SplashClickListener(this, 0));
        }
        if (exitButton != null) {
            exitButton.setOnClickListener(new SplashClickListener(this, 1));
        }

        // Ask for permissions only once
        boolean isPermissionsRequested = getSharedPreferences("iptv_preferences", MODE_PRIVATE)
                .getBoolean("is_permissions_requested", false);
        
        // The flag is written before the request, so the dialog is attempted at most once even if
        // the user dismisses it or the process ends before answering.
        if (!isPermissionsRequested) {
            getSharedPreferences("iptv_preferences", MODE_PRIVATE)
                    .edit()
                    .putBoolean("is_permissions_requested", true)
                    .apply();

            // Request System permissions (Notifications)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Notification posting is a runtime permission only from API 33 on; older devices,
                // or ones already granted, go straight to checkAndSync.
                if (PermissionUtils.checkPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    PermissionUtils.requestPermissions(
                            this,
                            new String[]{Manifest.permission.POST_NOTIFICATIONS},
                            2001
                    );
                    return; // Wait for onRequestPermissionsResult to sync
                }
            }
        }

        checkAndSync();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Proceed to sync after user responds to system permissions dialog
        if (requestCode == 2001) {
            // Runs whether the permission was granted or denied; the grant results are not read.
            checkAndSync();
        }
    }

    /**
     * A detected VPN stops here with the error panel, and no sync or session check starts.
     */
    public final void checkAndSync() {
        if (VpnDetector.isVpnActive(this)) {
            showError("VPN_DETECTED");
            return;
        }

        // Undoes what showError hid, so a retry after an error shows the progress panel again.
        if (bottomLayout != null) bottomLayout.setVisibility(View.VISIBLE);
        if (errorLayout != null) errorLayout.setVisibility(View.GONE);
        if (statusText != null) statusText.setText("Connecting to server & syncing latest content...");

        // Check if user is logged in
        SharedPreferences prefs = getSharedPreferences("iptv_preferences", MODE_PRIVATE);
        boolean isLoggedIn = prefs.getBoolean("is_logged_in", false);

        // Login state comes from the same preference file used for the permission flag.
        if (isLoggedIn) {
            // Logged-in users go through the session check
            SessionHelper.verifySession(this, new NoticeCallback(this, 10));
        } else {
            // Otherwise run the content sync in the background
            NetworkClient.execute(new SyncTask(this, contentDao, new ActivityHolder(new CallbackAdapter(this), 16), 1));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only shows the error panel; a session check or sync already started by checkAndSync
        // keeps running.
        if (VpnDetector.isVpnActive(this)) {
            showError("VPN_DETECTED");
        }
    }

    /**
     * Branches are tried in order and the first match wins: VPN, then maintenance, no network,
     * handshake failure, and finally a generic sync error.
     */
    public final void showError(String message) {
        if (bottomLayout != null) bottomLayout.setVisibility(View.GONE);
        // Without an error panel the bottom panel is still hidden, leaving neither visible.
        if (errorLayout == null) return;
        errorLayout.setVisibility(View.VISIBLE);

        // An active VPN overrides any message, so "NO_NETWORK" arriving while a VPN is on still
        // shows the VPN panel.
        if ("VPN_DETECTED".equals(message) || VpnDetector.isVpnActive(this)) {
            if (errorIcon != null) {
                errorIcon.setImageResource(R.drawable.ic_report);
                errorIcon.setColorFilter(Color.parseColor("#EF4444"));
            }
            if (errorBadge != null) {
                errorBadge.setText("VPN DETECTED - ACCESS RESTRICTED");
                errorBadge.setTextColor(Color.parseColor("#EF4444"));
            }
            if (errorTitle != null) errorTitle.setText("VPN Usage Prohibited");
            if (errorMessage != null) {
                errorMessage.setText("VPN, Proxy, or Tunnel services are strictly prohibited on OTT KING.\n\nPlease disconnect your VPN and tap Retry to use the app.");
            }
        } else if (message.contains("MAINTENANCE:")) {
            // Strips the marker to leave the server's text: "MAINTENANCE: Upgrading" becomes
            // "Upgrading", and a bare "MAINTENANCE:" falls back to the default sentence.
            String msg = message.replace("MAINTENANCE:", "").trim();
            if (msg.isEmpty()) {
                msg = "Server is currently under maintenance. Please try again later.";
            }
            if (errorIcon != null) {
                errorIcon.setImageResource(R.drawable.ic_maintenance);
                errorIcon.setColorFilter(Color.parseColor("#F59E0B")); // Amber
            }
            if (errorBadge != null) {
                errorBadge.setText("MAINTENANCE MODE");
                errorBadge.setTextColor(Color.parseColor("#F59E0B"));
            }
            if (errorTitle != null) errorTitle.setText("Server Under Maintenance");
            if (errorMessage != null) errorMessage.setText(msg + "\n\nServer data sync is currently disabled.");
        } else if (message.contains("NO_NETWORK")) {
            if (errorIcon != null) {
                errorIcon.setImageResource(R.drawable.ic_no_network);
                errorIcon.setColorFilter(Color.parseColor("#EF4444")); // Red
            }
            if (errorBadge != null) {
                errorBadge.setText("NO INTERNET CONNECTION");
                errorBadge.setTextColor(Color.parseColor("#EF4444"));
            }
            if (errorTitle != null) errorTitle.setText("Internet Required");
            if (errorMessage != null) errorMessage.setText("Internet connection is required to load up-to-date server data. Cached or offline data is disabled.");
        } else if (message.contains("HANDSHAKE_FAILED")) {
            if (errorIcon != null) {
                errorIcon.setImageResource(R.drawable.ic_settings);
                errorIcon.setColorFilter(Color.parseColor("#EF4444"));
            }
            if (errorBadge != null) {
                errorBadge.setText("SECURITY HANDSHAKE FAILED");
                errorBadge.setTextColor(Color.parseColor("#EF4444"));
            }
            if (errorTitle != null) errorTitle.setText("Handshake Error");
            if (errorMessage != null) errorMessage.setText("Security handshake mismatch between app and server (API key/HMAC signature error).");
        } else {
            if (errorIcon != null) {
                errorIcon.setImageResource(R.drawable.ic_report);
                errorIcon.setColorFilter(Color.parseColor("#EF4444"));
            }
            if (errorBadge != null) {
                errorBadge.setText("SERVER SYNC ERROR");
                errorBadge.setTextColor(Color.parseColor("#EF4444"));
            }
            if (errorTitle != null) errorTitle.setText("Unable to Connect to Server");
            // The fallback puts the raw message text into the body as it arrived.
            if (errorMessage != null) errorMessage.setText(message);
        }
    }
}
