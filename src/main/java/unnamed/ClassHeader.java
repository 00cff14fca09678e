/*
 * Holds a compiled class's Kotlin metadata. It keeps the arrays given rather than copies, so a
 * change to them shows here too.
 */
package unnamed;

/**
 * The Kotlin metadata of a compiled class: kind, metadata version and the serialized data.
 */
public final class ClassHeader {
    public final int kind;
    public final int[] metadataVersion;
    public final String[] data;
    public final String[] strings;

    public ClassHeader(int kind, int[] metadataVersion, String[] data, String[] strings) {
        this.kind = kind;
        this.metadataVersion = metadataVersion;
        this.data = data;
        this.strings = strings;
    }
}
