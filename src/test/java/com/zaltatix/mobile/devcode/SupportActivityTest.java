/*
 * Drives SupportActivity through Robolectric. A stored developer_info preference must reach
 * devInfoText. The messenger buttons start view intents. The report button refuses incomplete
 * input with a toast, and once input is complete it starts an intent carrying an ACTION_SEND as
 * EXTRA_INTENT. The toolbar's image button finishes the screen. A second test draws the tinted
 * navigation icon with native graphics to find its transparent cut-out, and a third checks which
 * info text wins over a stored value named like an engine.
 */
package com.zaltatix.mobile.devcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class SupportActivityTest {
    @Test
    public void showsInfoOpensLinksHandsOnReportAndCloses() {
        // commit writes synchronously, so the value is in place before setup builds the activity
        // and fills devInfoText from it.
        AppConstants.getPreferences(RuntimeEnvironment.getApplication()).edit().putString("developer_info", "Team Live, support 24/7").commit();
        SupportActivity s = Robolectric.buildActivity(SupportActivity.class).setup().get();
        assertEquals("Team Live, support 24/7", s.devInfoText.getText().toString());

        // Each click starts a view intent, and getNextStartedActivity takes it off the shadow's
        // queue, so the two asserts check the two clicks in order.
        s.telegramButton.performClick();
        assertEquals("https://t.me/telegram", shadowOf(s).getNextStartedActivity().getDataString());
        s.whatsappButton.performClick();
        assertEquals("https://wa.me/", shadowOf(s).getNextStartedActivity().getDataString());

        // Only the channel name is set, so the report must be refused: a toast appears and no
        // intent is started, which the null next activity proves.
        s.brokenChannelInput.setText("News 24");
        s.submitReportButton.performClick();
        assertEquals("Please enter the channel name and describe the problem", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(s).getNextStartedActivity());

        s.brokenDescriptionInput.setText("Black screen");
        s.submitReportButton.performClick();
        // The started intent carries the share intent in EXTRA_INTENT, as Intent.createChooser
        // does; its text joins channel and problem with a newline.
        Intent send = shadowOf(s).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Channel: News 24\nProblem: Black screen", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Thank you! Your report is ready to send.", ShadowToast.getTextOfLatestToast());

        // Clicking every ImageButton child of the toolbar reaches its navigation button, which
        // must finish the activity.
        for (int i = 0; i < s.toolbar.getChildCount(); i++) {
            View child = s.toolbar.getChildAt(i);
            if (child instanceof ImageButton) child.performClick();
        }
        assertTrue(s.isFinishing());
    }

    /** The toolbar tints its back placeholder white, so the word is cut out of the disc: transparent within it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tintedBackPlaceholderKeepsItsWordCutOut() {
        // NATIVE graphics mode makes Robolectric really rasterise the drawable, so getPixel
        // returns drawn alpha values.
        SupportActivity s = Robolectric.buildActivity(SupportActivity.class).setup().get();
        Bitmap icon = ((BitmapDrawable) s.toolbar.getNavigationIcon()).getBitmap();
        // The scan covers the middle row across the central half, so for a 100-pixel icon x runs
        // 25 to 74; any pixel there with alpha 0 counts as cut out. The pixel a tenth of the way
        // down the centre column must be opaque (255), so the disc itself is drawn.
        int middle = icon.getHeight() / 2;
        int cut = 0;
        for (int x = icon.getWidth() / 4; x < icon.getWidth() * 3 / 4; x++) {
            if (Color.alpha(icon.getPixel(x, middle)) == 0) cut++;
        }
        assertEquals(255, Color.alpha(icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 10)));
        assertTrue(cut > 0);
    }

    @Test
    public void storedDeveloperInfoThatLooksInvalidKeepsDefault() {
        // Seeds a value that reads like an engine name rather than contact text; the screen must
        // then show whatever AppConstants.getDeveloperInfo yields.
        AppConstants.getPreferences(RuntimeEnvironment.getApplication()).edit().putString("developer_info", "Stream IPTV Engine").commit();
        SupportActivity s = Robolectric.buildActivity(SupportActivity.class).setup().get();
        assertEquals(AppConstants.getDeveloperInfo(s), s.devInfoText.getText().toString());
    }
}
