/*
 * An immutable pair of a factory and a selector with no logic of its own, so the code using it
 * interprets kind.
 */
package unnamed;

/**
 * Gives a progressive source the extractors of an ExtractorsFactoryImpl; kind tells which factory
 * method it calls.
 */
public final class ExtractorsAdapter {
    public final ExtractorsFactoryImpl factory;
    public final int kind;

    public ExtractorsAdapter(ExtractorsFactoryImpl factory, int kind) {
        this.factory = factory;
        this.kind = kind;
    }
}
