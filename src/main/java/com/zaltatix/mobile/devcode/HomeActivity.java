/*
 * Keeps every stored channel in allChannels and builds each list on screen from it in
 * showChannels, guided by four fields: currentSection, currentCategory, openedItem and
 * activeSearch. Tab and drawer picks, search text, category taps and back presses change those
 * fields and then call showChannels again. One RecyclerView switches between the channel, category
 * and notification adapters through showAdapter, which keeps the layout manager when the adapter
 * stays the same. On open, the background fetches are posted unless a VPN is detected; in that
 * case they wait for the banner's retry.
 */
package com.zaltatix.mobile.devcode;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.zaltatix.mobile.devcode.database.AppDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import unnamed.ActivityHolder;
import unnamed.ActivityOwner;
import unnamed.AppConstants;
import unnamed.BaseActivity;
import unnamed.CallbackAdapter;
import unnamed.ChannelAdapter;
import unnamed.ChannelDao;
import unnamed.ChannelItem;
import unnamed.DelayedTask;
import unnamed.DispatchRunnable;
import unnamed.DispatchTask;
import unnamed.HolderWrapper;
import unnamed.HomeAction;
import unnamed.HomeActivityClickListener;
import unnamed.HomeNavigationListener;
import unnamed.HomeNavigator;
import unnamed.HomeTask;
import unnamed.ListAdapterBase;
import unnamed.MultiComparator;
import unnamed.NetworkClient;
import unnamed.NoticeCallback;
import unnamed.NotificationAdapter;
import unnamed.NotificationDao;
import unnamed.NotificationItem;
import unnamed.PlaylistEntry;
import unnamed.SwitchRunnable;
import unnamed.UpdateInfo;
import unnamed.VpnDetector;

/**
 * Home: the stored channels in tabs (Live TV, Categories, Movies), favourites, notifications and
 * search, with a drawer to the other screens. On open it fetches the notice, the notifications,
 * the category icons and the update check in the background.
 */
public class HomeActivity extends BaseActivity {
    /** Set by onCreate so the first onResume does not load the channels a second time. */
    public static boolean skipRefresh;

    public DrawerLayout drawerLayout;
    public BottomNavigationView bottomNav;
    public View searchBar;
    public EditText searchInput;
    public TextView sectionTitle;
    public TextView sectionSubtitle;
    public View featuredCard;
    public TextView featuredTitle;
    public View banner;
    public View overlay;
    public RecyclerView contentView;
    public View emptyView;
    public TextView drawerUserText;

    /** tv, playlist (categories), movie, favorites or notifications. */
    public String currentSection;
    /** What the list shows: the section's key; an opened category is openedItem. */
    public String currentCategory = "tv";
    /**
     * Name of the category opened from the Categories rows, or null; channels match it by
     * category, ignoring case.
     */
    public String openedItem;
    /**
     * The trimmed query, or null when there is no search; search never stores an empty string.
     */
    public String activeSearch;

    public ChannelDao channelDao;
    public NotificationDao notificationDao;
    /**
     * Replaced as a whole by reload, never edited in place, and kept in the order set by the
     * comparator.
     */
    public ArrayList<ChannelItem> allChannels = new ArrayList<>();
    /** The channels listed now, in order; the play button plays the first. */
    public final ArrayList channelList = new ArrayList();
    public ArrayList<NotificationItem> notifications = new ArrayList<>();
    public ChannelAdapter channelAdapter;
    public NotificationAdapter notificationAdapter;
    public NotificationAdapter categoryAdapter;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final DelayedTask backgroundCallsTask = new DelayedTask(this, 13);
    public final ExecutorService executor = NetworkClient.executor;
    public UpdateInfo updateInfo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Both DAOs come from the same per-application AppDatabase instance.
        channelDao = AppDatabase.getInstance(this).channelDao();
        notificationDao = AppDatabase.getInstance(this).notificationDao();

        drawerLayout = findViewById(R.id.drawerHome);
        bottomNav = findViewById(R.id.bottomNavHome);
        searchBar = findViewById(R.id.layoutHomeSearch);
        searchInput = findViewById(R.id.etHomeSearch);
        sectionTitle = findViewById(R.id.txtHomeSectionTitle);
        sectionSubtitle = findViewById(R.id.txtHomeSectionSubtitle);
        featuredCard = findViewById(R.id.layoutHomeFeatured);
        featuredTitle = findViewById(R.id.txtHomeFeaturedTitle);
        banner = findViewById(R.id.layoutHomeVpn);
        overlay = findViewById(R.id.layoutHomeUpdate);
        contentView = findViewById(R.id.rvHomeContent);
        emptyView = findViewById(R.id.layoutHomeEmpty);
        drawerUserText = findViewById(R.id.txtDrawerUser);

