/*
 * The kind argument is not stored. Both methods cast owner to ContentLoadListener when called:
 * showError reports a failure with its message, and run reports success.
 */
package unnamed;

/**
 * Holds what a background task reports to: the splash sync's CallbackAdapter or Home's
 * ActivityOwner. Run on the main thread, it tells the splash the sync finished.
 */
public final class ActivityHolder implements Runnable {
    public final Object owner;

    public ActivityHolder(Object owner, int kind) {
        this.owner = owner;
    }

    public final void showError(String message) {
        ((ContentLoadListener) owner).onContentLoadFailed(message);
    }

    @Override
    public final void run() {
        ((ContentLoadListener) owner).openHomeOrFail();
    }
}
