/*
 * Holds the mutable settings for building the image loader, read when the loader is built.
 */
package unnamed;

import android.util.Log;

/**
 * The parts the image loader is built from; a part left null gets its default size.
 */
public final class ImageLoaderBuilder {
    public LruMemoryCache memoryCache;
    public LruByteArrayPool arrayPool;
    public BitmapPool bitmapPool;
    public FixedOptionsFactory requestOptionsFactory;
    /** Lowest android.util.Log priority the loader logs, e.g. 6 (ERROR) hides load warnings. */
    public int logLevel = Log.INFO;
}
