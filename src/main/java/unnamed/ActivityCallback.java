/*
 * isFinishing is checked when run executes, not when the callback is built, so a result that
 * arrives after the screen closes is dropped.
 */
package unnamed;

/**
 * Hands a holder's result to its activity on the main thread, unless the activity is finishing.
 */
public final class ActivityCallback implements Runnable {
    public final ItemHolder holder;
    public final BaseActivity activity;

    public ActivityCallback(ItemHolder holder, BaseActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing()) {
            holder.deliver(activity);
        }
    }
}
