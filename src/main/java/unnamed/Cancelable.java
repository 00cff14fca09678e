/*
 * A handle that releases its resources when dispose is called.
 */
package unnamed;

/**
 * A handle whose dispose releases what it holds.
 */
public interface Cancelable {
    void dispose();
}
