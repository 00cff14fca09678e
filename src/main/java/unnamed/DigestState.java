package unnamed;

/**
 * The state a DigestHasher keeps between updates.
 */
public final class DigestState {
}
