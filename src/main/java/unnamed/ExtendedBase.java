/*
 * Concrete subclass that only forwards its three constructor arguments to CoroutineBase.
 */
package unnamed;

public class ExtendedBase extends CoroutineBase {
    public ExtendedBase(CoroutineContext parentContext, boolean initParent, boolean active) {
        super(parentContext, initParent, active);
    }
}
