/*
 * Receives callbacks for every activity, but onActivityPaused reacts only to the watched instance
 * and only once token is set. After the stop call it drops the reference, so later pauses are
 * ignored and the old activity is no longer held here. The other callbacks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches an activity relaunched through reflection: the old instance is not stopped by the
 * framework then, so when it pauses it is stopped through its token.
 */
public final class ActivityLifecycleHook implements Application.ActivityLifecycleCallbacks {
    public Activity activity;
    /**
     * Null until set by other code; until then, pauses of the watched activity are ignored.
     */
    public Object token;

    public ActivityLifecycleHook(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityPaused(Activity paused) {
        if (paused == activity && token != null) {
            ReflectionHacks.stopActivity(paused, token);
            activity = null;
        }
    }

    @Override
    public final void onActivityCreated(Activity created, Bundle state) {
    }

    @Override
    public final void onActivityStarted(Activity started) {
    }

    @Override
    public final void onActivityResumed(Activity resumed) {
    }

    @Override
    public final void onActivityStopped(Activity stopped) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public final void onActivityDestroyed(Activity destroyed) {
    }
}
