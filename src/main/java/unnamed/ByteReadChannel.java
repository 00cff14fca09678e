/*
 * Answers whether a body's stream has ended by peeking one byte and then putting it back.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A body's bytes read from a stream; closed for read once the stream is exhausted.
 */
public final class ByteReadChannel {
    public final BufferedInputStream stream;

    public ByteReadChannel(InputStream stream) {
        this.stream = new BufferedInputStream(stream);
    }

    public final boolean isClosedForRead() {
        try {
            // The mark and reset make the peek leave the byte unread. The read can block until a
            // byte or the end arrives.
            stream.mark(1);
            int next = stream.read();
            stream.reset();
            return next < 0;
        } catch (IOException e) {
            // A stream that cannot be read counts as closed.
            return true;
        }
    }
}
