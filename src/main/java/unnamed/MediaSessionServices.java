/*
 * Immutable pair fixed at construction; sessionQueue is a MaskList used for its holder and
 * pendingTasks fields.
 */
package unnamed;

/**
 * What a session core connects through: the platform session (legacyStub) and, in sessionQueue, the
 * session holder and the tasks queued before connecting.
 */
public final class MediaSessionServices {
    public final SessionPlayerHolder legacyStub;
    public final MaskList sessionQueue;

    public MediaSessionServices(SessionPlayerHolder legacyStub, MaskList sessionQueue) {
        this.legacyStub = legacyStub;
        this.sessionQueue = sessionQueue;
    }
}
