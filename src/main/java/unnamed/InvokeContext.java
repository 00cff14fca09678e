package unnamed;

/**
 * Context passed to a lazily computing function.
 */
public interface InvokeContext {
}
