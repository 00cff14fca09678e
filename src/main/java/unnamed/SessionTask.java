/*
 * Delivers a background result to the CallbackAdapter's target on the main thread. The target must
 * be a NoticeCallback for kind 0 and a HomeActivity for kind 1. The first constructor always sets
 * kind 0 and fills the session fields. The second takes the kind and the update fields.
 */
package unnamed;

import com.zaltatix.mobile.devcode.HomeActivity;

/**
 * Main-thread result of a background check: kind 0 an accepted session for the splash, kind 1 the
 * update check for Home (the prompt shows only when there is a newer version).
 */
public final class SessionTask implements Runnable {
    public final int kind;
    public final CallbackAdapter callback;
    public String username;
    public boolean active;
    public String expiry;
    public String plan;
    public UpdateInfo info;
    public boolean hasUpdate;

    public SessionTask(CallbackAdapter callback, String username, boolean active, long expiryMs, String expiry, String plan) {
        this.kind = 0;
        this.callback = callback;
        this.username = username;
        this.active = active;
        this.expiry = expiry;
        this.plan = plan;
    }

    public SessionTask(int kind, CallbackAdapter callback, UpdateInfo info, boolean hasUpdate) {
        this.kind = kind;
        this.callback = callback;
        this.info = info;
        this.hasUpdate = hasUpdate;
    }

    @Override
    public final void run() {
        // Any kind other than 1 takes the session branch, so the target must be a NoticeCallback
        // there. Kind 1 with hasUpdate false does nothing.
        if (kind == 1) {
            if (hasUpdate) {
                ((HomeActivity) callback.target).showUpdate(info);
            }
        } else {
            ((NoticeCallback) callback.target).onSessionAccepted(username, active, expiry, plan);
        }
    }
}
