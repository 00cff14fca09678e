/*
 * A callback pair for a result that ends either with a value or with a throwable.
 */
package unnamed;

/**
 * A deferred result, completed once with a value or a failure.
 */
public interface CompletionHandler {
    void complete(Object value);

    void completeExceptionally(Throwable error);
}
