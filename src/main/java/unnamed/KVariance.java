/*
 * Lists the three variance kinds.
 */
package unnamed;

/**
 * How a type argument may vary: exactly, as a supertype (in) or as a subtype (out).
 */
public enum KVariance {
    INVARIANT, IN, OUT
}
