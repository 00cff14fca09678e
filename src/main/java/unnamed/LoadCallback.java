/*
 * Receives a task's end: canceled, completed or failed. The error callback gets the running error
 * count and returns the RetryDecision.
 */
package unnamed;

import java.io.IOException;

/**
 * Told how a LoadTask goes; onLoadError decides whether to retry.
 */
public interface LoadCallback {

    void onLoadCanceled(LoadTask task, long elapsedMs, long loadDurationMs, boolean released);

    void onLoadCompleted(LoadTask task, long elapsedMs, long loadDurationMs);

    RetryDecision onLoadError(LoadTask task, long elapsedMs, long loadDurationMs, IOException error, int errorCount);
}
