package unnamed;

/**
 * A call to a remote service whose outcome goes to a CallCallback.
 */
public interface RemoteCall {
}
