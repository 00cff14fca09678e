/*
 * Single method get that returns some value as an Object.
 */
package unnamed;

/**
 * Supplies a value when asked.
 */
public interface Result {
    Object get();
}
