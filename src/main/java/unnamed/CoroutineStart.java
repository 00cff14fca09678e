/*
 * Start modes read by CoroutineBase.start; only DEFAULT runs anything.
 */
package unnamed;

/**
 * DEFAULT dispatches the block at once; LAZY leaves it until the coroutine is started.
 */
public enum CoroutineStart {
    DEFAULT,
    LAZY
}
