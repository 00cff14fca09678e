/*
 * Routes a click on the home screen to one of several HomeActivity actions, chosen by the action
 * code fixed when the listener is built. One class serves many views. Each code maps to a case
 * that reads or changes the activity's fields and calls its methods: reloading, toggling the
 * drawer and search bar, switching category lists, launching the player for the first channel,
 * retrying past a VPN check, quitting, opening an update download or hiding an overlay. Codes
 * outside 0 to 10 fall to the default case.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.zaltatix.mobile.devcode.FloatingPlayerService;
import com.zaltatix.mobile.devcode.HomeActivity;
import com.zaltatix.mobile.devcode.PlayerActivity;
import com.zaltatix.mobile.devcode.R;

public final class HomeActivityClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Codes 0 to 10 each have their own case, and any other value
     * hides the overlay.
     */
    public final int action;
    public final HomeActivity activity;

    public HomeActivityClickListener(HomeActivity homeActivity, int action) {
        this.action = action;
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    HomeActivity activity = this.activity;
                    activity.reload();
                    break;
                }
            case 1:
                {
                    HomeActivity activity = this.activity;
                    activity.drawerLayout.closeDrawers();
                    activity.resetHome();
                    break;
                }
            case 2:
                {
                    HomeActivity activity = this.activity;
                    // In favorites, notifications or an active search, this button acts as back
                    // instead of opening the drawer.
                    if ("favorites".equals(activity.currentCategory) || "notifications".equals(activity.currentCategory) || activity.activeSearch != null) {
                        activity.goBack();
                        break;
                    } else {
                        DrawerLayout drawerLayout = activity.drawerLayout;
                        // Without a drawer on the start side, the click is only logged, not thrown.
                        View drawerView = drawerLayout.findDrawerWithGravity(Gravity.START);
                        if (drawerView != null) {
                            drawerLayout.openDrawer(drawerView);
                            break;
                        } else {
                            ErrorLogger.log(DrawerLayout.gravityToString(Gravity.START),
                                    "No drawer view found with gravity ");
                            break;
                        }
                    }
                }
            case 3:
                {
                    HomeActivity activity = this.activity;
                    // Hiding the bar also empties the input and clears the search.
                    if (activity.searchBar.getVisibility() == View.VISIBLE) {
                        activity.searchBar.setVisibility(View.GONE);
                        activity.searchInput.setText("");
                        activity.clearSearch();
                        break;
                    } else {
                        activity.searchBar.setVisibility(View.VISIBLE);
                        activity.searchInput.requestFocus();
                        break;
                    }
                }
            case 4:
                {
                    HomeActivity activity = this.activity;
                    // Clears the static skipRefresh flag before the category list is shown again.
                    HomeActivity.skipRefresh = false;
                    // Notifications shows and refreshes notifications, and favorites shows
                    // favorites and then channels. Any other category, including null, only shows
                    // channels, since equalsIgnoreCase with a null argument returns false.
                    if (!"notifications".equalsIgnoreCase(activity.currentCategory)) {
                        if (!"favorites".equalsIgnoreCase(activity.currentCategory)) {
                            activity.showChannels();
                            break;
                        } else {
                            activity.showFavorites();
                            activity.showChannels();
                            break;
                        }
                    } else {
                        activity.showNotifications();
                        activity.refreshNotifications();
                        break;
                    }
                }
            case 5:
                {
                    HomeActivity activity = this.activity;
                    activity.showFavorites();
                    break;
                }
            case 6:
                {
                    HomeActivity activity = this.activity;
                    activity.showNotifications();
                    break;
                }
            case 7:
                {
                    HomeActivity activity = this.activity;
                    // With an empty channel list the click does nothing.
                    if (!activity.channelList.isEmpty()) {
                        ChannelItem channelItem = (ChannelItem) activity.channelList.get(0);
                        try {
                            // A running floating player is stopped first. Any exception while
                            // stopping is swallowed so the player still opens.
                            if (FloatingPlayerService.isRunning) {
                                Intent intent = new Intent(activity, FloatingPlayerService.class);
                                intent.setAction("com.zaltatix.mobile.devcode.action.STOP_FLOATING");
                                activity.stopService(intent);
                            }
                        } catch (Exception ignored) {
                        }
                        Intent playerIntent = new Intent(activity, PlayerActivity.class);
                        // The first channel's fields are copied into extras keyed by name, with
                        // is_favorite passed as its stored value.
                        playerIntent.putExtra("channel_id", channelItem.id);
                        playerIntent.putExtra("stream_url", channelItem.streamUrl);
                        playerIntent.putExtra("stream_title", channelItem.title);
                        playerIntent.putExtra("stream_category", channelItem.category);
                        playerIntent.putExtra("stream_type", channelItem.streamType);
                        playerIntent.putExtra("logo_url", channelItem.logoUrl);
                        playerIntent.putExtra("is_favorite", channelItem.favorite);
                        // Only the movie category adds a playlist filter and title.
                        if ("movie".equalsIgnoreCase(activity.currentCategory)) {
                            playerIntent.putExtra("playlist_filter", "movie");
                            playerIntent.putExtra("playlist_title", "Movies");
                        }
                        activity.startActivity(playerIntent);
                        // Passing 0 for both animations turns off the transition.
                        activity.overridePendingTransition(0, 0);
                        break;
                    }
                    break;
                }
            case 8:
                {
                    HomeActivity activity = this.activity;
                    // The task and handler are read up front but used only when no VPN is active.
                    DelayedTask delayedTask = activity.backgroundCallsTask;
                    Handler handler = activity.handler;
                    // While a VPN is active, only the warning toast appears. Banner, channels and
                    // backgroundCallsTask are left untouched.
                    if (activity.isVpnActive()) {
                        ToastUtil.showToast(activity,
                                "⚠️ VPN is still active. Please disconnect VPN to access StreamHub.",
                                R.drawable.ic_report, "#F59E0B", "#F59E0B", Toast.LENGTH_SHORT);
                    } else {
                        View banner = activity.banner;
                        if (banner != null) {
                            banner.setVisibility(View.GONE);
                        }
                        activity.showChannels();
                        // Removing before posting keeps at most one pending run of
                        // backgroundCallsTask on the handler.
                        handler.removeCallbacks(delayedTask);
                        handler.post(delayedTask);
                    }
                    break;
                }
            case 9:
                {
                    Activity activity = this.activity;
                    // finishAffinity closes this activity and the activities below it in the task
                    // that share its affinity.
                    activity.finishAffinity();
                    break;
                }
            case 10:
                {
                    HomeActivity activity = this.activity;
                    UpdateInfo updateInfo = activity.updateInfo;
                    // Opens the loaded update's own APK address, or a fixed fallback address when
                    // no update info is present.
                    if (updateInfo != null) {
                        activity.openUrl(updateInfo.apkUrl);
                        break;
                    } else {
                        activity.openUrl("https://updates.example/new/mobile/app-release.apk");
                        break;
                    }
                }
            default:
                {
                    HomeActivity activity = this.activity;
                    // The overlay is optional, so a null overlay makes this click do nothing.
                    View overlay = activity.overlay;
                    if (overlay != null) {
                        overlay.setVisibility(View.GONE);
                        break;
                    }
                    break;
                }
        }
    }
}
