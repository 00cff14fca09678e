/*
 * A completable future with a single entry point for setting its result.
 */
package unnamed;

/**
 * A future that its owner completes by calling set.
 */
public final class FutureHolder extends ResolvableFuture {
    public final boolean set(Object result) {
        // Null results become the NULL_VALUE sentinel, so resolve never receives null.
        return resolve(result == null ? FutureState.NULL_VALUE : result);
    }
}
