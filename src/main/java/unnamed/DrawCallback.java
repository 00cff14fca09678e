package unnamed;

/**
 * Called when drawing.
 */
public interface DrawCallback {
}
