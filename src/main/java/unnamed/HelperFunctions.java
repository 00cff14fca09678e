/*
 * Two static helpers: one decodes a buffer's remaining bytes as text, the other builds and throws
 * a polymorphic-lookup error.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Reading helpers for packets.
 */
public final class HelperFunctions {
    /** The unread bytes as text in charset, UTF-8 when null. */
    public static String readText(BytePacketBuffer buffer, Charset charset, int unused) {
        return new String(buffer.readRemaining(), charset == null ? StandardCharsets.UTF_8 : charset);
    }

    /**
     * Always throws: no serializer for the subclass named subclassName (null when unknown) is
     * registered under baseClass.
     */
    public static void throwSubtypeNotRegistered(KClassRef baseClass, String subclassName) {
        String scope = "in the polymorphic scope of '" + baseClass.getSimpleName() + "'";
        // Base Shape with name "Circle" gives "Serializer for subclass 'Circle' is not found in
        // the polymorphic scope of 'Shape'."
        throw new IllegalArgumentException(subclassName == null ? "Class discriminator was missing and no default serializers were registered " + scope + "."
                : "Serializer for subclass '" + subclassName + "' is not found " + scope + ".");
    }
}
