package unnamed;

/**
 * Iterates the elements received from a channel.
 */
public interface ChannelIterator {
}
