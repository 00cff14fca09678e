/*
 * Routes a failure from a task to the future held in future, so whoever reads that future sees the
 * exception.
 */
package unnamed;

/**
 * Completes a future that a task fills; the task's failure goes to setException. A layer's blur
 * effect is held under this type too.
 */
public final class BlurEffect {
    public final ResolvableFuture future = new ResolvableFuture();

    public final void setException(Throwable t) {
        future.setException(t);
    }
}
