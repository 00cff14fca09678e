/*
 * Single function taking one Object argument and returning an Object.
 */
package unnamed;

/**
 * A function of one argument.
 */
public interface SelectorFunction {
    Object invoke(Object argument);
}
