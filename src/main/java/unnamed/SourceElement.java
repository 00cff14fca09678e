/*
 * One shared DEFAULT instance. The class holds no state.
 */
package unnamed;

/**
 * Where a declaration comes from; DEFAULT when unknown.
 */
public final class SourceElement {
    public static final SourceElement DEFAULT = new SourceElement();
}
