/*
 * Two-argument callback over Objects, returning an Object.
 */
package unnamed;

/**
 * A function of two arguments.
 */
public interface TwoArgFunction {
    Object invoke(Object first, Object second);
}
