/*
 * Keeps one owner reference, set at construction and never reassigned.
 */
package unnamed;

/**
 * Refers back to the component that owns a listener or loader.
 */
public final class ServiceHolder {
    public final Object owner;

    public ServiceHolder(Object owner) {
        this.owner = owner;
    }
}
