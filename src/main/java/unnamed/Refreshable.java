/*
 * One method, called when fresh data should be shown again.
 */
package unnamed;

/** Something that redraws itself when new data arrived (SwitchRunnable kind 16). */
public interface Refreshable {
    void refresh();
}
