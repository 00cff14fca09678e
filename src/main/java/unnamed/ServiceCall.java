/*
 * Runs one call against a connected service client and sends its result to taskSource.
 */
package unnamed;

/**
 * A call made on a connected service client; its outcome goes to the task source.
 */
public interface ServiceCall {
    void accept(Object client, Object taskSource);
}
