package unnamed;

/**
 * Adds no behaviour; all flags go straight to CoroutineBase.
 */
public class ExtendedBase extends CoroutineBase implements DeferredValue {
    public ExtendedBase(CancellationHandler cancellationHandler, boolean initParent, boolean active) {
        super(cancellationHandler, initParent, active);
    }
}
