/*
 * Interface for elements that can be found by KeyPath and driven by value callbacks.
 */
package unnamed;

import java.util.ArrayList;

/**
 * An element that key paths can find and whose properties value callbacks can drive.
 */
public interface KeyPathElement {
    /**
     * Adds matches to accumulator, using depth and the partial path built so far.
     */
    void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath);

    void setValueCallback(ValueCallbackInfo callback, Object property);
}
