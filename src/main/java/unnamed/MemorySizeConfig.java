/*
 * Reads the device facts once at construction and keeps them in final fields.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The device facts the image loader's memory sizes are computed from.
 */
public final class MemorySizeConfig {
    public final long memoryClassBytes;
    public final boolean lowRam;
    /** Bytes of one full-screen ARGB_8888 bitmap. */
    public final long screenBytes;

    public MemorySizeConfig(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The memory class is in megabytes, so 256 gives 268435456 bytes; the long multipliers
        // keep the product in long.
        memoryClassBytes = manager.getMemoryClass() * 1024L * 1024L;
        lowRam = manager.isLowRamDevice();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // At 4 bytes a pixel, 1080 by 1920 gives 8294400 bytes; the cast to long comes before the
        // multiplication.
        screenBytes = (long) metrics.widthPixels * metrics.heightPixels * 4;
    }
}
