/*
 * Reads the Metadata annotation into a ClassHeader: k gives the kind, mv the version, d1 the data
 * and d2 the strings.
 */
package unnamed;

import kotlin.Metadata;

/**
 * Reads the Kotlin metadata annotation of a class.
 */
public final class ClassHeaders {
    /**
     * Null for a class without metadata, such as a Java class.
     */
    public static ClassHeader read(Class type) {
        Metadata metadata = (Metadata) type.getAnnotation(Metadata.class);
        return metadata == null ? null : new ClassHeader(metadata.k(), metadata.mv(), metadata.d1(), metadata.d2());
    }
}
