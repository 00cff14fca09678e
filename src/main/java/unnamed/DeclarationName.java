/*
 * Value wrapper for a simple name. Equality and hash depend only on the string, so two instances
 * with the same text are interchangeable as map keys.
 */
package unnamed;

/**
 * The simple name of a declaration, e.g. "size".
 */
public final class DeclarationName {
    public final String name;

    public DeclarationName(String name) {
        this.name = name;
    }

    public final String asString() {
        return name;
    }

    @Override
    public final boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false rather than throwing.
        return other instanceof DeclarationName && ((DeclarationName) other).name.equals(name);
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }

    @Override
    public final String toString() {
        return name;
    }
}
