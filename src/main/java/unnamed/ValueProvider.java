package unnamed;

/**
 * Exposes a value together with its source.
 */
public interface ValueProvider {
    je3 getSource();
    Object getValue();

}
