/*
 * Single-method contract for a suspending body that gets a receiver and the continuation for its
 * eventual result.
 */
package unnamed;

/**
 * A suspending block run on a receiver (the coroutine, as its scope). It returns its value, or
 * throws to fail, or returns COROUTINE_SUSPENDED and later calls completion.resumeWith.
 */
public interface SuspendBlock {
    Object invoke(Object receiver, Continuation completion);
}
