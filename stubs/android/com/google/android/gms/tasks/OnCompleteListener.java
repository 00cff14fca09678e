// Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks).
package com.google.android.gms.tasks;

/**
 * Called when a Task completes.
 */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
