/*
 * Holds only the source map; the kind argument is accepted but not stored.
 */
package unnamed;

/**
 * A view of a parameter map in another encoding; source is the map it reads.
 */
public final class ParameterView {
    public final Object source;

    public ParameterView(Object source, int kind) {
        this.source = source;
    }
}
