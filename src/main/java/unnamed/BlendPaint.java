/*
 * Paint for compositing layers; its constructors give default flags, chosen flags or a Porter-Duff
 * transfer mode.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * Paint for compositing layers, optionally with a Porter-Duff transfer mode.
 */
public final class BlendPaint extends Paint {
    public BlendPaint() {
    }

    public BlendPaint(int flags) {
        // flags are Paint flag bits such as ANTI_ALIAS_FLAG.
        super(flags);
    }

    public BlendPaint(PorterDuff.Mode mode) {
        // Only the transfer mode is set; the paint's flags keep their defaults.
        setXfermode(new PorterDuffXfermode(mode));
    }
}
