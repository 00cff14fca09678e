/*
 * Read contract that UriLoader follows: open once, call read in a loop until it returns -1, then
 * close through Closeable.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * A source of bytes: open() a range (returns its length, or -1 when unknown), read() up to length
 * bytes (-1 at the end), close().
 */
public interface Upstream extends Closeable {

    long open(DataRange range) throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;
}
