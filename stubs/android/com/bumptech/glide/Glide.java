// Stand-in for Glide (com.bumptech.glide:glide): the app's image loader singleton.
package com.bumptech.glide;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.BitmapPool;
import unnamed.BitmapPoolFallback;
import unnamed.FixedOptionsFactory;
import unnamed.ImageLoaderBuilder;
import unnamed.LruByteArrayPool;
import unnamed.LruMemoryCache;
import unnamed.MemorySizeConfig;
import unnamed.MemorySizes;
import unnamed.RequestOptions;

/**
 * Holds the memory cache, pools and default options and starts loads:
 * {@code Glide.with(context).load(url).applyDefaults().into(imageView)}.
 */
public final class Glide {
    /** The one instance, null until initialized. */
    public static Glide glide;

    public final LruMemoryCache memoryCache;
    public final LruByteArrayPool arrayPool;
    public final BitmapPool bitmapPool;
    public final FixedOptionsFactory requestOptionsFactory;
    public final int logLevel;
    public final ExecutorService executor = Executors.newFixedThreadPool(4);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Glide(Context context, ImageLoaderBuilder builder) {
        MemorySizes sizes = new MemorySizes(new MemorySizeConfig(context));
        memoryCache = builder.memoryCache != null ? builder.memoryCache : new LruMemoryCache(sizes.memoryCacheSize);
        arrayPool = builder.arrayPool != null ? builder.arrayPool : new LruByteArrayPool(sizes.arrayPoolSize);
        bitmapPool = builder.bitmapPool != null ? builder.bitmapPool : new BitmapPoolFallback();
        requestOptionsFactory = builder.requestOptionsFactory != null ? builder.requestOptionsFactory : new FixedOptionsFactory(new RequestOptions());
        logLevel = builder.logLevel;
    }

    /** The instance, built with default parts on first use when the app did not set one up. */
    public static synchronized Glide get(Context context) {
        if (glide == null) {
            initializeGlide(context, new ImageLoaderBuilder(), getAnnotationGeneratedGlideModules(context));
        }
        return glide;
    }

    /**
     * Gives the singleton itself; Glide's with returns a RequestManager tied to the context's
     * lifecycle.
     */
    public static Glide with(Context context) {
        return get(context);
    }

    /** The app's generated module; this app has none. */
    public static GeneratedAppGlideModule getAnnotationGeneratedGlideModules(Context context) {
        // Always null here; Glide looks the generated module up by reflection.
        return null;
    }

    /** Drops the instance and stops its loads. */
    public static synchronized void tearDown() {
        if (glide != null) {
            glide.executor.shutdownNow();
            glide = null;
        }
    }

    /**
     * module is ignored here; Glide applies a generated module's options and components.
     */
    public static synchronized void initializeGlide(Context context, ImageLoaderBuilder builder, GeneratedAppGlideModule module) {
        glide = new Glide(context.getApplicationContext(), builder);
    }

    public final RequestBuilder load(String url) {
        return new RequestBuilder(this, url);
    }

    public final void clearMemory() {
        memoryCache.evictAll();
        bitmapPool.clearMemory();
        arrayPool.clearMemory();
    }

    /** 40 (TRIM_MEMORY_BACKGROUND) and above clears everything; 20 (UI_HIDDEN) halves the cache. */
    public final void trimMemory(int level) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            clearMemory();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            // Only the memory cache is halved here; Glide also trims its bitmap and array pools at
            // this level.
            memoryCache.trimToSize(memoryCache.maxSize() / 2);
        }
    }
}
