/*
 * Adapts a Runnable to the platform back-callback interface: each back invocation calls run once.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

/**
 * Runs a Runnable when back is invoked.
 */
public final class RunnableAdapter implements OnBackInvokedCallback {
    public final Runnable runnable;

    public RunnableAdapter(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onBackInvoked() {
        runnable.run();
    }
}
