/*
 * Checks the app's image loading setup with Glide: the configured log level, a logo fetched from
 * the test server, reuse from the memory cache, and cache clearing when the application gets
 * onLowMemory or onTrimMemory.
 */
package com.zaltatix.mobile.devcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class LiveTvApplicationTest {
    @After
    public void tearDown() {
        Server.stop();
    }

    /**
     * A new ImageView is built on each call, so a drawable present right after into can only come
     * from the memory cache.
     */
    static ImageView load(Context context, String url) {
        ImageView view = new ImageView(context);
        Glide.with(context).load(url).applyDefaults().applyCaching().into(view);
        return view;
    }

    @Test
    public void logoLoadsOnceAndStaysCachedUntilMemoryRunsLow() throws Exception {
        LiveTvApplication app = (LiveTvApplication) RuntimeEnvironment.getApplication();
        // Log level 6 is the app's setting, not the loader's default.
        assertEquals(6, Glide.glide.logLevel);
        // Logos are served from the server root, not under /api.
        String url = Server.start(0).replace("/api", "") + "/logo/00FF00.png";
        ImageView first = load(app, url);
        ManagePlaylistsActivityTest.await(() -> first.getDrawable() != null);
        // The served logo decodes to a bitmap 64 pixels wide.
        assertEquals(64, ((BitmapDrawable) first.getDrawable()).getBitmap().getWidth());
        // A cached logo shows at once; after a memory warning it is fetched again.
        assertNotNull(load(app, url).getDrawable());
        app.onLowMemory();
        ImageView refetched = load(app, url);
        // Right after onLowMemory the load finds nothing cached, and the view stays empty until
        // the fetch completes.
        assertNull(refetched.getDrawable());
        ManagePlaylistsActivityTest.await(() -> refetched.getDrawable() != null);
        assertNotNull(load(app, url).getDrawable());
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_MODERATE);
        // TRIM_MEMORY_MODERATE clears the cache too, so the next load is empty again.
        assertNull(load(app, url).getDrawable());
    }
}