        // notificationAdapter and categoryAdapter share a class; only categoryAdapter gets a
        // clickAction, so only category rows react to taps here.
        channelAdapter = new ChannelAdapter(this, null, null);
        notificationAdapter = new NotificationAdapter();
        notificationAdapter.context = this;
        categoryAdapter = new NotificationAdapter();
        categoryAdapter.context = this;
        categoryAdapter.clickAction = new HomeAction(this, 1);

        // The button at index i runs HomeActivityClickListener kind i.
        int[] buttons = {R.id.btnHomeReload, R.id.layoutDrawerHeader, R.id.btnHomeMenu, R.id.btnHomeSearch,
                R.id.btnHomeRefreshSection, R.id.btnHomeFavorites, R.id.btnHomeNotifications, R.id.btnHomePlayFirst,
                R.id.btnHomeVpnRetry, R.id.btnHomeVpnExit, R.id.btnHomeUpdate, R.id.btnHomeUpdateLater};
        // The array order is part of the contract: inserting a button shifts the kind of every one
        // after it.
        for (int i = 0; i < buttons.length; i++) {
            findViewById(buttons[i]).setOnClickListener(new HomeActivityClickListener(this, i));
        }
        // Kind 3 is shared with btnHomeSearch and the empty state's Clear search.
        findViewById(R.id.btnHomeSearchClose).setOnClickListener(new HomeActivityClickListener(this, 3));
        searchInput.addTextChangedListener(new HomeAction(this, 0));
        HomeNavigationListener navListener = new HomeNavigationListener(this);
        ((NavigationView) findViewById(R.id.navHomeDrawer)).setNavigationItemSelectedListener(navListener);
        // One listener instance serves both the drawer and the bottom bar.
        bottomNav.setOnItemSelectedListener(navListener);

