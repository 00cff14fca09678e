/*
 * Abstract base for Selector implementations; subclasses supply the count, the primary and
 * secondary selections, and option handling.
 */
package unnamed;

public abstract class BaseSelector implements Selector {

    public BaseSelector() {
    }

    public abstract int getCount();

    public abstract Selection getPrimary();

    public abstract Selection getSecondary();

    public abstract void setOptions(Options options);

    public BaseSelector(int i) {
    }
}
