package unnamed;

/**
 * How a fling gesture is handled.
 */
public interface FlingOption {
}
