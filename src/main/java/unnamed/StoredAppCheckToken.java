/*
 * Pairs a stored token string with a flag. The two factories fix the flag so callers need not pass
 * a bare boolean.
 */
package unnamed;

/**
 * An app-check token read back from storage, with whether it was a default-type token.
 */
public final class StoredAppCheckToken {
    public final String token;
    /**
     * True from createDefault and false from createUnknown.
     */
    public final boolean isDefault;

    public StoredAppCheckToken(String token, boolean isDefault) {
        this.token = token;
        this.isDefault = isDefault;
    }

    public static StoredAppCheckToken createDefault(String token) {
        return new StoredAppCheckToken(token, true);
    }

    public static StoredAppCheckToken createUnknown(String token) {
        return new StoredAppCheckToken(token, false);
    }
}
