package unnamed;

import java.util.LinkedHashSet;

/**
 * Frame listeners in the order they were added, each at most once.
 */
public final class ListenerSet extends LinkedHashSet<FrameNotifier> {
}
