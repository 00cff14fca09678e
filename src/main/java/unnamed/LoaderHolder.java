/*
 * Immutable link with one final field, the ServiceHolder fixed at construction.
 */
package unnamed;

/**
 * A playlist load's callback; serviceHolder leads to the playlist source.
 */
public final class LoaderHolder {
    public final ServiceHolder serviceHolder;

    public LoaderHolder(ServiceHolder serviceHolder) {
        this.serviceHolder = serviceHolder;
    }
}
