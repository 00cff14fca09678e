/*
 * Holds the current SurfaceTexture and Surface for whoever renders video.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The texture video is drawn to and its surface; each new surface is handed to every listener's
 * player.
 */
public final class TextureHolder {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    /**
     * Copy-on-write, so a loop over the listeners sees a fixed snapshot even if listeners are
     * added or removed meanwhile.
     */
    public final CopyOnWriteArrayList<PlayerHolder> listeners = new CopyOnWriteArrayList<>();
}
