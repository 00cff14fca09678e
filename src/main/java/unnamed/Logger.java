/*
 * Immutable; keeps the tag passed at construction as given.
 */
package unnamed;

/**
 * A log tag shared by one component's messages.
 */
public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }
}
