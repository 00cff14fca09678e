/*
 * Singleton over a zero-length array; the private constructor prevents other instances.
 */
package unnamed;

/**
 * The shared empty unmodifiable list.
 */
public final class EmptyList extends MediaCollections {
    public static final EmptyList INSTANCE = new EmptyList();

    private EmptyList() {
        super(new Object[0]);
    }
}
