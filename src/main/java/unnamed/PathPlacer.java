/*
 * Callback that takes a list, a path shape and a start and end float.
 */
package unnamed;

import java.util.List;

public interface PathPlacer {
    void placeAlongPath(List list, PathShape shape, float start, float end);
}
