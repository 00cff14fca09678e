/*
 * Implementers expose, through getState, the DigestState they keep between updates.
 */
package unnamed;

/**
 * Something that hashes data and keeps a state for it.
 */
public interface DigestSource {

    DigestState getState();
}
