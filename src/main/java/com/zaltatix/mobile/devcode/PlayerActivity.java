/*
 * Plays one stream chosen by the launching intent in a full-screen activity, with animated overlay
 * controls and a grid of channels from the local database below the video. onCreate reads the
 * intent, binds the views, builds the player through initializePlayer and wires the listeners.
 * onNewIntent swaps the media on the existing player instead of building a new one. The lifecycle
 * callbacks pause, resume, save the resume position and register or unregister a screen-state
 * receiver, while several main-thread Handlers run timed work: hiding the controls after 4 s,
 * dismissing the seek overlay, and a debounced reload task. Static helpers classify a stream as
 * movie or VIP from its title, group, type, URL and playlist filter, and those results decide the
 * orientation, live versus VOD controls and which channels the grid shows.
 */
package com.zaltatix.mobile.devcode;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zaltatix.mobile.devcode.database.AppDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.ActionBarHandle;
import unnamed.ActivityRef;
import unnamed.AnimatorEndAction;
import unnamed.AppConstants;
import unnamed.AppDialog;
import unnamed.BackPressAction;
import unnamed.BaseActivity;
import unnamed.ChannelAdapter;
import unnamed.ChannelClickAction;
import unnamed.ChannelDao;
import unnamed.ChannelItem;
import unnamed.CheckedChangeAction;
import unnamed.ConnectivityReceiver;
import unnamed.ControlsRunnable;
import unnamed.DelayedAction;
import unnamed.DialogBuilder;
import unnamed.DialogButtonAction;
import unnamed.DialogCloseAction;
import unnamed.DialogParams;
import unnamed.EmptyList;
import unnamed.GestureListener;
import unnamed.ItemComparator;
import unnamed.MediaSourceItem;
import unnamed.PipParamsBuilder;
import unnamed.PlaybackSession;
import unnamed.Player;
import unnamed.PlayerClickListener;
import unnamed.PlayerListener;
import unnamed.PlayerTouchListener;
import unnamed.PlayerUtils;
import unnamed.QualityClickAction;
import unnamed.QualityOption;
import unnamed.ResumeHintHider;
import unnamed.SeekListener;
import unnamed.TrackFormat;
import unnamed.TrackGroupData;
import unnamed.TrackGroupEntry;
import unnamed.TrackSelectionInfo;
import unnamed.TrackSelectorParams;
import unnamed.VpnDetector;
import unnamed.WindowInsetsHelper;

/**
 * View references, playback state and handlers are public fields, read both by these methods and
 * by the static helpers that take the activity. The activity is also handed to helper objects
 * constructed with this, such as PlayerClickListener, SeekListener, PlayerTouchListener and
 * ConnectivityReceiver.
 */
public class PlayerActivity extends BaseActivity {

    /**
     * Milliseconds the controls stay up after showControls or scheduleAutoHide before autoHideTask
     * hides them.
     */
    private static final int AUTO_HIDE_DELAY = 4000;
    /**
     * Two seek taps in the same direction closer than this many milliseconds count as one burst,
     * so the overlay label grows (10 s, 20 s, 30 s) instead of restarting at 10 s.
     */
    private static final long TAP_WINDOW_MS = 800L;
    private static final int SEEK_STEP_SECONDS = 10;
    /**
     * Distance each seek tap actually moves the playhead: 10 × 1000 = 10000 ms. The burst total
     * only changes the overlay text.
     */
    private static final long SEEK_STEP_MS = SEEK_STEP_SECONDS * 1000L;

    /**
     * Null until initializePlayer succeeds, and null again after onDestroy, blockIfVpn or
     * launchFloatingPlayer release it, so most methods test it first.
     */
    public Player player;
    /**
     * Wraps the current player. It is released and recreated whenever initializePlayer builds a
     * new player, and released with the player on destroy or on hand-off to the floating player.
     */
    public PlaybackSession playbackSession;
    /**
     * Index into the list that showSettingsDialog builds, where 0 is the Auto entry. It is clamped
     * back to 0 when the list is shorter than the stored index.
     */
    public int selectedQualityIndex = 0;
    public int resizeMode = 0;

    public long lastPositionMs = 0;
    public long lastDurationMs = 0;

    /**
     * All view references are looked up in onCreate after setContentView, so every one of them
     * stays null when blockIfVpn stops onCreate early.
     */
    public PlayerView playerView;
    public View controlRoot;
    public View topBar;
    public View bottomBar;
    public View centerControls;

    public ImageView playPauseButton;
    public ImageView rewindButton;
    public ImageView forwardButton;
    public ImageView aspectRatioButton;
    public ImageView qualityButton;
    public ImageView pipButton;

    public ImageView fullscreenButton;
    public ImageView backButton;
    public ImageView currentLogo;
    public ImageView favoriteButton;
    public ImageView shareButton;
    public ImageView reportButton;

    public TextView channelTitleView;
    public TextView currentTitleView;
    public TextView currentCategoryView;
    public TextView positionView;
    public TextView durationView;
    public TextView qualityBadge;
    public TextView networkSpeedView;
    public TextView liveIndicator;

    /**
     * The two spinners are shown together by showLoading and reloadStream, and hidden together by
     * resetOverlays.
     */
    public ProgressBar bufferProgressBar;
    public ProgressBar playerBufferingBar;
    public SeekBar seekBar;

    public RecyclerView channelList;
    public ChannelAdapter channelAdapter;
    public ChannelDao channelDao;
    public View streamDetails;
    public View playerContainer;

    /**
     * Running seek totals in seconds for the current tap burst. A tap in one direction zeroes the
     * other direction's total, and hideSeekOverlayTask zeroes both.
     */
    public int forwardBurstSeconds = 0;
    public int rewindBurstSeconds = 0;
    /**
     * Wall-clock time of the latest tap in each direction, compared against TAP_WINDOW_MS to
     * decide whether a new tap extends the burst.
     */
    public long lastForwardTapTime = 0;
    public long lastRewindTapTime = 0;

    public View rewindOverlay;
    public ImageView rewindIcon;
    public TextView rewindText;
    public TextView rewindSubText;

    public View forwardOverlay;
    public ImageView forwardIcon;
    public TextView forwardText;
    public TextView forwardSubText;

    /**
     * Main-thread handler that runs hideSeekOverlayTask after the 850 ms delay set in
     * showSeekOverlay.
     */
    public final Handler overlayHandler =
            new Handler(Looper.getMainLooper());

    /**
     * Ends a seek burst by hiding both bubbles and zeroing the counters, so the next tap after the
     * delay starts again at 10 s.
     */
    public final Runnable hideSeekOverlayTask = () -> {

        if (rewindOverlay != null) {
            rewindOverlay.setVisibility(View.GONE);
        }

        if (forwardOverlay != null) {
            forwardOverlay.setVisibility(View.GONE);
        }

        forwardBurstSeconds = 0;
        rewindBurstSeconds = 0;
    };

    /**
     * readIntent refills these fields on every create and every new intent. Afterwards streamUrl
     * is non-null and non-empty, and streamTitle and streamType are non-null.
     */
    public String streamUrl;
    public String streamTitle;
    public String streamCategory;
    public String streamType;
    public String logoUrl;
    /**
     * playlistFilter drives movie detection and channel filtering. The values "movie", "movies",
     * "favorite" and "all" get special handling; any other value is matched against a channel's
     * category, group or type.
     */
    public String playlistFilter;
    public String playlistTitle;

    /**
     * Channels shown in the grid. Each updateChannelList call replaces this with a new list and
     * hands it to the adapter.
     */
    public ArrayList<ChannelItem> filteredChannels =
            new ArrayList<>();

    public boolean isSeeking = false;
    /**
     * -1 means no channel id was passed. updateChannelList only matches ids above 0, so -1 never
     * hides a channel.
     */
    public int channelId = -1;
    public boolean isFavorite = false;
    /**
     * Set by readIntent through isMovie. It forces landscape, hides the fullscreen button, changes
     * what back does and makes updateControlVisibility show VOD controls.
     */
    public boolean isMovieContent = false;

    /**
     * Hidden by resetOverlays. The retry button gets PlayerClickListener code 15 in onCreate.
     */
    public View offlineLayout;
    public View offlineRetryButton;
    public int errorCount = 0;

    public View resumeHint;
    public ImageView resumeHintIcon;
    public TextView resumeHintText;
    public boolean resumeHandled = false;
    public final ResumeHintHider hideResumeRunnable = new ResumeHintHider(this);

    /**
     * Gesture feedback card filled by showGestureOverlay. It is looked up only when playerView
     * exists, so otherwise it stays null and the gesture helpers return early.
     */
    public View    gestureOverlay;
    public ImageView gestureIcon;
    public TextView  gestureTitle;
    public ProgressBar gestureProgress;

    /**
     * Carries the progress task that initializePlayer posts; onDestroy removes it.
     */
    public final Handler mainHandler =
            new Handler(Looper.getMainLooper());

    /**
     * onDestroy empties this handler with removeCallbacksAndMessages(null), which drops whatever
     * was posted to it.
     */
    public final Handler autoPlayHandler =
            new Handler(Looper.getMainLooper());

