/*
 * Holds a context plus two renderer settings: decoder fallback, off by default, and video joining
 * time, 5000 ms by default.
 */
package unnamed;

import android.content.Context;

/**
 * Renderer settings: fall back to another decoder when one fails, and how long video may join.
 */
public final class RenderersFactoryImpl {
    public final Context context;
    public boolean enableDecoderFallback;
    public long allowedVideoJoiningTimeMs = 5000L;

    public RenderersFactoryImpl(Context context) {
        this.context = context;
    }
}
