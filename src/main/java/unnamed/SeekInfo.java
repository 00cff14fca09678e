/*
 * Mutable holder of one byte position, a long so large files fit.
 */
package unnamed;

/**
 * A byte position to seek to.
 */
public final class SeekInfo {
    public long position;
}