    public final Handler autoHideHandler =
            new Handler(Looper.getMainLooper());

    /**
     * Holds the pending hide of the gesture card. showGestureOverlay removes that hide, so a new
     * gesture keeps the card on screen.
     */
    public final Handler gestureHandler =
            new Handler(Looper.getMainLooper());

    /**
     * Fades the gesture card out over 400 ms and sets it GONE only when the fade ends.
     * hideControls reads that visibility to decide whether to fade the control root.
     */
    public final Runnable hideGestureOverlayTask = () -> {
        if (gestureOverlay != null) {
            gestureOverlay.animate()
                    .alpha(0f).setDuration(400)
                    .withEndAction(() -> gestureOverlay.setVisibility(View.GONE));
        }
    };

    /**
     * True while the controls are meant to be showing: showControls sets it and hideControls
     * clears it. scheduleAutoHide and autoHideTask do nothing while it is false.
     */
    public boolean autoHideEnabled = true;

    /**
     * Registered in onResume and unregistered in onPause and onDestroy. Setting it back to null
     * lets the next onResume register a fresh receiver and lets a second unregister be skipped.
     */
    public ConnectivityReceiver screenStateReceiver = null;

    /**
     * Checks the flag and the visibility again when it fires, because the controls may have been
     * hidden by a tap during the 4 s wait.
     */
    public final Runnable autoHideTask = () -> {
        if (autoHideEnabled && controlRoot != null
                && controlRoot.getVisibility() == View.VISIBLE) {
            hideControls();
        }
    };

    /**
     * Counts reloadStream calls that passed their guards; onNewIntent resets it to 0 for each new
     * stream.
     */
    public int reloadAttempts = 0;

    public boolean isReloading = false;

    public final Handler reloadHandler =
            new Handler(Looper.getMainLooper());

    /**
     * Posted by scheduleReload with a 350 ms delay and cancelled by resetOverlays. Its work is
     * carried by DelayedAction with code 7.
     */
    public final DelayedAction reloadTask = new DelayedAction(this, 7);

    /**
     * Posted once from initializePlayer onto mainHandler and removed in onDestroy.
     */
    public final ControlsRunnable progressUpdateTask = new ControlsRunnable(this, 3);

    // ─── Lifecycle ────────────────────────────────────────────────────────────

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The VPN check runs before setContentView, so when it blocks, every view field stays null
        // and the rest of setup, including the player, is skipped. onNewIntent relies on that null
        // to skip its UI work.
        if (blockIfVpn()) return; // Block immediately

        // updateVisibility(false) runs only when the hiddenByApp flag was not already set, and the
        // flag is set before the call.
        if (getActionBarHandle() != null) {
            ActionBarHandle actionBar = getActionBarHandle();
            if (!actionBar.hiddenByApp) {
                actionBar.hiddenByApp = true;
                actionBar.updateVisibility(false);
            }
        }

        // Lets the video draw under a transparent status bar and keeps the screen awake while this
        // window is shown.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_player);

        // The DAO is fetched before updateChannelList runs, because the grid is built from its
        // rows.
        channelDao = AppDatabase.getInstance(this).channelDao();
        try {
            // Asks a running floating player to stop, so the overlay and this activity do not play
            // at the same time. Any failure to reach the service is ignored.
            if (FloatingPlayerService.isRunning) {
                Intent stopIntent = new Intent(this, FloatingPlayerService.class);
                stopIntent.setAction("com.zaltatix.mobile.devcode.action.STOP_FLOATING");
                startService(stopIntent);
            }
        } catch (Exception ignored) {}

        getBackDispatcher().addCallback(this, new BackPressAction(this, 2));

        // readIntent must run before the views are filled and before initializePlayer, because
        // both read the stream fields it sets.
        readIntent();

        playerView          = findViewById(R.id.playerView);
        controlRoot         = findViewById(R.id.playerControlRoot);
        playerContainer     = findViewById(R.id.playerContainer);
        streamDetails       = findViewById(R.id.layoutStreamDetails);
        topBar              = findViewById(R.id.playerTopBar);
        bottomBar           = findViewById(R.id.playerBottomBar);
        centerControls      = findViewById(R.id.centerControlsLayout);
        playPauseButton     = findViewById(R.id.btnPlayPause);
        rewindButton        = findViewById(R.id.btnRewind);
        forwardButton       = findViewById(R.id.btnForward);
        aspectRatioButton   = findViewById(R.id.btnAspectRatio);
        qualityButton       = findViewById(R.id.btnQuality);
        pipButton           = findViewById(R.id.btnPiP);
        fullscreenButton    = findViewById(R.id.btnFullscreen);
        backButton          = findViewById(R.id.btnPlayerBack);
        currentLogo         = findViewById(R.id.imgCurrentLogo);
        favoriteButton      = findViewById(R.id.btnFavToggle);
        shareButton         = findViewById(R.id.btnShare);
        reportButton        = findViewById(R.id.btnReportLink);
        channelTitleView    = findViewById(R.id.txtPlayerChannelTitle);
        currentTitleView    = findViewById(R.id.txtCurrentTitle);
        currentCategoryView = findViewById(R.id.txtCurrentCategory);
        positionView        = findViewById(R.id.txtPosition);
        durationView        = findViewById(R.id.txtDuration);
        qualityBadge        = findViewById(R.id.txtQualityBadge);
        networkSpeedView    = findViewById(R.id.txtNetworkSpeed);
        liveIndicator       = findViewById(R.id.txtLiveIndicator);
        bufferProgressBar   = findViewById(R.id.progressBarBuffer);
        playerBufferingBar  = findViewById(R.id.progressBarPlayerBuffering);
        seekBar             = findViewById(R.id.seekBarPlayer);
        channelList         = findViewById(R.id.rvPlayerChannels);
        rewindOverlay       = findViewById(R.id.layoutDoubleTapRewind);
        rewindIcon          = findViewById(R.id.imgDoubleTapRewind);
        rewindText          = findViewById(R.id.txtDoubleTapRewind);
        rewindSubText       = findViewById(R.id.txtDoubleTapRewindSub);
        forwardOverlay      = findViewById(R.id.layoutDoubleTapForward);
        forwardIcon         = findViewById(R.id.imgDoubleTapForward);
        forwardText         = findViewById(R.id.txtDoubleTapForward);
        forwardSubText      = findViewById(R.id.txtDoubleTapForwardSub);
        offlineLayout       = findViewById(R.id.layoutStreamOffline);
        TextView offlineTitle   = findViewById(R.id.txtStreamOfflineTitle);
        TextView offlineMessage = findViewById(R.id.txtStreamOfflineMessage);
        offlineRetryButton  = findViewById(R.id.btnStreamOfflineRetry);
        resumeHint          = findViewById(R.id.layoutResumeHint);
        resumeHintIcon      = findViewById(R.id.imgResumeHint);
        resumeHintText      = findViewById(R.id.txtResumeHint);
        // Null-checked here. The views used further down without a check must exist in the layout,
        // or onCreate throws a NullPointerException.
        if (offlineRetryButton != null) {
            offlineRetryButton.setOnClickListener(new PlayerClickListener(this,15));
        }

        // Setup Text
        channelTitleView.setText(streamTitle != null ? streamTitle : "Live TV Channel");
        channelTitleView.setSelected(true);
        currentTitleView.setText(streamTitle != null ? streamTitle : "Live TV Channel");

        // Example: category "sports" with type "hls" gives "SPORTS • HLS". A null or empty
        // category falls back to "LIVE TV", and an empty type falls back to "HLS".
        String catStr = (streamCategory != null && !streamCategory.isEmpty()) ? streamCategory.toUpperCase() : "LIVE TV";
        String typeStr = (streamType != null && !streamType.isEmpty()) ? streamType.toUpperCase() : "HLS";
        currentCategoryView.setText(catStr + " • " + typeStr);
        qualityBadge.setText(typeStr);

        // Set fav icon
        if (isFavorite) {
            favoriteButton.setImageResource(R.drawable.ic_favorite);
        } else {
            favoriteButton.setImageResource(R.drawable.ic_favorite_border);
        }

        // Load logo
        Glide.with(this)
                .load(logoUrl)
                .applyDefaults()
                .applyTransform()
                .applyCaching()
                .into(currentLogo);

        // Apply current configuration orientation to set up correct UI layout visibility
        applyOrientation(getResources().getConfiguration().orientation);

        // Setup Fullscreen button and hide it for movies
        if (fullscreenButton != null) {
            fullscreenButton.setVisibility(isMovieContent ? View.GONE : View.VISIBLE);
        }

        // Setup PiP / Floating button based on preference
        boolean floatingEnabled = getSharedPreferences("iptv_preferences", MODE_PRIVATE).getBoolean("enable_floating_player", false);
        if (pipButton != null) {
            pipButton.setVisibility(floatingEnabled ? View.VISIBLE : View.GONE);
        }

