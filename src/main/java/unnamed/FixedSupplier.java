/*
 * get ignores kind and returns the same instance on every call, so the builder never gets a fresh
 * component; kind only labels which one it is.
 */
package unnamed;

import java.util.function.Supplier;

/**
 * Supplies one fixed component to a PlayerBuilder; kind names it (1 load control, 2 bandwidth
 * meter, 3 track selector, 4 media source factory, 5 renderers).
 */
public final class FixedSupplier implements Supplier<Object> {
    public final Object value;
    public final int kind;

    public FixedSupplier(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return value;
    }
}
