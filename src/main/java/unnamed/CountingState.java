/*
 * Shared frame-counting state: an enable switch, a raw counters map and a listener set.
 */
package unnamed;

import java.util.HashMap;

/**
 * Frame counting for an animation: drawn frames per layer name (FrameCounter) while enabled, and
 * the listeners told after each full frame.
 */
public final class CountingState {
    public boolean enabled;
    public final HashMap counters = new HashMap();
    public final ListenerSet listeners = new ListenerSet();
}
