/*
 * Wraps another WrapperBase and keeps it as the delegate.
 */
package unnamed;

public final class DelegatingWrapper extends WrapperBase {
    public final WrapperBase delegate;

    public DelegatingWrapper(WrapperBase wrapped) {
        super();
        // getClass throws NullPointerException when wrapped is null, before anything is stored.
        wrapped.getClass();
        this.delegate = wrapped;
    }
}
