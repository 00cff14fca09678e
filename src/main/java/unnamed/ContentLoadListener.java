/*
 * Two callbacks, one per sync outcome; only the failure carries a message string.
 */
package unnamed;

/** Hears how the splash's content sync ended: a failure with its message, or success. */
public interface ContentLoadListener {
    void onContentLoadFailed(String msg);

    void openHomeOrFail();
}
