/*
 * Single reset operation taking the new state as an Object.
 */
package unnamed;

/**
 * Something reset to a new state, or its initial one for null.
 */
public interface Resettable {
    void reset(Object state);
}
