/*
 * An Upstream decorator: open and close pass straight through, and read adds every positive byte
 * count to bytesRead.
 */
package unnamed;

import java.io.IOException;

/**
 * Passes reads to its upstream and counts the bytes read.
 */
public final class CountingSource implements Upstream {
    public final Upstream upstream;
    /**
     * Not reset by open, so it totals bytes across every range opened.
     */
    public long bytesRead;

    public CountingSource(Upstream upstream) {
        this.upstream = upstream;
    }

    @Override
    public final long open(DataRange range) throws IOException {
        return upstream.open(range);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int n = upstream.read(buffer, offset, length);
        // End-of-input and zero results are skipped, so the total never decreases.
        if (n > 0) {
            bytesRead += n;
        }
        return n;
    }

    @Override
    public final void close() throws IOException {
        upstream.close();
    }
}
