/*
 * One-method callback that receives an on or off state.
 */
package unnamed;

/**
 * Something switched on and off.
 */
public interface Toggler {
    void setActive(boolean active);
}
