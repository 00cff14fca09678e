/*
 * Wraps an InputStream as a body. readBytes drains the stream to its end, so a second call gets
 * nothing more.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A readable body: the bytes of a response, read once from its stream.
 */
public class Source {
    public final InputStream stream;

    public Source(InputStream stream) {
        this.stream = stream;
    }

    public final byte[] readBytes() throws IOException {
        return stream.readAllBytes();
    }
}
