/*
 * Single-method contract; getValue returns null when the value is missing.
 */
package unnamed;

/**
 * Holds a value that may be missing (null).
 */
public interface OptionalValue {
    Object getValue();
}
