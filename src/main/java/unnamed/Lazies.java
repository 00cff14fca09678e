/*
 * Static factory that hands both arguments unchanged to a new LazyValue on each call.
 */
package unnamed;

/**
 * Makes lazy values.
 */
public final class Lazies {
    /**
     * A non-null initial value is used as is; otherwise the supplier computes one on first use.
     */
    public static LazyValue create(Object initial, SwitchSupplier supplier) {
        return new LazyValue(initial, supplier);
    }
}
