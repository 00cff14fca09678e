/*
 * Wraps one LazyValue, so callers can also reach its supplier through source.
 */
package unnamed;

/**
 * Holds a lazy value whose supplier can also be run again directly.
 */
public final class LazyHolder {
    public final LazyValue source;

    public LazyHolder(LazyValue source) {
        this.source = source;
    }
}
