/*
 * Each call returns a new Logger with the same fixed tag.
 */
package unnamed;

/**
 * Creates the app-check component's logger.
 */
public final class LogFactory {
    public static Logger create() {
        return new Logger("FirebaseAppCheck");
    }
}
