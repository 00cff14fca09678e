/*
 * A mutable int box, starting at zero, shared by reference between its users.
 */
package unnamed;

/**
 * A mutable count.
 */
public final class CounterHolder {
    public int count;
}
