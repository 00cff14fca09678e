/*
 * Pairs a load task with the holder its outcome is placed in.
 */
package unnamed;

/**
 * A load whose outcome completes result: the loaded task, or its failure.
 */
public final class PendingLoad {
    public final LoadTask task;
    public final FutureHolder result = new FutureHolder();

    public PendingLoad(LoadTask task) {
        this.task = task;
    }

    public final void complete() {
        // Sets result to the task itself; call it once the load has finished.
        result.set(task);
    }
}
