/*
 * Holds the adaptive factory and a parameters object that starts from a default built with
 * SelectorParametersBuilder(null).
 */
package unnamed;

import android.content.Context;

/**
 * Chooses the tracks to play: adaptive video through its AdaptiveFactory, within its parameters.
 */
public final class TrackSelectorImpl {
    public final AdaptiveFactory adaptiveFactory;
    private SelectorParameters parameters = new SelectorParameters(new SelectorParametersBuilder(null));

    public TrackSelectorImpl(Context context, AdaptiveFactory adaptiveFactory) {
        this.adaptiveFactory = adaptiveFactory;
    }

    /**
     * The getter and setter both lock on this, so another thread sees a replaced parameters object
     * once setParameters has returned.
     */
    public final synchronized SelectorParameters getParameters() {
        return parameters;
    }

    public final synchronized void setParameters(SelectorParameters parameters) {
        this.parameters = parameters;
    }
}
