/*
 * A marker compared by reference. equals is not overridden, so two Symbols with the same name are
 * still different.
 */
package unnamed;

/**
 * A unique marker object told apart by identity; its name is only for toString.
 */
public final class Symbol {
    public final String name;

    public Symbol(String name, int unused) {
        this.name = name;
    }

    @Override
    public final String toString() {
        // Example: the name DONE prints as <DONE>.
        return "<" + name + ">";
    }
}
