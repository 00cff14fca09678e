/*
 * A single-method callback, so it can be supplied as a lambda.
 */
package unnamed;

/**
 * Told when the root layer has drawn a frame.
 */
public interface FrameNotifier {
    void notifyFrame();
}
