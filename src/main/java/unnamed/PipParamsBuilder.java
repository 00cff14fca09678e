/*
 * Thin static wrappers, each passing straight through to one platform call so callers can guard it
 * with their own SDK version check; none adds logic of its own.
 */
package unnamed;

import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Calls of newer API levels, kept apart from their callers' version checks: receivers
 * (API 33), foreground services (API 26) and picture-in-picture parameters (API 26).
 */
public final class PipParamsBuilder {
    /** Registers receiver for broadcasts from the system and this app only. */
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // RECEIVER_NOT_EXPORTED stops other apps' broadcasts from reaching the receiver; the
        // result is the first matching sticky intent, or null.
        return context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static ComponentName startForegroundService(Context context, Intent intent) {
        return context.startForegroundService(intent);
    }

    public static PictureInPictureParams.Builder newBuilder() {
        // Each call gives a new builder with nothing set.
        return new PictureInPictureParams.Builder();
    }
}
