/*
 * Immutable pair of the session and the player stub it controls, both fixed at construction.
 */
package unnamed;

/**
 * Links a session to the player stub it controls.
 */
public final class MediaControllerCallback {
    public final MediaSessionCore session;
    public final SessionPlayerStub player;

    public MediaControllerCallback(MediaSessionCore session, SessionPlayerStub player) {
        this.session = session;
        this.player = player;
    }
}
