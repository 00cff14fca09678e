/*
 * Receives page loading progress from the WebView and mirrors it on the activity's progress bar.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zaltatix.mobile.devcode.WebActivity;

/**
 * Shows the web screen's loading progress; the bar hides once the page is fully loaded.
 */
public final class WebChromeClientImpl extends WebChromeClient {
    public final WebActivity activity;

    public WebChromeClientImpl(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        activity.progressBar.setProgress(newProgress);
        // Progress runs from 0 to 100. Any value below 100 shows the bar, so it reappears when the
        // next page starts, and 100 removes it from the layout with GONE.
        activity.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }
}