        // Builds the player and starts the stream before the control listeners are attached.
        // initializePlayer returns early if a player already exists.
        initializePlayer();

        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekListener(this));
        }

        if (controlRoot != null) {
            controlRoot.setOnClickListener(new PlayerClickListener(this,16));
        }

        // Shows the controls once at start, which also arms the 4 s auto-hide.
        showControls();

        // Controls
        backButton.setOnClickListener(new PlayerClickListener(this,3));
        // Each PlayerClickListener carries a code that selects its action. Across onCreate the
        // codes 0 to 16 are each used once.
        playPauseButton.setOnClickListener(new PlayerClickListener(this,4));
        rewindButton.setOnClickListener(new PlayerClickListener(this,5));
        forwardButton.setOnClickListener(new PlayerClickListener(this,6));
        aspectRatioButton.setOnClickListener(new PlayerClickListener(this,7));
        if (qualityButton != null) {
            qualityButton.setOnClickListener(new PlayerClickListener(this,8));
        }
        if (qualityBadge != null) {
            qualityBadge.setOnClickListener(new PlayerClickListener(this,9));
        }
        pipButton.setOnClickListener(new PlayerClickListener(this,10));
        fullscreenButton.setOnClickListener(new PlayerClickListener(this,11));

        // Utilities Click listeners
        favoriteButton.setOnClickListener(new PlayerClickListener(this,0));
        shareButton.setOnClickListener(new PlayerClickListener(this,1));
        reportButton.setOnClickListener(new PlayerClickListener(this,2));

        // The gesture views and the shared touch listener are set up only when playerView was
        // found.
        if (playerView != null) {
            gestureOverlay  = findViewById(R.id.cardGestureOverlay);
            gestureIcon     = findViewById(R.id.imgGestureIcon);
            gestureTitle    = findViewById(R.id.txtGestureTitle);
            gestureProgress = findViewById(R.id.progressGesture);

            AudioManager audioManager =
                    (AudioManager)
                            getSystemService(android.content.Context.AUDIO_SERVICE);

            GestureDetector gestureDetector =
                    new GestureDetector(this,
                            new GestureListener(this));

            // One touch listener goes on both the video and the control root, so gestures reach it
            // whether or not the controls cover the video.
            PlayerTouchListener touchListener = new PlayerTouchListener(this,gestureDetector,audioManager);

            playerView.setOnTouchListener(touchListener);
            if (controlRoot != null) controlRoot.setOnTouchListener(touchListener);
            // A child view with its own click listener consumes its clicks, so taps on the empty
            // areas of these bars (codes 12 to 14) do not reach controlRoot's listener.
            if (topBar != null) topBar.setOnClickListener(new PlayerClickListener(this,12));
            if (centerControls != null) centerControls.setOnClickListener(new PlayerClickListener(this,13));
            if (bottomBar != null) bottomBar.setOnClickListener(new PlayerClickListener(this,14));

        }

        // Built after the views exist, because it needs channelList and readIntent's filter
        // fields.
        updateChannelList();
        // Movies lock to sensor landscape. applyOrientation is also called directly with
        // landscape, so the layout switches without waiting for onConfigurationChanged.
        if (isMovieContent) {
            try {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } catch (Exception ignored) {}
            applyOrientation(Configuration.ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Must come first, because readIntent reads getIntent().
        setIntent(intent);

        readIntent();
        // Refreshes the grid, so in TV mode the newly playing channel drops out of the list.
        updateChannelList();

        // The screen shows the new stream as onCreate does; views are null when blockIfVpn
        // stopped onCreate. A movie is turned to landscape, another stream keeps its orientation.
        if (channelTitleView != null) {
            channelTitleView.setText(streamTitle);
            currentTitleView.setText(streamTitle);
            // streamType is never null after readIntent, so only the empty case needs the HLS
            // default here.
            String typeStr = streamType.isEmpty() ? "HLS" : streamType.toUpperCase();
            currentCategoryView.setText(((streamCategory != null && !streamCategory.isEmpty()) ? streamCategory.toUpperCase() : "LIVE TV") + " • " + typeStr);
            qualityBadge.setText(typeStr);
            favoriteButton.setImageResource(isFavorite ? R.drawable.ic_favorite : R.drawable.ic_favorite_border);
            Glide.with(this).load(logoUrl).applyDefaults().applyTransform().applyCaching().into(currentLogo);
            if (isMovieContent) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
            applyOrientation(isMovieContent ? Configuration.ORIENTATION_LANDSCAPE : getResources().getConfiguration().orientation);
        }

        // An existing player is reused: its media is replaced in place instead of building a new
        // player, which keeps the session, listeners and progress task attached.
        if (player != null) {
            String url = streamUrl;

            // When the stream is VIP-locked, the media is not replaced and the player keeps
            // whatever it had before.
            if (url != null && !url.isEmpty() && !isVipLocked()) {

                // Resets the reload counter for the new stream and arms the delayed reload task
                // before the new media is set.
                reloadAttempts = 0;
                scheduleReload();

                // Example: "dash" becomes "DASH", and an empty type becomes "HLS".
                String type = streamType;
                if (type == null || type.isEmpty()) {
                    type = "HLS";
                } else {
                    type = type.toUpperCase();
                }

                // Re-attaches the view if something detached it, so the new media has a surface to
                // render on.
                if (playerView != null && playerView.getPlayer() != player) {
                    playerView.setPlayer(player);
                }
                MediaSourceItem mediaItem =
                        PlayerUtils.createMediaSource(
                                this,
                                streamUrl,
                                type
                        );

                player.verifyApplicationThread();
                List<MediaSourceItem> mediaItems = Collections.singletonList(mediaItem);
                player.verifyApplicationThread();
                // Start at the default position (unset start time)
                player.setMediaSources(
                        mediaItems,
                        -1,
                        -9223372036854775807L,
                        true
                );

                player.prepare();
                player.setPlayWhenReady(true);

            }

        } else {
            // No player exists here, for example after blockIfVpn stopped onCreate or after a
            // setup that failed. initializePlayer builds one from the fields readIntent just set.
            initializePlayer();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Reads the preference through AppConstants.getPreferences, while onResume reads the same
        // key from "iptv_preferences". Both default to true.
        if (AppConstants.getPreferences(this).getBoolean("auto_play_on_screen_on", true)) {
            resumeIfNeeded();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Pauses when the activity is no longer visible, except in picture-in-picture, where the
        // small window keeps playing.
        if (player != null && !isInPictureInPictureMode()) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A VPN found on return also skips receiver registration and auto-resume.
        if (blockIfVpn()) return;

        if (pipButton != null) {
            boolean floatingEnabled = getSharedPreferences("iptv_preferences", MODE_PRIVATE).getBoolean("enable_floating_player", false);
            pipButton.setVisibility(floatingEnabled ? View.VISIBLE : View.GONE);
        }

        // Registers only when no receiver is held, so repeated onResume calls without an onPause
        // between them do not register twice.
        if (screenStateReceiver == null) {
            screenStateReceiver = new ConnectivityReceiver(this,5);
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    PipParamsBuilder.registerReceiverCompat(this, screenStateReceiver, filter);
                } else {
                    registerReceiver(screenStateReceiver, filter);
                }
            } catch (Exception e) { e.printStackTrace(); }
        }

        boolean autoPlayEnabled =
                getSharedPreferences("iptv_preferences", MODE_PRIVATE).getBoolean("auto_play_on_screen_on", true);
        if (autoPlayEnabled) {
            resumeIfNeeded();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Unregistering here pairs with the registration in onResume. Errors, such as a receiver
        // that is already unregistered, are swallowed.
        if (screenStateReceiver != null) {
            try { unregisterReceiver(screenStateReceiver); } catch (Exception ignored) {}
            screenStateReceiver = null;
        }

        // Stores the position on every pause under a key derived from the URL, using the rules in
        // saveResumePosition.
        if (player != null) {
            player.isPlaying();
            saveResumePosition();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (screenStateReceiver != null) {
            try { unregisterReceiver(screenStateReceiver); } catch (Exception ignored) {}
            screenStateReceiver = null;
        }

        // Drops the pending auto-hide and auto-play work and the progress task before the session
        // and player are released.
        autoHideHandler.removeCallbacksAndMessages(null);
        autoPlayHandler.removeCallbacksAndMessages(null);
        // Cancel the progress update task
        mainHandler.removeCallbacks(progressUpdateTask);

        // The session is released before the player it wraps. Each release step is wrapped, so one
        // failure does not stop the rest of the teardown.
        if (playbackSession != null) {
            try {
                playbackSession.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            playbackSession = null;
        }

        // Calls stop, reset and release in that order. The field is then nulled, so later
        // callbacks see no player and return early.
        if (player != null) {
            try {
                player.stop();
                player.reset();
                player.release();
            } catch (Exception ignored) {}

            player = null;
        }
    }

    // ─── Orientation ──────────────────────────────────────────────────────────

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The platform calls this only when the activity handles the change itself instead of
        // being recreated. It re-lays the screen for the new orientation.
        applyOrientation(newConfig.orientation);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Hides the system bars again whenever the window regains focus in landscape.
        if (hasFocus && getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            hideSystemUi();
        }
    }

    @Override
    public final void onUserLeaveHint() {
        // The platform calls this when the user leaves with Home or Recents. With the preference
        // on and overlay permission granted, playback moves to the floating player, and the
        // activity finishes once that service starts.
        super.onUserLeaveHint();

        boolean floatingEnabled = AppConstants.getPreferences(this).getBoolean("enable_floating_player", false);
        if (floatingEnabled && Settings.canDrawOverlays(this)) {
            launchFloatingPlayer();
        }
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);

        // Entering picture-in-picture hides the controls, channel grid and details so the small
        // window shows only video; leaving restores all three.
        View controls = controlRoot;
        try {
            if (isInPictureInPictureMode) {
                // Entering PiP
                if (controls != null) controls.setVisibility(View.GONE);
                View rvPlayerChannels = findViewById(R.id.rvPlayerChannels);
                if (rvPlayerChannels != null) rvPlayerChannels.setVisibility(View.GONE);
                if (streamDetails != null) streamDetails.setVisibility(View.GONE);
            } else {
                // Exiting PiP
                if (controls != null) controls.setVisibility(View.VISIBLE);
                View rvPlayerChannels = findViewById(R.id.rvPlayerChannels);
                if (rvPlayerChannels != null) rvPlayerChannels.setVisibility(View.VISIBLE);
                if (streamDetails != null) streamDetails.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches between landscape (bars hidden, details gone, player filling its parent) and
     * portrait (bars shown, details visible, player 240 dp high). It returns at once when either
     * container is missing.
     */
    public final void applyOrientation(int orientation) {
        if (playerContainer == null || streamDetails == null) return;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideSystemUi();
            streamDetails.setVisibility(View.GONE);
            // Default height for landscape filling screen
            ViewGroup.LayoutParams params = playerContainer.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            playerContainer.setLayoutParams(params);
        } else {
            // On API 30 and above, decor fitting is turned back on and both bars are shown through
            // WindowInsetsController. Older versions clear the system UI flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowInsetsHelper.enableDecorFit(getWindow());
                WindowInsetsController controller = getWindow().getInsetsController();
                if (controller != null) {
                    controller.show(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                }
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
            streamDetails.setVisibility(View.VISIBLE);
            // Fixed 240dp height in portrait
            ViewGroup.LayoutParams params = playerContainer.getLayoutParams();
            // 240 dp converted to pixels; at a display density of 3.0 this is 720 px.
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240, getResources().getDisplayMetrics());
            playerContainer.setLayoutParams(params);
        }
        // Reapplied here so the fullscreen button stays hidden for movies after every orientation
        // change.
        if (fullscreenButton != null) {
            fullscreenButton.setVisibility(isMovieContent ? View.GONE : View.VISIBLE);
        }
    }

    // ─── Intent ───────────────────────────────────────────────────────────────

    public final void readIntent() {
        // getIntent returns the intent stored by setIntent in onNewIntent, so this reads the
        // latest launch.
        Intent i = getIntent();
        // Missing extras come back as -1, null or false.
        channelId         = i.getIntExtra("channel_id",      -1);
        streamUrl         = i.getStringExtra("stream_url");
        streamTitle       = i.getStringExtra("stream_title");
        streamCategory    = i.getStringExtra("stream_category");
        streamType        = i.getStringExtra("stream_type");
        logoUrl           = i.getStringExtra("logo_url");
        isFavorite        = i.getBooleanExtra("is_favorite", false);
        playlistFilter    = i.getStringExtra("playlist_filter");
        playlistTitle     = i.getStringExtra("playlist_title");

        // Fallback stream when no URL was passed
        if (streamUrl == null || streamUrl.isEmpty()) {
            // With no URL, both the URL and the title are replaced, even if a title was passed.
            streamUrl = "https://streams.example/fallbacks/live.m3u8";
            streamTitle = "Default Live Stream";
        }

        if (streamTitle == null) {
            streamTitle = "Live TV Channel";
        }

        // Defaults to lower-case "hls"; the display code upper-cases it.
        if (streamType == null) {
            streamType = "hls";
        }

        // Computed from the values after the defaults above, so the fallback stream is classified
        // too.
        isMovieContent = isMovie(streamTitle, streamCategory, streamType, streamUrl, playlistFilter);
    }

    // ─── ExoPlayer ────────────────────────────────────────────────────────────

    public final void initializePlayer() {

        // Returns early when a player exists, so resumeIfNeeded and onNewIntent can call this
        // without building a second player.
        if (player != null) return;

        try {
            player = PlayerUtils.createPlayer(this);

            // A session left from an earlier player is released before a new session wraps the new
            // player.
            if (playbackSession != null) {
                try {
                    playbackSession.release();
                } catch (Exception ignored) {}
            }

            TrackSelectorParams selectorParams = new TrackSelectorParams(6);
            Bundle bundle = new Bundle();
            Bundle extras = new Bundle();
            EmptyList emptyList = EmptyList.INSTANCE;
            ItemComparator bitmapSource = new ItemComparator(new ActivityRef(this), 13);
            playbackSession = new PlaybackSession(
                    PlayerActivity.this,
                    player,
                    emptyList,
                    emptyList,
                    emptyList,
                    selectorParams,
                    bundle,
                    extras,
                    bitmapSource
            );

            playerView.setPlayer(player);

            // A VIP-locked stream gets a player and a session but no media, so nothing plays.
            if (streamUrl != null && !streamUrl.isEmpty() && !isVipLocked()) {
                // Arms the reload task 350 ms out; resetOverlays cancels it if the stream settles
                // first.
                scheduleReload();

                MediaSourceItem mediaItem =
                        PlayerUtils.createMediaSource(
                                PlayerActivity.this,
                                streamUrl,
                                streamType
                        );

                Player targetPlayer = player;
                targetPlayer.verifyApplicationThread();
                List<MediaSourceItem> mediaItems = Collections.singletonList(mediaItem);
                targetPlayer.verifyApplicationThread();
                targetPlayer.verifyApplicationThread();
                // Start at the default position (unset start time)
                targetPlayer.setMediaSources(
                        mediaItems,
                        -1,
                        -9223372036854775807L,
                        true
                );

                player.prepare();
                player.setPlayWhenReady(true);
            }

            // The listener and the progress task are set up whether or not media was loaded, so
            // later media changes on this same player are still observed.
            player.listeners.add(new PlayerListener(this));

            // Posts the progress task once; onDestroy removes it from mainHandler.
            mainHandler.post(progressUpdateTask);

        } catch (Exception e) {
            e.printStackTrace();
            // A player left half set up is released, so the next call builds it again.
            if (player != null) {
                player.release();
                player = null;
            }
        }
    }

    /**
     * True when the stream is tagged VIP and the user lacks access. streamCategory is passed in
     * the group slot with no category value, so for example the title "News [VIP]" or the category
     * "Premium Sports" locks the stream.
     */
    private boolean isVipLocked() {
        return isVip(streamTitle, streamCategory, null) && !AppConstants.hasVipAccess(this);
    }

    /**
     * Null fields become empty strings. isMovie is tried with the category and then with the group
     * in the group slot, and a hit in either marks a movie. A playlistFilter of "movie" or
     * "movies" makes every channel a movie, because isMovie checks the filter first.
     */
    public final boolean isMovieChannel(ChannelItem channel) {
        String category = channel.category != null ? channel.category : "";
        String group    = channel.group    != null ? channel.group    : "";
        String title    = channel.title    != null ? channel.title    : "";
        String url      = channel.streamUrl != null ? channel.streamUrl : "";
        String type     = channel.streamType != null ? channel.streamType : "";
        return PlayerActivity.isMovie(title, category, type, url, playlistFilter)
                || PlayerActivity.isMovie(title, group, type, url, playlistFilter);
    }

    // ─── Player controls ──────────────────────────────────────────────────────

    public final void seekForward() {
        // Each call moves 10 s ahead; the burst counter only feeds the overlay label. Example:
        // taps at 0 ms and 500 ms show +10s and then +20s and move the playhead 20 s in total. A
        // tap 900 ms after the last one starts again at +10s.
        if (player == null) return;
        long now = System.currentTimeMillis();
        if (now - lastForwardTapTime < TAP_WINDOW_MS && forwardBurstSeconds > 0) {
            forwardBurstSeconds += SEEK_STEP_SECONDS;
        } else {
            forwardBurstSeconds = SEEK_STEP_SECONDS;
        }
        lastForwardTapTime = now;
        rewindBurstSeconds   = 0;
        long current  = player.getPosition();
        // A zero or unknown duration is treated as unbounded, so the target is not clamped. With a
        // known duration, at 95 s of a 100 s file the target becomes 100000 ms, not 105000.
        long maxDuration = player.getDuration() > 0 ? player.getDuration() : Long.MAX_VALUE;
        long target   = Math.min(maxDuration, current + SEEK_STEP_MS);
        player.seekTo(target);
        showSeekOverlay(forwardBurstSeconds, true);
    }

    public final void seekBackward() {
        if (player == null) return;
        long now = System.currentTimeMillis();
        if (now - lastRewindTapTime < TAP_WINDOW_MS && rewindBurstSeconds > 0) {
            rewindBurstSeconds += SEEK_STEP_SECONDS;
        } else {
            rewindBurstSeconds = SEEK_STEP_SECONDS;
        }
        lastRewindTapTime = now;
        forwardBurstSeconds   = 0;
        // Clamped at 0: a tap at 4 s seeks to 0, not to -6 s.
        long target = Math.max(0, player.getPosition() - SEEK_STEP_MS);
        player.seekTo(target);
        showSeekOverlay(rewindBurstSeconds, false);
    }

    /**
     * Called from onStart and onResume. It builds the player if none exists, resumes a paused
     * player that has no error, and reloads the stream otherwise. Exceptions are printed so a
     * lifecycle callback does not crash.
     */
    public final void resumeIfNeeded() {
        try {
            if (player == null) {
                // Fresh launch — init player
                initializePlayer();
                return;
            }

            // Playback states: 1 = idle, 4 = ended
            if (player.getPlaybackState() != 1
                    && player.getPlaybackState() != 4) {
                Player current = player;
                current.verifyApplicationThread();
                if (current.playbackInfo.playbackError == null) {
                    // A healthy player that is paused resumes without a reload, which keeps its
                    // buffered position.
                    if (!player.isPlaying()) {
                        player.setPlayWhenReady(true);
                    }
                    return;
                }
            }

            // Idle, ended or failed: reload the stream
            reloadStream();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void reloadStream() {

        // Bails out on a finishing or destroyed activity, a missing player, an empty URL or a VIP
        // lock. reloadAttempts is counted only once all these checks pass.
        if (isFinishing() || isDestroyed()) return;
        if (player == null) return;
        if (streamUrl == null || streamUrl.isEmpty()) return;
        if (isVipLocked()) return;

        reloadAttempts++;

        // Show loading indicators
        if (bufferProgressBar != null)
            bufferProgressBar.setVisibility(View.VISIBLE);
        if (playerBufferingBar != null)
            playerBufferingBar.setVisibility(View.VISIBLE);

        try {
            // Save current position before reset
            long currentPos = player.getPosition();

            // Re-attach player to PlayerView if needed
            if (playerView != null && playerView.getPlayer() != player) {
                playerView.setPlayer(player);
            }

            // Full reset so the URL can be reloaded on the same player instance
            player.stop();
            player.reset();

            String type = streamType;
            if (type == null || type.isEmpty()) type = "HLS";
            else type = type.toUpperCase();

            MediaSourceItem mediaItem =
                    PlayerUtils.createMediaSource(this, streamUrl, type);

            Player current = player;
            current.verifyApplicationThread();
            List<MediaSourceItem> mediaItems = Collections.singletonList(mediaItem);
            current.verifyApplicationThread();
            current.setMediaSources(mediaItems, -1, -9223372036854775807L, true);

            // Seek back to the saved position if available
            if (currentPos > 0) {
                player.seekTo(currentPos);
            }

            player.prepare();
            player.setPlayWhenReady(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void saveResumePosition() {

        // Needs a player and a URL; otherwise there is nothing to key the entry on.
        if (player == null) return;
        if (streamUrl == null || streamUrl.isEmpty()) return;

        // Get current position
        long currentPos = (!player.isLoading() && player.getDuration() > 0) ? player.getPosition() : 0;

        // Get video duration
        long duration = (!player.isLoading() && player.getDuration() > 0) ? player.getDuration() : 0;

        // Both values drop to 0 while loading or when the duration is unknown, and a zero position
        // makes the check below return. Streams with unknown duration are therefore not stored.
        String url = streamUrl;

        if (currentPos <= 0 || url == null || url.trim().isEmpty()) {
            return;
        }

        // Entries are stored under "stream_pos_" and "stream_dur_" plus AppConstants.streamKey of
        // the URL, so any two launches with the same URL share one entry.
        String key = AppConstants.streamKey(url);

        // Auto delete when near ending
        // Only for content longer than 30 sec
        if (duration > 30000 &&
                currentPos >= duration - 15000) {

            // Example: a 600000 ms film stopped at 590000 ms is within 15 s of the end (the
            // threshold is 585000), so its saved entry is removed instead of updated.
            if (!url.trim().isEmpty()) {
                String streamKey = AppConstants.streamKey(url);

                getSharedPreferences(
                        "iptv_preferences",
                        MODE_PRIVATE
                ).edit()
                        .remove("stream_pos_" + streamKey)
                        .remove("stream_dur_" + streamKey)
                        .apply();
            }

            // Returns after removing, so a finished title is not written back.
            return;
        }

        // Save resume only if watched more than 2 sec
        if (currentPos > 2000) {

            // Example: stopping at 1500 ms saves nothing, while 125000 ms into a 600000 ms video
            // stores 125000 and 600000. A 20000 ms clip stopped at 19000 ms is still saved,
            // because the end rule needs a duration above 30000 ms.
            getSharedPreferences(
                    "iptv_preferences",
                    MODE_PRIVATE
            )
                    .edit()

                    .putLong(
                            "stream_pos_" + key,
                            currentPos
                    )

                    .putLong(
                            "stream_dur_" + key,
                            Math.max(0, duration)
                    )

                    .apply();
        }
    }

    /**
     * Fades the control root in over 220 ms while the top bar slides down 30 px, the bottom bar
     * slides up 30 px and the center grows from 0.85 scale, then rearms the 4 s auto-hide. The
     * starting pose is set on every call, so a call during a hide restarts from the hidden pose.
     */
    public final void showControls() {

        // Cancel existing auto-hide timer
        autoHideHandler.removeCallbacks(autoHideTask);
        // The timer is cancelled before the null check, so a pending hide cannot fire even when
        // there is no control root.
        if (controlRoot == null) return;

        autoHideEnabled = true;

        // Stop any running animations
        controlRoot.animate().cancel();

        // Running animations are cancelled so that a half-finished hide does not overwrite the
        // start values set below.
        if (topBar != null) {
            topBar.animate().cancel();
        }

        if (centerControls != null) {
            centerControls.animate().cancel();
        }

        if (bottomBar != null) {
            bottomBar.animate().cancel();
        }

        // Set initial states
        controlRoot.setVisibility(View.VISIBLE);
        controlRoot.setAlpha(0f);

        if (topBar != null) {
            topBar.setTranslationY(-30f);
            topBar.setAlpha(0f);
        }

        if (centerControls != null) {
            centerControls.setScaleX(0.85f);
            centerControls.setScaleY(0.85f);
            centerControls.setAlpha(0f);
        }

        if (bottomBar != null) {
            bottomBar.setTranslationY(30f);
            bottomBar.setAlpha(0f);
        }

        // Root animation
        controlRoot.animate()
                .alpha(1f)
                .setDuration(220)
                .setListener(null);

        // Top controls animation
        if (topBar != null) {
            // Each listener is cleared because a view's animator keeps the listener from its
            // previous animation, such as the AnimatorEndAction that hideControls puts on the
            // root.
            topBar.animate()
                    .translationY(0f)
                    .alpha(1f)
                    .setDuration(220)
                    .setListener(null);
        }

        // Center controls animation
        if (centerControls != null) {
            centerControls.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .alpha(1f)
                    .setDuration(220)
                    .setListener(null);
        }

        // Bottom controls animation
        if (bottomBar != null) {
            bottomBar.animate()
                    .translationY(0f)
                    .alpha(1f)
                    .setDuration(220)
                    .setListener(null);
        }

        // Auto hide again after delay
        autoHideHandler.postDelayed(autoHideTask, AUTO_HIDE_DELAY);
    }

    /**
     * Picks live mode (LIVE tag shown; seek bar, times and skip buttons gone) or VOD mode (the
     * reverse). Example: a channel reporting duration 0 is live, while a movie counts as VOD even
     * while it buffers.
     */
    public static void updateControlVisibility(PlayerActivity activity) {
        if (activity.player == null) return;

        long duration = activity.player.getDuration();

        boolean isLive;

        if (activity.isMovieContent) {
            isLive = false;
        } else {
            // Treat streams without a known duration, or loading/buffering ones, as live
            isLive = activity.player.isLoading()
                    || activity.player.isBuffering()
                    || duration <= 0;
        }

        if (!isLive) {

            // Show controls for VOD

            if (activity.liveIndicator != null) {
                activity.liveIndicator.setVisibility(View.GONE);
            }

            if (activity.seekBar != null) {
                activity.seekBar.setVisibility(View.VISIBLE);
            }

            if (activity.positionView != null) {
                activity.positionView.setVisibility(View.VISIBLE);
            }

            if (activity.durationView != null) {
                activity.durationView.setVisibility(View.VISIBLE);
            }

            if (activity.rewindButton != null) {
                activity.rewindButton.setVisibility(View.VISIBLE);
            }

            if (activity.forwardButton != null) {
                activity.forwardButton.setVisibility(View.VISIBLE);
            }

        } else {

            // Hide controls for LIVE

            if (activity.liveIndicator != null) {
                activity.liveIndicator.setVisibility(View.VISIBLE);
            }

            if (activity.seekBar != null) {
                activity.seekBar.setVisibility(View.GONE);
            }

            if (activity.positionView != null) {
                activity.positionView.setVisibility(View.GONE);
            }

            if (activity.durationView != null) {
                activity.durationView.setVisibility(View.GONE);
            }

            if (activity.rewindButton != null) {
                activity.rewindButton.setVisibility(View.GONE);
            }

            if (activity.forwardButton != null) {
                activity.forwardButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Debounces the reload task: a second call within 350 ms cancels the pending run and restarts
     * the wait.
     */
    public final void scheduleReload() {

       reloadHandler.removeCallbacks(reloadTask);

       reloadHandler.postDelayed(reloadTask, 350);
    }

    /**
     * Restarts the 4 s countdown. When the controls are hidden, the old timer is still removed but
     * no new one is set.
     */
    public final void scheduleAutoHide() {
        autoHideHandler.removeCallbacks(autoHideTask);
        if (!autoHideEnabled) return;
        autoHideHandler.postDelayed(autoHideTask, AUTO_HIDE_DELAY);

    }

    /**
     * Slides and fades the three bars out over 200 ms and fades the root with an AnimatorEndAction
     * attached. autoHideEnabled is cleared first, so toggleControls and autoHideTask treat the
     * controls as hidden while the fade is still running.
     */
    public final void hideControls() {

        autoHideHandler.removeCallbacks(autoHideTask);

        if (controlRoot == null) return;

        autoHideEnabled = false;

        // Stop all running animations
        controlRoot.animate().cancel();
        if (topBar != null) topBar.animate().cancel();
        if (centerControls != null) centerControls.animate().cancel();
        if (bottomBar != null) bottomBar.animate().cancel();

        if (topBar != null) {
            topBar.animate()
                    .translationY(-30f)
                    .alpha(0f)
                    .setDuration(200)
                    .setListener(null);
        }

        if (centerControls != null) {
            centerControls.animate()
                    .scaleX(0.85f)
                    .scaleY(0.85f)
                    .alpha(0f)
                    .setDuration(200)
                    .setListener(null);
        }

        if (bottomBar != null) {
            bottomBar.animate()
                    .translationY(30f)
                    .alpha(0f)
                    .setDuration(200)
                    .setListener(null);
        }

        // Keep the root visible while the gesture overlay is on screen
        boolean gestureActive = gestureOverlay != null
                && gestureOverlay.getVisibility() == View.VISIBLE;
        if (!gestureActive) {
            // Fade out the root
            controlRoot.animate()
                    .alpha(0f)
                    .setDuration(200)
                    .setListener(new AnimatorEndAction(this,3));
            return;
        }
    }

    /** A tap hides the controls while they are shown and shows them otherwise. */
    public final void toggleControls() {
        // The flag and the visibility must agree. During a hide fade the flag is already false, so
        // a tap at that moment shows the controls again.
        if (autoHideEnabled && controlRoot != null && controlRoot.getVisibility() == View.VISIBLE) {
            hideControls();
        } else {
            showControls();
        }
    }

    /** Shows both loading spinners; resetOverlays hides them. */
    public final void showLoading() {
        if (bufferProgressBar != null) bufferProgressBar.setVisibility(View.VISIBLE);
        if (playerBufferingBar != null) playerBufferingBar.setVisibility(View.VISIBLE);
    }

    // ─── Utility popup panels ─────────────────────────────────────────────────

    public final void showSettingsDialog() {
        // Without a player there is no dialog, because the quality list is read from the player's
        // track info.
        if (player == null) return;

        // Inflate custom dialog
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_player_settings, null);

        SwitchCompat switchHwDecoder = dialogView.findViewById(R.id.switchHwDecoder);
        TextView txtHwStatusDetail = dialogView.findViewById(R.id.txtHwStatusDetail);
        RadioGroup rgPlayerQualityOptions = dialogView.findViewById(R.id.rgPlayerQualityOptions);
        Button btnDialogClose = dialogView.findViewById(R.id.btnDialogClose);

        // 1. Hardware Acceleration Switch state
        boolean isHwEnabled = getSharedPreferences("iptv_preferences", MODE_PRIVATE).getBoolean("hw_acceleration", true);

        // The switch listener is given the status view as well. The initial text is set right
        // after from the stored preference, which defaults to true.
        if (switchHwDecoder != null) {
            switchHwDecoder.setChecked(isHwEnabled);
            switchHwDecoder.setOnCheckedChangeListener(new CheckedChangeAction(this, txtHwStatusDetail, 2));
        }
        updateHwStatus(txtHwStatusDetail, isHwEnabled);

        // 2. Populate Quality options
        ArrayList<QualityOption> qualityOptionsList = new ArrayList<>();
        // Index 0 is the Auto entry in every list built here.
        qualityOptionsList.add(new QualityOption("Auto (Adaptive Bitrate)", -1, -1, null, -1));

        TrackSelectionInfo trackInfo = player.getTrackInfo();
        boolean hasOrganicVideoTracks = false;
        if (trackInfo != null) {
            List<TrackGroupEntry> trackGroups = trackInfo.groups;
            for (TrackGroupEntry entry : trackGroups) {
                TrackGroupData group = entry.group;
                // Track type 2 is video
                if (group.type == 2) {
                    // Walks entry.length formats of each video group; a format with neither a
                    // height nor a bitrate is left out.
                    for (int i = 0; i < entry.length; i++) {
                        TrackFormat format = entry.group.formats[i];
                        int h = format.height;
                        int w = format.width;
                        int b = format.bitrate;

                        if (h > 0 || b > 0) {
                            String label;
                            // Examples: height 1080 at 5000000 b/s gives "1080p Full HD (5.0
                            // Mbps)", and height 480 at 800000 b/s gives "480p SD (800 Kbps)".
                            if (h >= 1080) {
                                label = h + "p Full HD";
                            } else if (h >= 720) {
                                label = h + "p HD";
                            } else if (h > 0) {
                                label = h + "p SD";
                            } else {
                                label = (b / 1000) + " kbps";
                            }
                            if (b > 0) {
                                double mbps = b / 1000000.0;
                                if (mbps >= 1.0) {
                                    label += String.format(Locale.US, " (%.1f Mbps)", mbps);
                                } else {
                                    label += " (" + (b / 1000) + " Kbps)";
                                }
                            }
                            // The group and format index are kept with the label, so a choice can
                            // refer to that exact track. The forced entries below carry null and
                            // -1 instead.
                            qualityOptionsList.add(new QualityOption(label, w, h, group, i));
                            hasOrganicVideoTracks = true;
                        }
                    }
                }
            }
        }

        // When the stream exposes no usable video track, four fixed resolutions follow Auto,
        // making five entries in all.
        if (!hasOrganicVideoTracks) {
            qualityOptionsList.add(new QualityOption("1080p Full HD (Force 1080p)", 1920, 1080, null, -1));
            qualityOptionsList.add(new QualityOption("720p HD (Force 720p)", 1280, 720, null, -1));
            qualityOptionsList.add(new QualityOption("480p Standard (Force 480p)", 854, 480, null, -1));
            qualityOptionsList.add(new QualityOption("360p Low (Force 360p)", 640, 360, null, -1));
        }

        // Example: a stored index of 6 from a stream with more tracks falls back to 0 when this
        // list has only five entries.
        if (selectedQualityIndex >= qualityOptionsList.size()) {
            selectedQualityIndex = 0;
        }

        final AppDialog dialog =
                new DialogBuilder(this)
                        .setView(dialogView)
                        .create();

        // A transparent window background means only the inflated layout is drawn.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        // Programmatically create RadioButtons
        if (rgPlayerQualityOptions != null) {
            // Buttons are created in list order, so button i matches qualityOptionsList index i.
            // QualityClickAction receives that index together with the list and the dialog.
            for (int i = 0; i < qualityOptionsList.size(); i++) {
                final int index = i;
                RadioButton rb = new RadioButton(this);
                rb.setText(qualityOptionsList.get(i).label);
                rb.setTextColor(getResources().getColor(R.color.text_primary));
                rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                rb.setPadding(0, 12, 0, 12);
                rb.setId(View.generateViewId());

                if (index == selectedQualityIndex) {
                    rb.setChecked(true);
                }

                rb.setOnClickListener(new QualityClickAction(this, index, qualityOptionsList, dialog));

                rgPlayerQualityOptions.addView(rb);
            }
        }

        if (btnDialogClose != null) {
            btnDialogClose.setOnClickListener(new DialogCloseAction(dialog,2));
        }

        dialog.show();
    }

    /**
     * Shows green text for hardware decoding and gold text for software decoding. A null view is
     * ignored.
     */
    public final void updateHwStatus(TextView txtStatus, boolean isHwEnabled) {
        if (txtStatus == null) return;
        if (isHwEnabled) {
            txtStatus.setText("MediaCodec Hardware Decoder Active (GPU Accelerated)");
            txtStatus.setTextColor(getResources().getColor(R.color.accent_green));
        } else {
            txtStatus.setText("Software Decoder Active (Fixes stuttering on older devices)");
            txtStatus.setTextColor(getResources().getColor(R.color.accent_gold));
        }
    }

    // ─── Utility ──────────────────────────────────────────────────────────────

    public final void handleBack() {
        // A landscape movie exits, while a landscape live channel first drops back to portrait and
        // stays open, and portrait exits. A live channel in full screen therefore needs two
        // presses to leave.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (isMovieContent) {
                finish();
                return;
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            finish();
        }
    }

    /**
     * On API 30 and above, the window lays out edge to edge and both bars are hidden, with a swipe
     * showing them briefly. Older versions use the sticky immersive flags for the same result.
     */
    public final void hideSystemUi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsHelper.disableDecorFit(getWindow());
            WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                WindowInsetsHelper.setTransientBarsBySwipe(controller);
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
        }
    }

    /**
     * Routes the legacy back callback through the same handleBack rule.
     */
    @Override
    public final void onBackPressed() {
        handleBack();
    }

  /**
   * Shows the +Ns or -Ns bubble for the running burst total with a quick pop and an arrow nudge,
   * hides the opposite bubble, and restarts the 850 ms timer that ends the burst. Example: forward
   * with 20 shows "+20s" and "20s Forward".
   */
  public final void showSeekOverlay(
          int seconds,
          boolean forward
  ) {

      // Remove existing timer
      // so multiple taps do not create
      // multiple hide runnables
      overlayHandler.removeCallbacks(
              hideSeekOverlayTask
      );

      // Every rewind/forward tap
      // should try to show
      // controls again

      if (controlRoot != null &&
              controlRoot.getVisibility() != View.VISIBLE) {

          // Only visibility is changed here; the root's alpha and the auto-hide timer are left as
          // they are.
          controlRoot.setVisibility(View.VISIBLE);
      }

      // ================= FORWARD =================

      if (forward) {

          // Hide rewind

          if (rewindOverlay != null) {
              rewindOverlay.setVisibility(View.GONE);
          }

          // Show forward

          if (forwardOverlay != null) {

              if (forwardText != null) {
                  forwardText.setText(
                          "+" + seconds + "s"
                  );
              }

              if (forwardSubText != null) {
                  forwardSubText.setText(
                          seconds + "s Forward"
                  );
              }

              forwardOverlay.setVisibility(View.VISIBLE);

              // Start pose for the pop: full alpha at 85% size, then 120 ms up to 105% and 120 ms
              // back down to 100%.
              forwardOverlay.setAlpha(1f);
              forwardOverlay.setScaleX(0.85f);
              forwardOverlay.setScaleY(0.85f);

              // Bubble pop

              forwardOverlay.animate()
                      .scaleX(1.05f)
                      .scaleY(1.05f)
                      .setDuration(120)
                      .withEndAction(() ->
                              forwardOverlay.animate()
                                      .scaleX(1f)
                                      .scaleY(1f)
                                      .setDuration(120)
                                      .start()
                      )
                      .start();

              // Arrow wiggle

              if (forwardIcon != null) {

                  // The arrow starts 10 px to the left, swings 10 px to the right, then settles at
                  // 0 over two 120 ms steps.
                  forwardIcon.setTranslationX(-10f);

                  forwardIcon.animate()
                          .translationX(10f)
                          .setDuration(120)
                          .withEndAction(() ->
                                  forwardIcon.animate()
                                          .translationX(0f)
                                          .setDuration(120)
                                          .start()
                          )
                          .start();
              }
          }
      }

      // ================= BACKWARD =================

      else {

          // Hide forward

          if (forwardOverlay != null) {
              forwardOverlay.setVisibility(View.GONE);
          }

          // Show rewind

          if (rewindOverlay != null) {

              if (rewindText != null) {
                  rewindText.setText(
                          "-" + seconds + "s"
                  );
              }

              if (rewindSubText != null) {
                  rewindSubText.setText(
                          seconds + "s Rewound"
                  );
              }

              rewindOverlay.setVisibility(View.VISIBLE);

              rewindOverlay.setAlpha(1f);
              rewindOverlay.setScaleX(0.85f);
              rewindOverlay.setScaleY(0.85f);

              // Bubble pop

              rewindOverlay.animate()
                      .scaleX(1.05f)
                      .scaleY(1.05f)
                      .setDuration(120)
                      .withEndAction(() ->
                              rewindOverlay.animate()
                                      .scaleX(1f)
                                      .scaleY(1f)
                                      .setDuration(120)
                                      .start()
                      )
                      .start();

              // Arrow wiggle

              if (rewindIcon != null) {

                  // Mirror of the forward nudge: the arrow starts 10 px to the right, swings 10 px
                  // to the left, then returns to 0.
                  rewindIcon.setTranslationX(10f);

                  rewindIcon.animate()
                          .translationX(-10f)
                          .setDuration(120)
                          .withEndAction(() ->
                                  rewindIcon.animate()
                                          .translationX(0f)
                                          .setDuration(120)
                                          .start()
                          )
                          .start();
              }
          }
      }

      // Auto disappear

      overlayHandler.postDelayed(
              hideSeekOverlayTask,
              850
      );
  }

  /**
   * Checks in order: a playlist filter equal to movie or movies; a group containing movie, vod,
   * cinema or film; a type exactly movie or vod; a URL ending in .mp4, .mkv or .avi or containing
   * /movie/, /movies/ or /vod/; and bracketed tags in the name. The first hit returns true, and
   * every test ignores case. Example: the group "Film Classics" or a URL ending ".MKV" matches,
   * while the name "Movie Night" without brackets does not.
   */
  public static boolean isMovie(String name,String group,String type,String url,String playlistFilter) {
	  // If explicitly requested from movie category
	  if (playlistFilter != null && ("movie".equalsIgnoreCase(playlistFilter) || "movies".equalsIgnoreCase(playlistFilter))) {
		  return true;
	  }
	  if (group != null) {
		  String lowerGroup = group.toLowerCase().trim();
		  if (lowerGroup.contains("movie") || lowerGroup.contains("vod") || lowerGroup.contains("cinema") || lowerGroup.contains("film")) {
			  return true;
		  }
	  }
	  if (type != null) {
		  String lowerType = type.toLowerCase().trim();
		  if ("movie".equals(lowerType) || "vod".equals(lowerType)) {
			  return true;
		  }
	  }
	  if (url != null) {
		  String lowerUrl = url.toLowerCase().trim();
		  if (lowerUrl.endsWith(".mp4") || lowerUrl.endsWith(".mkv") || lowerUrl.endsWith(".avi")
				  || lowerUrl.contains("/movie/") || lowerUrl.contains("/movies/") || lowerUrl.contains("/vod/")) {
			  return true;
		  }
	  }
	  if (name != null) {
		  String lowerName = name.toLowerCase().trim();
		  if (lowerName.contains("[movie]") || lowerName.contains("(movie)")
				  || lowerName.contains("[vod]") || lowerName.contains("[cinema]") || lowerName.contains("[film]")) {
			  return true;
		  }
	  }
	  return false;
  }

  /**
   * A name needs a bracketed [VIP] or [PREMIUM], while a group or category only needs the word
   * anywhere, compared in upper case. So "Vip Sports" matches as a group but not as a name.
   */
  public static boolean isVip(String name,String group,String categoryValue) {
	  return  (name != null && (name.toUpperCase().contains("[VIP]") || name.toUpperCase().contains("[PREMIUM]")))
			  || (categoryValue != null && (categoryValue.toUpperCase().contains("VIP") || categoryValue.toUpperCase().contains("PREMIUM")))
			  || (group != null && (group.toUpperCase().contains("VIP") || group.toUpperCase().contains("PREMIUM")));

  }

    /**
     * Splits milliseconds into hours, minutes and seconds, and shows hours only when they are
     * non-zero. Example: 3725000 gives "01:02:05" and 65000 gives "01:05"; hours are not wrapped,
     * so 100 hours prints as 100.
     */
    public static String formatTime(long ms) {
    long seconds = (ms / 1000) % 60;
    long minutes = (ms / 60000) % 60;
    long hours = ms / 3600000;
    if (hours > 0) {
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
    } else {
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }
}

/**
 * Forces the control root fully visible, even when there is no gesture card, then fills and shows
 * the card. It removes a pending hideGestureOverlayTask and cancels a running fade, so the card
 * stays up until that task is posted again.
 */
public static void showGestureOverlay(PlayerActivity activity,int icon, String title, int progressValue) {
	// If control overlay is hidden, show it along with gestural controls
	if (activity.controlRoot != null) {
	  activity.controlRoot.setVisibility(View.VISIBLE);
	  activity.controlRoot.setAlpha(1f);
	}

	if (activity.gestureOverlay == null) return;
	activity.gestureHandler.removeCallbacks(activity.hideGestureOverlayTask);
	activity.gestureOverlay.animate().cancel();

	if (activity.gestureIcon != null) {
		activity.gestureIcon.setImageResource(icon);
		activity.gestureIcon.setVisibility(View.VISIBLE);
	}

	if (activity.gestureTitle != null) {
		activity.gestureTitle.setText(title);
		activity.gestureTitle.setVisibility(View.VISIBLE);
	}

	if (activity.gestureProgress != null) {
		activity.gestureProgress.setVisibility(View.VISIBLE);
		activity.gestureProgress.setProgress(progressValue);
	}

	activity.gestureOverlay.setAlpha(1f);
	activity.gestureOverlay.setVisibility(View.VISIBLE);
}

  /**
   * When a VPN is detected, it releases any player and shows a dialog that cannot be cancelled,
   * with an Exit button (DialogButtonAction code 0). It returns true so that onCreate and onResume
   * stop their work.
   */
  public final boolean blockIfVpn() {
      if (VpnDetector.isVpnActive(this)) {
          if (player != null) {
              player.stop();
              player.release();
              player = null;
          }
          DialogBuilder builder = new DialogBuilder(this)
                  .setTitle("⚠️ VPN Detected");
          DialogParams params = builder.params;
          params.message = "Streaming with VPN or proxy connection is strictly prohibited on StreamNova.\n\nPlease disconnect your VPN to continue playback.";
          params.cancelable = false;
          builder.setPositiveButton("Exit", new DialogButtonAction(this,0));
          builder.show();
          return true;
      }
      return false;
  }

    /**
     * Hands playback to FloatingPlayerService. It rechecks the preference, asks for overlay
     * permission if it is missing, captures the position, releases this activity's player and
     * session, starts the service with the stream extras, and finishes.
     */
    public final void launchFloatingPlayer() {
        boolean floatingEnabled = getSharedPreferences("iptv_preferences", MODE_PRIVATE).getBoolean("enable_floating_player", false);
        if (!floatingEnabled) return;

        if (!Settings.canDrawOverlays(this)) {
            DialogBuilder builder = new DialogBuilder(this)
                    .setTitle("Overlay Permission Required");
            builder.params.message = "Custom Floating Player needs permission to display over other apps so you can keep watching TV while using other applications.";
            // Allow Permission is handled by DialogButtonAction code 1; Cancel is given no
            // listener.
            builder.setPositiveButton("Allow Permission", new DialogButtonAction(this,1));
            builder.setNegativeButton("Cancel", null);
            builder.show();
            return;
        }

        // A position is captured only when the player is not loading and the duration is known, so
        // a stream with unknown duration hands over 0.
        long currentPos = 0;
        if (player != null) {
            try {
                if (!player.isLoading() && player.getDuration() > 0) {
                    currentPos = player.getPosition();
                }
                // The player is released here, before the service is started with the stream.
                player.stop();
                player.reset();
                player.release();
            } catch (Exception ignored) {}
            player = null;
        }
        if (playbackSession != null) {
            try {
                playbackSession.release();
            } catch (Exception ignored) {}
            playbackSession = null;
        }

        Intent intent = new Intent(this, FloatingPlayerService.class);
        intent.setAction("com.zaltatix.mobile.devcode.action.START_FLOATING");
        // channel_id is sent as a decimal string, so -1 becomes "-1", while seek_position is a
        // long in milliseconds.
        intent.putExtra("channel_id", String.valueOf(channelId));
        intent.putExtra("stream_url", streamUrl);
        intent.putExtra("stream_title", streamTitle);
        intent.putExtra("stream_category", streamCategory);
        intent.putExtra("stream_type", streamType);
        intent.putExtra("logo_url", logoUrl);
        intent.putExtra("seek_position", currentPos);

        try {
            // finish runs only when starting the service does not throw.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                PipParamsBuilder.startForegroundService(this, intent);
            } else {
                startService(intent);
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

  /**
   * Rebuilds the grid from every stored channel. It decides between movie and TV mode, keeps only
   * channels of that kind, drops the current channel in TV mode, applies the playlist filter, then
   * creates the grid adapter or updates the existing one.
   */
  public final void updateChannelList() {

    // A missing DAO or a null result gives an empty list, so the grid is still set up.
    List<ChannelItem> allChannels = channelDao != null ? channelDao.getAll() : null;

    if (allChannels == null) {
        allChannels = new ArrayList<>();
    }

    // Movie mode is on when the category contains movie, vod, cinema or film, or when the filter
    // is movie or movies.
    boolean isMovieMode = false;

      if (streamCategory != null) {
          String cat = streamCategory.toLowerCase();
          if (cat.contains("movie") || cat.contains("vod") || cat.contains("cinema") || cat.contains("film")) {
              isMovieMode = true;
          }
      }

      if (playlistFilter != null) {
          if (playlistFilter.equalsIgnoreCase("movie") || playlistFilter.equalsIgnoreCase("movies")) {
              isMovieMode = true;
          }
      }

      ArrayList<ChannelItem> filtered = new ArrayList<>();

      for (ChannelItem c : allChannels) {

          if (c == null) continue;

          // Example: with a sports category, a channel whose URL ends in .mp4 counts as a movie
          // and is skipped.
          boolean isMovie = isMovieChannel(c);

          // Filter Movies vs TV Channels
          if (isMovieMode && !isMovie) {
              continue;
          }

          if (!isMovieMode && isMovie) {
              continue;
          }

          // Current Playing Channel check
          if (!isMovieMode) {
              // The current channel is dropped when any one of id, URL or trimmed title matches;
              // in movie mode it stays in the grid. Ids at or below 0 never match.
              if (channelId > 0 && c.id == channelId) {
                  continue;
              }
              if (streamUrl != null && !streamUrl.isEmpty() && streamUrl.equalsIgnoreCase(c.streamUrl)) {
                  continue;
              }
              if (streamTitle != null && !streamTitle.isEmpty() && streamTitle.trim().equalsIgnoreCase(c.title != null ? c.title.trim() : "")) {
                  continue;
              }
          }

          // Check Playlist Group Filter
          if (playlistFilter != null && !playlistFilter.isEmpty()) {

              // Examples: "favorite" keeps favourites, "all" keeps every channel that passed the
              // checks above, and "Sports" keeps channels whose category, group or type is Sports,
              // or whose category or group equals playlistTitle.
              String category = c.category != null ? c.category : "";
              String group    = c.group    != null ? c.group    : "";
              String type     = c.streamType != null ? c.streamType : "";

              if (playlistFilter.equalsIgnoreCase("favorite")) {
                  if (c.favorite) {
                      filtered.add(c);
                  }
              }

              else if (playlistFilter.equalsIgnoreCase("all")) {
                  filtered.add(c);
              }
              else if (category.equalsIgnoreCase(playlistFilter) || group.equalsIgnoreCase(playlistFilter) || type.equalsIgnoreCase(playlistFilter) || (playlistTitle != null && (category.equalsIgnoreCase(playlistTitle) || group.equalsIgnoreCase(playlistTitle)))) {

                  filtered.add(c);
              }
          }

          else {
              filtered.add(c);
          }
      }

    // The adapter receives this new list object; the previous list is left as it was.
    filteredChannels = filtered;

    // Determine if current stream belongs to movie
    boolean isMovieStream = false;
    // Grid mode is on for the filter "movie" or for a category containing movie or vod. For
    // example, the category "Cinema" with no filter leaves it off.
    if (playlistFilter != null && playlistFilter.equalsIgnoreCase("movie")) {
        isMovieStream = true;
    } else if (streamCategory != null && (streamCategory.toLowerCase().contains("movie") || streamCategory.toLowerCase().contains("vod"))) {
        isMovieStream = true;
    }

    if (channelList != null) {
        if (channelList.getItemAnimator() != null) {
            channelList.setItemAnimator(null);
        }

        // The first call creates the adapter and a 3-column grid; later calls reuse the adapter
        // and pass the new list to updateItems.
        if (channelAdapter == null) {
            channelAdapter =
                    new ChannelAdapter(
                            this,
                            filteredChannels,
                            new ChannelClickAction(this, 25));
            channelAdapter.setMovieGridMode(isMovieStream);
            // The filter and title are copied only when a filter exists, so with no filter the
            // adapter keeps the values it had before.
            if (playlistFilter != null) {
                channelAdapter.playlistFilter = playlistFilter;
                channelAdapter.playlistTitle = playlistTitle;
            }

            GridLayoutManager layoutManager =
                    new GridLayoutManager(this, 3);

            channelList.setLayoutManager(layoutManager);
            channelList.setHasFixedSize(true);
            channelList.setAdapter(channelAdapter);

        } else {
            channelAdapter.setMovieGridMode(isMovieStream);
            if (playlistFilter != null) {
                channelAdapter.playlistFilter = playlistFilter;
                channelAdapter.playlistTitle = playlistTitle;
            }
            channelAdapter.updateItems(filteredChannels);
        }
    }
}


    /**
     * Undoes the loading state. It cancels the pending reload task, hides both spinners and the
     * offline panel, and shows the play/pause button with an icon that matches whether the player
     * is playing.
     */
    public static void resetOverlays(PlayerActivity activity) {
        activity.reloadHandler.removeCallbacks(activity.reloadTask);
        if (activity.bufferProgressBar != null)
            activity.bufferProgressBar.setVisibility(View.GONE);
        if (activity.playerBufferingBar != null)
            activity.playerBufferingBar.setVisibility(View.GONE);
        if (activity.offlineLayout != null)
            activity.offlineLayout.setVisibility(View.GONE);
        if (activity.playPauseButton != null) {
            activity.playPauseButton.setVisibility(View.VISIBLE);
            activity.playPauseButton.setImageResource(
                    activity.player != null && activity.player.isPlaying()
                            ? R.drawable.ic_pause
                            : R.drawable.ic_play);
        }
    }
}
