/*
 * Checks WebActivity through ShadowWebView. The url and title extras decide the loaded page and
 * the toolbar title, the chrome client's progress drives the progress bar, and back walks web
 * history before finishing. Without extras the page defaults to the same Telegram link that
 * SupportActivityTest expects from its button.
 */
package com.zaltatix.mobile.devcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    @Test
    public void loadsIntentUrlShowsProgressAndBackWalksHistory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", "https://example.com/help").putExtra("title", "Help");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        ShadowWebView page = shadowOf(web.webView);
        assertEquals("https://example.com/help", page.getLastLoadedUrl());
        assertEquals("Help", web.toolbar.getTitle().toString());

        // Progress below 100 shows the bar at that value (40 here); 100 hides it.
        page.getWebChromeClient().onProgressChanged(web.webView, 40);
        assertEquals(View.VISIBLE, web.progressBar.getVisibility());
        assertEquals(40, web.progressBar.getProgress());
        page.getWebChromeClient().onProgressChanged(web.webView, 100);
        assertEquals(View.GONE, web.progressBar.getVisibility());

        // setCanGoBack fakes history: with it, back calls goBack once and keeps the activity;
        // without it, back finishes.
        page.setCanGoBack(true);
        web.onBackPressed();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(web.isFinishing());
        page.setCanGoBack(false);
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void withoutUrlOpensDefaultPage() {
        WebActivity web = Robolectric.buildActivity(WebActivity.class).setup().get();
        assertEquals("https://t.me/telegram", shadowOf(web.webView).getLastLoadedUrl());
    }
}
