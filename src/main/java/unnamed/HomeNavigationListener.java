/*
 * One listener serves both the bottom tabs and the drawer. It always closes the drawer before
 * acting, and it reports every item as handled.
 */
package unnamed;

import android.content.Intent;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;
import com.zaltatix.mobile.devcode.HomeActivity;
import com.zaltatix.mobile.devcode.ManagePlaylistsActivity;
import com.zaltatix.mobile.devcode.R;
import com.zaltatix.mobile.devcode.SupportActivity;
import com.zaltatix.mobile.devcode.TvActivity;
import com.zaltatix.mobile.devcode.WebActivity;

/**
 * Home's navigation: the bottom tabs (CallbackAdapter.onNavigationItemSelected switches them
 * through this listener) and the drawer, whose items open their screens or close the app.
 */
public final class HomeNavigationListener implements NavigationSelectedListener, NavigationView.OnNavigationItemSelectedListener {
    public final HomeActivity activity;

    public HomeNavigationListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        HomeActivity activity = this.activity;
        // Closing first means the drawer is shut even when the item opens another screen or closes
        // the app.
        activity.drawerLayout.closeDrawers();
        int id = item.getItemId();
        if (id == R.id.nav_exit) {
            // finishAffinity ends this activity and those below it in the task that share its
            // affinity.
            activity.finishAffinity();
            return true;
        }
        // Any id not matched here, including the link item, opens WebActivity.
        Intent intent = new Intent(activity, id == R.id.nav_tv_grid ? TvActivity.class
                : id == R.id.nav_playlists ? ManagePlaylistsActivity.class
                : id == R.id.nav_support ? SupportActivity.class : WebActivity.class);
        // Only the link item gets the URL string and its own title as extras.
        if (id == R.id.nav_telegram) {
            intent.putExtra("url", activity.getString(R.string.support_telegram_url));
            intent.putExtra("title", item.getTitle().toString());
        }
        activity.startActivity(intent);
        // Returning true marks the item as the selected one.
        return true;
    }
}
