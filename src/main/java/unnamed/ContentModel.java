/*
 * A single callback for dependents that must refresh after a change.
 */
package unnamed;

/**
 * Told when an animated value it depends on has changed.
 */
public interface ContentModel {
    void invalidate();
}
