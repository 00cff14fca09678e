package unnamed;

/**
 * Where a serialized declaration was loaded from.
 */
public interface ReceiverInfo {
}
