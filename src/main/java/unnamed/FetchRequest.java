package unnamed;

/**
 * A request for data, passed to a DataLoader with its callback.
 */
public final class FetchRequest {
}
