/*
 * dispatcherFailure first completes the continuation with a CompletedExceptionally that wraps e,
 * so the coroutine records the failure before the caller sees it thrown.
 */
package unnamed;

/**
 * Failure paths of coroutine starts.
 */
public final class ErrorHandling {
    /** The dispatcher failed to take the block: the coroutine fails with e, which is rethrown. */
    public static void dispatcherFailure(Continuation completion, Throwable e) {
        completion.resumeWith(new CompletedExceptionally(e));
        throw ErrorUtils.rethrow(e);
    }
}
