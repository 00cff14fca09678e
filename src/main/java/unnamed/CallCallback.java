/*
 * Takes a remote call's outcome: exactly one method per call, with its call.
 */
package unnamed;

/**
 * Receives the outcome of a remote call: a response or a failure.
 */
public interface CallCallback {

    void onFailure(RemoteCall call, Throwable error);

    void onSuccess(RemoteCall call, ApiResponse response);
}
