/*
 * emit takes a value together with the continuation used if the call suspends.
 */
package unnamed;

/**
 * Receives emitted values; may suspend through continuation.
 */
public interface EmitTarget {
    Object emit(Object value, Continuation continuation);
}
