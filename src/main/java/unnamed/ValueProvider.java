/*
 * Exposes a value together with its ValueSource.
 */
package unnamed;

public interface ValueProvider {
    ValueSource getSource();
    Object getValue();

}
