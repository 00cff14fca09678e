/*
 * Holds a posted callback's two arguments, either of which may be null.
 */
package unnamed;

/**
 * The two arguments of a posted callback.
 */
public final class CallbackArgs {
    public final Object first;
    public final Object second;

    public CallbackArgs(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
