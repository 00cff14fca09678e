/*
 * Single-method sink: show receives the message text to present.
 */
package unnamed;

/** Shows an error message to the user. */
public interface ErrorDisplay {
    void show(String message);
}
