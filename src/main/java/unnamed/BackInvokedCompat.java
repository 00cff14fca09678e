/*
 * Static helpers around the platform back-invoked dispatcher: find a view's dispatcher, wrap a
 * Runnable as a callback, then register or unregister that callback. The register and unregister
 * helpers take plain Object parameters and cast them, so passing any other type throws
 * ClassCastException.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackInvokedCompat
{
    public static OnBackInvokedDispatcher getDispatcher(View view) {
        return view.findOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback createCallback(Runnable onBackInvoked) {
        Objects.requireNonNull(onBackInvoked);
        return new RunnableAdapter(onBackInvoked);
    }

    public static void registerCallback(Object dispatcher, Object callback) {
        // Overlay priority makes this callback receive back events ahead of callbacks registered
        // at default priority.
        int priority = OnBackInvokedDispatcher.PRIORITY_OVERLAY;
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(priority,
                                                                             (OnBackInvokedCallback) callback);
    }

    public static void unregisterCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(
                (OnBackInvokedCallback) callback);
    }
}
