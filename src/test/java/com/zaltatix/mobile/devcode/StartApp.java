/*
 * Walks the app screen by screen as a user would: it starts the server, stores its URL, launches
 * MainActivity, lets each screen run until it starts another, allows any permission request,
 * prints and captures the screen, then builds the next activity from the captured intent. At most
 * eight screens are visited, and the walk ends when a screen starts nothing or only an intent
 * without a component.
 */
package com.zaltatix.mobile.devcode;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import server.Server;

/**
 * The start command (mvn test -Dtest=StartApp): runs the app in Robolectric, its host here, as a
 * user would. It starts the server stand-in, points the app's server setting at it, launches
 * MainActivity and follows each started activity, printing every screen's name and visible texts
 * and saving a PNG of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The port system property sets a fixed port; without it 0 is passed, as in the tests.
        String base = Server.start(Integer.getInteger("port", 0));
        System.out.println("Server stand-in: " + base);
        RuntimeEnvironment.getApplication().getSharedPreferences("iptv_preferences", 0).edit()
                .putString("server_url", base).commit();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int screen = 1; activity != null && screen <= 8; screen++) {
            Intent next = settle(activity);
            // An intent without a component is taken as the system permission dialog; once the
            // request is answered, the screen is settled again to learn where it goes next.
            if (next != null && next.getComponent() == null && answerPermissions(activity)) {
                next = settle(activity);
            }
            show(activity, screen);
            // The current screen is shown before stopping, so the last one is always captured.
            if (next == null || next.getComponent() == null) break;
            Class<? extends Activity> type =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Building from the captured intent passes along any extras the previous screen put in
            // it.
            activity = Robolectric.buildActivity(type, next).setup().get();
        }
        Server.stop();
    }

    /** Answers a pending permission request as the system dialog would when the user allows it. */
    private static boolean answerPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) return false;
        System.out.println("   (allowing " + String.join(", ", request.requestedPermissions) + ")");
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, which is PERMISSION_GRANTED for every requested
        // permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        return true;
    }

    /** Runs the main looper for up to 10 s, until the screen starts another one or its work ends. */
    private static Intent settle(Activity activity) throws InterruptedException {
        // quietSince never moves, so the wait ends after about 3 s without a started activity even
        // though the outer limit is 10 s; a screen that starts one sooner returns it at once.
        long quietSince = System.currentTimeMillis();
        for (long end = quietSince + 10000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            // Runs tasks posted to the main looper, including results posted from background
            // threads, while the sleep between rounds gives those threads time.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            if (System.currentTimeMillis() - quietSince > 3000) break;
        }
        return null;
    }

    private static void show(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== Screen " + screen + ": " + activity.getClass().getSimpleName());
        printTexts(root);
        // The bitmap takes the decor view's laid-out size, which follows the configured 360x720 dp
        // screen at xhdpi.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        // Creates target/screens on first use so the stream below can open the file.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("   saved " + out);
    }

    private static void printTexts(View view) {
        // Hidden views and their whole subtrees are skipped, so only what a user would see is
        // printed.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
