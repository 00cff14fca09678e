/*
 * Stateless shared handle whose dispose does nothing, whose tryHandle returns false for every
 * throwable and which reports a null parent.
 */
package unnamed;

public final class NonDisposableHandle implements Cancelable, ChildLink {
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override
    public final boolean tryHandle(Throwable th) {
        return false;
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final ParentJob getParent() {
        return null;
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
