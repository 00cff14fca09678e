/*
 * A single-method converter taking a charset, target type info and body channel.
 */
package unnamed;

import java.nio.charset.Charset;

/**
 * Turns a body into a value of the requested type; null when it cannot.
 */
public interface ContentConverter {
    Object deserialize(Charset charset, TypeInfo typeInfo, ByteReadChannel body);
}
