/*
 * Single-method callback that is called with each element produced.
 */
package unnamed;

/**
 * Handles the elements a media loader produces.
 */
public interface ElementHandler {

    void handle(Object element);
}
