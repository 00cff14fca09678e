package unnamed;

/**
 * The int constructor ignores its argument, like the no-argument one.
 */
public abstract class BaseSelector implements r32 {

    public BaseSelector() {
    }

    public abstract int getCount();

    public abstract px0 getPrimary();

    public abstract px0 getSecondary();

    public abstract void setOptions(Options options);

    public BaseSelector(int i) {
    }
}
