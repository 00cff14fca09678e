/*
 * A checked exception carrying a message and the underlying failure when a body cannot be
 * converted.
 */
package unnamed;

/**
 * No converter could read a body as the requested type.
 */
public final class ContentConvertException extends Exception {
    public ContentConvertException(String message, Throwable cause) {
        super(message, cause);
    }
}
