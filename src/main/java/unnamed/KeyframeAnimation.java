/*
 * Base class for animated values. Progress and callback changes call invalidate() on each
 * registered ContentModel in the order added; subclasses compute the value.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A value that follows the progress (0..1). Listeners are told when the progress or the value
 * callback changes; a value callback, when set, may replace the computed value.
 */
public abstract class KeyframeAnimation {
    public final ArrayList listeners = new ArrayList();
    public float progress;
    public ValueCallbackInfo valueCallback;

    public abstract Object getValue();

    public void setProgress(float progress) {
        // Setting the same progress again sends no notification.
        if (progress != this.progress) {
            this.progress = progress;
            notifyListeners();
        }
    }

    public final void addUpdateListener(ContentModel listener) {
        listeners.add(listener);
    }

    public final void setValueCallback(ValueCallbackInfo callback) {
        this.valueCallback = callback;
        // Notifies even when the same callback is set again, or when the callback is cleared with
        // null.
        notifyListeners();
    }

    public final void notifyListeners() {
        // A listener added twice is invalidated twice.
        for (Object listener : listeners) {
            ((ContentModel) listener).invalidate();
        }
    }
}
