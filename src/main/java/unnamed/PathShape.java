package unnamed;

import android.graphics.Path;

/**
 * A shape's outline, along which content is placed.
 */
public final class PathShape extends Path {
}
