/*
 * Keeps the app-check token in the given preferences; the logger is a static field shared by every
 * instance.
 */
package unnamed;

/**
 * Stores the app-check token in preferences; logger is the component's shared logger.
 */
public final class AppCheckStorage {
    /**
     * One static logger for the class, so all instances log through the same Defaults.DEFAULT.
     */
    public static final Logger logger = Defaults.DEFAULT;
    public final ValueProvider preferences;

    public AppCheckStorage(ValueProvider preferences) {
        this.preferences = preferences;
    }
}
