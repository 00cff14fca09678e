/*
 * Support screen that shows developer info and wires the toolbar back arrow, two contact buttons
 * and a report-submit button to SupportClickListener instances, each with its own index. The
 * developer text starts from the AppConstants default and is replaced by the stored
 * "developer_info" preference only when that value passes a set of text filters. openUrl opens a
 * link through an ACTION_VIEW intent, ignores blank input and swallows launch failures.
 */
package com.zaltatix.mobile.devcode;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import unnamed.AppConstants;
import unnamed.BaseActivity;
import unnamed.SupportClickListener;

/**
 * Activity for user support, developer info, and links.
 */
public class SupportActivity extends BaseActivity {
    public MaterialToolbar toolbar;
    public MaterialButton telegramButton;
    public MaterialButton whatsappButton;
    public MaterialButton submitReportButton;
    public EditText brokenChannelInput;
    public EditText brokenDescriptionInput;
    public TextView devInfoText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);

        // Views binding
        toolbar = findViewById(R.id.toolbarSupport);
        telegramButton = findViewById(R.id.btnSupportTelegram);
        whatsappButton = findViewById(R.id.btnSupportWhatsapp);
        submitReportButton = findViewById(R.id.btnSubmitReport);
        brokenChannelInput = findViewById(R.id.etBrokenChannelName);
        brokenDescriptionInput = findViewById(R.id.etBrokenDescription);
        devInfoText = findViewById(R.id.txtDevInfoContent);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationIconTint(getColor(R.color.white));
        toolbar.setNavigationOnClickListener(new SupportClickListener(this, 0));

        // Default developer info, replaced by the stored one when it looks valid
        String devInfo = AppConstants.getDeveloperInfo(this);
        SharedPreferences prefs = getSharedPreferences("iptv_preferences", MODE_PRIVATE);
        String serverDevInfo = prefs.getString("developer_info", null);
        // Stored text is used only if it is non-blank and contains neither "2131" nor the engine
        // phrase, and does not have "Official" followed by whitespace and digits; (?s) lets the
        // pattern span newlines, so "Line one\nOfficial 2" is rejected.
        if (serverDevInfo != null && !serverDevInfo.trim().isEmpty() && 
            !serverDevInfo.contains("2131") && 
            !serverDevInfo.contains("Stream IPTV Engine") &&
            !serverDevInfo.matches("(?s).*Official\\s+\\d+.*")) {
            devInfo = serverDevInfo;
        }
        // The null check keeps a layout without this view from crashing; the buttons above have no
        // such check.
        if (devInfoText != null) {
            devInfoText.setText(devInfo);
        }

        // Action buttons
        telegramButton.setOnClickListener(new SupportClickListener(this, 1));
        whatsappButton.setOnClickListener(new SupportClickListener(this, 2));

        // Report Submission
        submitReportButton.setOnClickListener(new SupportClickListener(this, 3));
    }

    public final void openUrl(String url) {
        // Null or whitespace-only URLs return without starting anything.
        if (url == null || url.trim().isEmpty()) return;
        // Failures such as no app handling the URI are caught and dropped, so the user gets no
        // feedback.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            // Link could not be opened
        }
    }
}
