/*
 * Computes all three sizes once, in the constructor, from a MemorySizeConfig.
 */
package unnamed;

import android.os.Build;

/**
 * Sizes of the memory cache (two screens), the bitmap pool (one screen from API 26, else four)
 * and the array pool (4 MB, 2 MB on low-RAM devices), scaled down together to fit 40% of the
 * app's memory class (33% on low-RAM devices).
 */
public final class MemorySizes {
    public final int memoryCacheSize;
    public final int bitmapPoolSize;
    public final int arrayPoolSize;

    public MemorySizes(MemorySizeConfig config) {
        arrayPoolSize = (config.lowRam ? 2 : 4) * 1024 * 1024;
        // Subtracts the array pool first and clamps the result at 0: a 256 MB memory class on a
        // normal device leaves 103179878 bytes.
        long available = Math.max(0, (long) (config.memoryClassBytes * (config.lowRam ? 0.33 : 0.4)) - arrayPoolSize);
        long cache = config.screenBytes * 2;
        long pool = config.screenBytes * (Build.VERSION.SDK_INT >= 26 ? 1 : 4);
        // Example: a 64 MB low-RAM device leaves 20048773 bytes, while cache plus pool for a 1080
        // by 1920 screen on API 26 is 24883200. Both therefore scale by about 0.806.
        double scale = cache + pool > available ? (double) available / (cache + pool) : 1;
        // The cache never drops below 1 byte, even when nothing is available; the pool may reach
        // 0.
        memoryCacheSize = (int) Math.max(1, cache * scale);
        bitmapPoolSize = (int) (pool * scale);
    }
}
