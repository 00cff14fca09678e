/*
 * UNSET is an identity marker, so null can still be stored as a real value. volatile makes a
 * stored value visible to other threads.
 */
package unnamed;

/**
 * A value provided once later: value is UNSET until then, and callback is told on arrival.
 */
public final class DeferredValue {
    public static final Object UNSET = new Object();
    public volatile Object value = UNSET;
    public Callback callback;
}
