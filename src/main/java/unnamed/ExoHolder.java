/*
 * Pairs the player holder with the handler whose thread runs the events; ExoTask reads
 * playerHolder to deliver each event.
 */
package unnamed;

import android.os.Handler;

/**
 * The player's internal listener: events it gets are posted on handler and reach the player held
 * by playerHolder.
 */
public final class ExoHolder {
    public final PlayerHolder playerHolder;
    public final Handler handler;

    public ExoHolder(PlayerHolder playerHolder, Handler handler) {
        this.playerHolder = playerHolder;
        this.handler = handler;
    }
}
