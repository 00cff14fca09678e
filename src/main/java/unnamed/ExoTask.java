/*
 * A Runnable wrapping one event; run forwards it to the player's sendEvent, and kind is not kept.
 */
package unnamed;

/**
 * Delivers an event to the listeners of the holder's player (posted on the holder's handler).
 */
public final class ExoTask implements Runnable {
    public final ExoHolder holder;
    public final ListenerEvent event;

    public ExoTask(ExoHolder holder, ListenerEvent event, int kind) {
        this.holder = holder;
        this.event = event;
    }

    @Override
    public final void run() {
        // The player is read when run executes, not at construction, so the event goes to
        // whichever player the holder has at that time.
        holder.playerHolder.player.sendEvent(event);
    }
}
