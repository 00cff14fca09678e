/*
 * Singleton marker; INSTANCE is the one value, so identity comparison is enough.
 */
package unnamed;

/**
 * The body read as a null value of a nullable type.
 */
public final class NullBody {
    public static final NullBody INSTANCE = new NullBody();
}
