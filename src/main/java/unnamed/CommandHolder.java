/*
 * A mutable slot for a custom session command's outcome, null until it is assigned.
 */
package unnamed;

/**
 * Holds the outcome of a custom session command once it has run.
 */
public final class CommandHolder {
    public Object value;
}
