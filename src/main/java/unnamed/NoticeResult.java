/*
 * Runnable that carries one notice's fields and replays them into NoticeCallback.onNotice when
 * run; the kind argument is ignored.
 */
package unnamed;

/** Hands a fetched notice to its NoticeCallback on the main thread. */
public final class NoticeResult implements Runnable {
    public final NoticeCallback callback;
    public final String id;
    public final String title;
    public final String message;
    public final String copyright;
    public final boolean force;

    public NoticeResult(NoticeCallback callback, String id, String title, String message, String copyright, boolean force, int kind) {
        this.callback = callback;
        this.id = id;
        this.title = title;
        this.message = message;
        this.copyright = copyright;
        this.force = force;
    }

    @Override
    public final void run() {
        // All fields are fixed at construction, so running it again shows the same notice, still
        // subject to onNotice's once-per-id check.
        callback.onNotice(id, title, message, copyright, force);
    }
}
