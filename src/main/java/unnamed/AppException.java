/*
 * Abstract base for checked application exceptions; each constructor forwards its message and/or
 * cause to Exception.
 */
package unnamed;

public abstract class AppException extends Exception {

    public AppException(final String message) {
        super(message);
    }

    public AppException(final Throwable cause) {
        super(cause);
    }

    public AppException(final String message, final Throwable cause) {
        super(message, cause);
    }

}
