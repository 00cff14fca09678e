/*
 * Interface for one callback, run once the host reports that it has started.
 */
package unnamed;

/**
 * Told when its host has started.
 */
public interface HostCallback {

    void onStarted();
}
