/*
 * A plain holder: services is fixed at construction, while playerStub and controllerCallback are
 * assigned later. currentState returns state as last assigned, null at first, and update replaces
 * the command list.
 */
package unnamed;

import java.util.List;

/**
 * The core of a media session: the player stub connected to it, the player's last state and the
 * commands it accepts.
 */
public final class MediaSessionCore {
    public final MediaSessionServices services;
    public SessionPlayerStub playerStub;
    public MediaControllerCallback controllerCallback;
    public Object state;
    public List commands;

    public MediaSessionCore(MediaSessionServices services) {
        this.services = services;
    }

    public final Object currentState() {
        return state;
    }

    public final void update(List commands) {
        this.commands = commands;
    }
}
