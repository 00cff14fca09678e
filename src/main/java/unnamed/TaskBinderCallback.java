/*
 * A Binder that carries the TaskCompletionSource to complete and a kind code. Both are fixed at
 * construction.
 */
package unnamed;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The binder a remote service answers through; kind 0 is the success callback of source.
 */
public final class TaskBinderCallback extends Binder {
    public final TaskCompletionSource source;
    public final int kind;

    public TaskBinderCallback(TaskCompletionSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
