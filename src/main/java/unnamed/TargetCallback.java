package unnamed;

/**
 * Marks a callback that acts on its target object.
 */
public interface TargetCallback {
}
