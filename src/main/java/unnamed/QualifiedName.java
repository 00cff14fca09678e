/*
 * Value type over a dotted string; parent, shortName and child split and join at the last dot
 * without checking the segments.
 */
package unnamed;

/**
 * A dotted name such as "kotlin.collections.List"; the empty name is the root.
 */
public final class QualifiedName {
    public final String name;

    public QualifiedName(String name) {
        this.name = name;
    }

    public final boolean isRoot() {
        return name.isEmpty();
    }

    /**
     * "kotlin.collections.List" gives "kotlin.collections"; a single segment gives the root.
     */
    public final QualifiedName parent() {
        // Math.max handles a name without a dot: lastIndexOf gives -1, so substring(0, 0) yields
        // the root.
        return new QualifiedName(name.substring(0, Math.max(name.lastIndexOf('.'), 0)));
    }

    public final DeclarationName shortName() {
        // Without a dot, lastIndexOf gives -1 and the whole name is the short name; the root gives
        // an empty short name.
        return new DeclarationName(name.substring(name.lastIndexOf('.') + 1));
    }

    public final QualifiedName child(DeclarationName child) {
        // The root case avoids a leading dot: a child named List of the root is "List", not
        // ".List".
        return new QualifiedName(isRoot() ? child.name : name + "." + child.name);
    }

    public final String asString() {
        return name;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality and hash code use only the string, so equal names are interchangeable as map
        // keys.
        return other instanceof QualifiedName && ((QualifiedName) other).name.equals(name);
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
