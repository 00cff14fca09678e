/*
 * Process-wide static slot, null until an answer is stored.
 */
package unnamed;

/** The latest update answer the server gave this process (DispatchRunnable kind 13). */
public final class UpdateState {
    public static UpdateInfo current;
}
