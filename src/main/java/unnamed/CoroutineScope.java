/*
 * A single method supplying the context that new coroutines start from.
 */
package unnamed;

/**
 * Something that coroutines are launched in: it supplies their parent context.
 */
public interface CoroutineScope {
    CoroutineContext getCoroutineContext();
}
