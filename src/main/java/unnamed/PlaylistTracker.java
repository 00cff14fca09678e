/*
 * The map is raw, so its keys and values are not type-checked at compile time; it starts empty.
 */
package unnamed;

import java.util.HashMap;

/**
 * Keeps one UriLoader per playlist uri in bundles.
 */
public final class PlaylistTracker {
    public final HashMap bundles = new HashMap();
}