        // reload fills allChannels before the first tab is selected, so the first list shown draws
        // on loaded data.
        reload();
        bottomNav.setSelectedItemId(R.id.nav_live_tv);
        refreshSubscriptionState();
        skipRefresh = true;
        // While a VPN is active the background calls wait for the banner's retry
        // (backgroundCallsTask).
        if (!isVpnActive()) {
            // Posted instead of run, so the background calls start only after onCreate has
            // returned.
            handler.post(new SwitchRunnable(new HolderWrapper(this), 18));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Later resumes re-read the channels, whose favourites may have changed in the player.
        if (!skipRefresh) {
            reload();
        }
        // Cleared on every resume, so only the first resume after onCreate skips the reload.
        skipRefresh = false;
        // The banner is only shown here, never hidden; a VPN that turns off while paused leaves it
        // as it was.
        if (isVpnActive()) {
            banner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onBackPressed() {
        // Back leaves a search, an opened category, favourites or notifications before Home.
        if (activeSearch != null || openedItem != null || "favorites".equals(currentSection) || "notifications".equals(currentSection)) {
            // With no search, category, favourites or notifications open, back falls through to
            // the default and leaves the screen.
            goBack();
        } else {
            super.onBackPressed();
        }
    }

    /** The background calls of the open: notice, notifications, category icons, update, subscription. */
    public final void onDelayedTask() {
        // Notice, notifications, category icons and the update check run for every user; the last
        // task runs only when is_logged_in is true.
        NetworkClient.execute(new DispatchTask(4, this, new NoticeCallback(this, 0)));
        refreshNotifications();
        NetworkClient.execute(new DispatchRunnable(6, this, new CallbackAdapter(this)));
        NetworkClient.execute(new DispatchRunnable(13, this, new CallbackAdapter(this)));
        if (AppConstants.getPreferences(this).getBoolean("is_logged_in", false)) {
            // Uses this activity's executor field, not NetworkClient.execute like the calls above.
            executor.execute(new HomeTask(new HomeNavigator(this), 1));
        }
    }

    public final boolean isVpnActive() {
        return VpnDetector.isVpnActive(this);
    }

    /** Re-reads the stored channels (sorted by number) and shows the current list again. */
    public final void reload() {
        allChannels = channelDao.getAll();
        Collections.sort(allChannels, new MultiComparator(11));
        // showChannels redraws with whatever section, category and search are current, so a reload
        // keeps the user's place.
        showChannels();
    }

    /** Back to the Live TV tab from the start. */
    public final void resetHome() {
        // Clearing currentSection first means onBackPressed no longer sees favourites or
        // notifications.
        currentSection = null;
        bottomNav.setSelectedItemId(R.id.nav_live_tv);
    }

    /** Leaves favourites, notifications, a category or a search: the selected tab from the start. */
    public final void goBack() {
        currentSection = null;
        // Reselects the tab that is already selected; currentSection is cleared as in resetHome.
        bottomNav.setSelectedItemId(bottomNav.getSelectedItemId());
    }

    /** Closes the drawer, the search and an opened category before a tab is shown. */
    public final void resetViews() {
        drawerLayout.closeDrawers();
        // Both are nulled before the search box is emptied, so if the box's watcher hands the
        // empty text to search, search finds no change and does not redraw.
        openedItem = null;
        activeSearch = null;
        searchBar.setVisibility(View.GONE);
        searchInput.setText("");
        hideEmptyState();
    }

    public final void selectNavItem(int itemId) {
        bottomNav.showSelected(itemId);
    }

    public final void showLiveTv() {
        showSection("tv", getString(R.string.section_live_tv), getString(R.string.featured_live_broadcast));
    }

    public final void showCategories() {
        showSection("playlist", "Categories", "Browse channels by category");
    }

    public final void showMovies() {
        showSection("movie", "Movies", "Films on demand");
    }

    public final void showFavorites() {
        showSection("favorites", "Favourites", "Your starred channels");
    }

    public final void showSection(String section, String title, String subtitle) {
        // currentCategory is reset to the section, but openedItem and activeSearch are left alone;
        // resetViews is what clears them.
        currentSection = section;
        currentCategory = section;
        sectionTitle.setText(title);
        sectionSubtitle.setText(subtitle);
        showChannels();
    }

    public final void openCategory(String name) {
        // currentCategory stays "playlist", so showChannels skips the category rows and filters
        // channels by this name; the subtitle is left as it was.
        openedItem = name;
        sectionTitle.setText(name);
        showChannels();
    }

    /** The search box's text; an empty text ends the search. */
    public final void search(String text) {
        // Example: "  news " becomes "news" and "   " becomes null; if the trimmed query is
        // unchanged, nothing is redrawn.
        String query = text.trim().isEmpty() ? null : text.trim();
        if (!Objects.equals(query, activeSearch)) {
            activeSearch = query;
            showChannels();
        }
    }

    public final void clearSearch() {
        search("");
    }

    /**
     * Shows the current list: notifications, the category rows, or the channels of the current
     * category that match the search (movies for "movie", starred ones for "favorites").
     */
    public final void showChannels() {
        hideEmptyState();
        // A running search takes priority over notifications and the category rows: both branches
        // need activeSearch to be null.
        if (activeSearch == null && "notifications".equals(currentCategory)) {
            showNotifications();
            return;
        }
        if (activeSearch == null && openedItem == null && "playlist".equals(currentCategory)) {
            showCategoryRows();
            return;
        }
        channelList.clear();
        for (ChannelItem item : allChannels) {
            // Favourites use item.favorite and Movies use isMovie; any other category lists
            // everything when no category is open, so Live TV also lists movies.
            boolean listed = "favorites".equals(currentCategory) ? item.favorite
                    : "movie".equals(currentCategory) ? item.isMovie()
                    : openedItem == null || openedItem.equalsIgnoreCase(item.category);
            // Matching ignores case on title plus category: query "News" matches title "BBC One"
            // in category "news" through "bbc one news".
            if (listed && (activeSearch == null || (item.title + " " + item.category).toLowerCase().contains(activeSearch.toLowerCase()))) {
                channelList.add(item);
            }
        }
        // Grid mode is set before the items are handed over, so the new items are drawn in the
        // right mode.
        channelAdapter.setMovieGridMode("movie".equals(currentCategory));
        channelAdapter.updateItems(channelList);
        // Channels are shown three per row.
        showAdapter(channelAdapter, 3);
        refreshFeatured();
        // An empty list with no search always gets the favourites hint, whichever section is
        // showing.
        if (channelList.isEmpty()) {
            if (activeSearch != null) {
                showEmptyState(R.drawable.ic_tv, "No channels found", "Nothing matches \"" + activeSearch + "\".", "Clear search", new HomeActivityClickListener(this, 3));
            } else {
                showEmptyState(R.drawable.ic_favorite_border, "Nothing here yet", "Tap the star on a channel to keep it here.", getString(R.string.watch_live_tv), new HomeAction(this, 9));
            }
        }
    }

    /** One row per category of the stored channels, with its channel count and saved icon. */
    public final void showCategoryRows() {
        SharedPreferences prefs = AppConstants.getPreferences(this);
        ArrayList<PlaylistEntry> rows = new ArrayList<>();
        for (ChannelItem item : allChannels) {
            PlaylistEntry row = null;
            // Each channel scans the rows seen so far, ignoring case, so "News" and "news" share
            // one row named after the first spelling met.
            for (PlaylistEntry known : rows) {
                if (known.name.equalsIgnoreCase(item.category)) {
                    row = known;
                }
            }
            // A channel with a null category joins no row and counts nowhere.
            if (row == null && item.category != null) {
                // The icon key uses the lowercased name: category "Sports" reads
                // category_icon_sports.
                row = new PlaylistEntry(item.category, item.category, null, null, prefs.getString("category_icon_" + item.category.toLowerCase(), null), 0);
                rows.add(row);
            }
            if (row != null) {
                // The count starts at 0 in the constructor and gains one per channel, so it ends
                // as the category's channel count.
                row.count++;
            }
        }
        categoryAdapter.items = rows;
        categoryAdapter.notifyDataSetChanged();
        showAdapter(categoryAdapter, 1);
        featuredCard.setVisibility(View.GONE);
    }

    /** The featured card on Live TV shows the first listed channel; its button plays it. */
    public final void refreshFeatured() {
        // Shown only on Live TV when at least one channel is listed, so a search that empties the
        // list also hides the card.
        boolean shown = "tv".equals(currentCategory) && !channelList.isEmpty();
        featuredCard.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (shown) {
            featuredTitle.setText(((ChannelItem) channelList.get(0)).title);
        }
    }

    public final void showAdapter(ListAdapterBase adapter, int columns) {
        // The layout manager is replaced only when the adapter changes, so refreshing the same
        // adapter keeps its layout and scroll position.
        if (contentView.adapter != adapter) {
            contentView.setLayoutManager(columns > 1 ? new GridLayoutManager(this, columns) : new LinearLayoutManager(this));
            contentView.setAdapter(adapter);
        }
        contentView.setVisibility(View.VISIBLE);
    }

    /** The stored notifications, newest first, or the "no notifications" state. */
    public final void showNotifications() {
        // Both fields are set, so a later showChannels returns here and onBackPressed treats the
        // screen as notifications.
        currentSection = "notifications";
        currentCategory = "notifications";
        sectionTitle.setText("Notifications");
        sectionSubtitle.setText("News and announcements");
        featuredCard.setVisibility(View.GONE);
        notifications = loadNotifications();
        notificationAdapter.items = notifications;
        notificationAdapter.notifyDataSetChanged();
        showAdapter(notificationAdapter, 1);
        if (notifications.isEmpty()) {
            // The empty state's button uses the same action as the channel list's empty state.
            showEmptyState(R.drawable.ic_notification, getString(R.string.no_notifications_title), getString(R.string.no_notifications_desc), getString(R.string.watch_live_tv), new HomeAction(this, 9));
        }
    }

    /** Fetches the server's notifications; DispatchTask kind 7 stores and lists them. */
    public final void refreshNotifications() {
        NetworkClient.execute(new DispatchTask(6, this, new ActivityHolder(new ActivityOwner(this), 0)));
    }

    public final ArrayList<NotificationItem> loadNotifications() {
        return notificationDao.getAll();
    }

    public final void showEmptyState(int iconRes, String title, String message, String action, View.OnClickListener listener) {
        // The list comes back only through showAdapter, which sets it visible again;
        // hideEmptyState does not.
        contentView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        ((ImageView) findViewById(R.id.imgHomeEmpty)).setImageResource(iconRes);
        ((TextView) findViewById(R.id.txtHomeEmptyTitle)).setText(title);
        ((TextView) findViewById(R.id.txtHomeEmptyMessage)).setText(message);
        TextView button = findViewById(R.id.btnHomeEmptyAction);
        button.setText(action);
        button.setOnClickListener(listener);
    }

    public final void hideEmptyState() {
        emptyView.setVisibility(View.GONE);
    }

    /** The update prompt for a newer version; its button opens info.apkUrl (kind 10). */
    public final void showUpdate(UpdateInfo info) {
        // Kept so the update button can read this info after the prompt is shown.
        updateInfo = info;
        ((TextView) findViewById(R.id.txtHomeUpdateMessage)).setText("Version " + info.versionName + " is available.\n" + info.releaseNotes);
        overlay.setVisibility(View.VISIBLE);
    }

    public final void openUrl(String url) {
        // Without an app for the link nothing opens.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception ignored) {
        }
    }

    /** The drawer's account line: the plan while a subscription runs, else free channels only. */
    public final void refreshSubscriptionState() {
        SharedPreferences prefs = AppConstants.getPreferences(this);
        // hasVipAccess alone decides the line; a missing plan shows "VIP: " with nothing after it,
        // and a missing name shows "Guest".
        drawerUserText.setText(AppConstants.hasVipAccess(this) ? "VIP: " + prefs.getString("subscription_plan", "")
                : prefs.getString("user_name", "Guest") + " - free channels");
    }
}
