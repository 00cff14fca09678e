/*
 * In-app browser that loads the "url" intent extra in a WebView, with a fixed fallback page when
 * the extra is null or empty, and shows the "title" extra in the toolbar when it is given.
 * JavaScript and DOM storage are enabled, a custom user agent is set, and separate clients handle
 * page and progress events. Back steps through the WebView's history before leaving the activity.
 */
package com.zaltatix.mobile.devcode;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.google.android.material.appbar.MaterialToolbar;

import unnamed.BaseActivity;
import unnamed.DialogCloseAction;
import unnamed.WebChromeClientImpl;
import unnamed.WebPageClient;

/**
 * Simple in-app browser for the URL passed in the intent.
 */
public class WebActivity extends BaseActivity {
    public MaterialToolbar toolbar;
    public WebView webView;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        // Initialize Views
        toolbar = findViewById(R.id.toolbarWeb);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBarWeb);

        // Parse extras
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");

        // A missing title keeps whatever title the layout defines.
        if (title != null) {
            toolbar.setTitle(title);
        }
        // An empty string is treated like a missing extra and gets the same fallback page.
        if (url == null || url.isEmpty()) {
            url = "https://t.me/telegram";
        }

        toolbar.setNavigationOnClickListener(new DialogCloseAction(this, 8));

        // Setup WebView settings
        WebSettings settings = webView.getSettings();
        // Pages that need scripts or local storage rely on these two settings.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUserAgentString("OTT-KING Mobile 1.2");

        webView.setWebViewClient(new WebPageClient(this));
        
        webView.setWebChromeClient(new WebChromeClientImpl(this));

        webView.loadUrl(url);
    }

    @Override
    public final void onBackPressed() {
        // Each back press goes one page back in the WebView; only when no history remains does it
        // close the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
