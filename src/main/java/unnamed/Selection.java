package unnamed;

/**
 * A value a selector picks.
 */
public interface Selection {
}
