/*
 * Single varargs method whose result is an untyped Object that the caller must cast.
 */
package unnamed;

/**
 * The getter of a property, called with the receivers.
 */
public interface PropertyGetter {
    Object call(Object... args);
}
