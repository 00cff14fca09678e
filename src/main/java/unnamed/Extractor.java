/*
 * The output that read writes into is bound through init, and read is then called repeatedly, with
 * each return code acted on.
 */
package unnamed;

import java.io.IOException;

/**
 * Reads a container from an input into its output. read() returns 0 to go on, -1 at the end, or
 * 1 after storing a position to seek to in seekPosition.
 */
public interface Extractor {

    void init(ItemComparator output);

    int read(SourceInput input, SeekInfo seekPosition) throws IOException;
}
