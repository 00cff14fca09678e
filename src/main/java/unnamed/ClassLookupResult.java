/*
 * Holds the metadata header of a class found by name.
 */
package unnamed;

/**
 * A class found by name, given by its metadata header.
 */
public final class ClassLookupResult {
    public final ClassHeader header;

    public ClassLookupResult(ClassHeader header) {
        this.header = header;
    }
}
