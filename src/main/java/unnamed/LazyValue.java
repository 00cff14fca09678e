/*
 * Because invoke is synchronized, concurrent first calls run the supplier once; a null result
 * counts as not yet computed, so the supplier runs again on the next call.
 */
package unnamed;

/**
 * A value computed by its supplier on first use and kept after that.
 */
public final class LazyValue {
    public final SwitchSupplier supplier;
    public Object value;

    public LazyValue(Object initial, SwitchSupplier supplier) {
        this.value = initial;
        this.supplier = supplier;
    }

    public final synchronized Object invoke() {
        if (value == null) {
            value = supplier.invoke();
        }
        return value;
    }
}
