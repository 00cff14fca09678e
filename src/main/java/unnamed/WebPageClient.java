/*
 * A WebViewClient with no overrides; setting any WebViewClient makes the WebView load followed
 * links itself.
 */
package unnamed;

import android.webkit.WebViewClient;

import com.zaltatix.mobile.devcode.WebActivity;

/**
 * The web screen's page client: links open inside the screen's WebView, not in a browser.
 */
public final class WebPageClient extends WebViewClient {
    public WebPageClient(WebActivity activity) {
    }
}
