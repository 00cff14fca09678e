/*
 * Performs one main-thread step on an ActivityLifecycleHook, chosen by kind, with the target and
 * argument fixed when the runnable is built. Kind 2 stores the argument as the hook's token; every
 * other kind unregisters the hook from the application.
 */
package unnamed;

import android.app.Application;

/**
 * Main-thread steps around a reflective relaunch: kind 2 gives the hook (target) the token being
 * relaunched (argument); kind 3 unregisters the hook (argument) from the application (target).
 */
public final class HookRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public HookRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Any kind other than 2 takes the unregister branch, so target must then be an Application
        // and argument the hook.
        if (kind == 2) {
            ((ActivityLifecycleHook) target).token = argument;
        } else {
            ((Application) target).unregisterActivityLifecycleCallbacks((ActivityLifecycleHook) argument);
        }
    }
}
