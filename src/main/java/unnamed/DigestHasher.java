/*
 * Pairs a given MessageDigest with a fresh DigestState per instance, exposed through getState.
 */
package unnamed;

import java.security.MessageDigest;

public final class DigestHasher implements DigestSource {
    public final MessageDigest digest;
    public final DigestState state = new DigestState();

    public DigestHasher(MessageDigest digest) {
        this.digest = digest;
    }

    @Override
    public final DigestState getState() {
        return state;
    }
}
