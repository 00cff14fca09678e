/*
 * Adapts a Player for a media session. Each getState call wraps the current playback state in a
 * new HostState, and the commands list is the one given at construction.
 */
package unnamed;

import java.util.List;

/**
 * The player as a media session sees it: its state, the commands it accepts and the callback told
 * about changes.
 */
public final class SessionPlayerStub {
    public final Player player;
    public final List commands;
    /**
     * Null until setCallback runs, and a later call replaces it.
     */
    public MediaControllerCallback callback;

    public SessionPlayerStub(Player player, List commands) {
        this.player = player;
        this.commands = commands;
    }

    public final void setCallback(MediaControllerCallback callback) {
        this.callback = callback;
    }

    public final HostState getState() {
        return new HostState(player.getPlaybackState());
    }

    public final List getCommands() {
        return commands;
    }
}
