/*
 * Sets up the Glide image loader when the process starts. The memory cache, byte array pool and
 * bitmap pool take their sizes from a MemorySizes computed for this context, logging is limited to
 * errors, and every request defaults to ARGB_8888 decoding. Glide is initialized with this builder
 * only if no instance exists yet, and any exception during setup is swallowed. onLowMemory and
 * onTrimMemory pass memory pressure on to the Glide instance.
 */
package com.zaltatix.mobile.devcode;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.os.Build;
import android.util.Log;

import com.bumptech.glide.GeneratedAppGlideModule;
import com.bumptech.glide.Glide;

import unnamed.LruByteArrayPool;
import unnamed.FixedOptionsFactory;
import unnamed.SizedBitmapPool;
import unnamed.DecoderOptions;
import unnamed.ImageDecodeFormat;
import unnamed.LruMemoryCache;
import unnamed.MemorySizeConfig;
import unnamed.RequestOptions;
import unnamed.OptionKeys;
import unnamed.BitmapPoolFallback;
import unnamed.MemorySizes;
import unnamed.ImageLoaderBuilder;

public class LiveTvApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            MemorySizeConfig calc = new MemorySizeConfig(this);
            MemorySizes memorySizes = new MemorySizes(calc);

            ImageLoaderBuilder builder = new ImageLoaderBuilder();
            builder.memoryCache = new LruMemoryCache(memorySizes.memoryCacheSize);

            builder.arrayPool = new LruByteArrayPool(memorySizes.arrayPoolSize);
            builder.logLevel = Log.ERROR;

            RequestOptions globalOptions = new RequestOptions()
                    .setOption(DecoderOptions.DECODE_FORMAT, ImageDecodeFormat.PREFER_ARGB_8888)
                    .setOption(OptionKeys.DECODE_FORMAT, ImageDecodeFormat.PREFER_ARGB_8888);
            builder.requestOptionsFactory = new FixedOptionsFactory(globalOptions);

            // On API 26 and above the bitmap pool is a BitmapPoolFallback built with no size;
            // below that, a SizedBitmapPool uses memorySizes.bitmapPoolSize.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.bitmapPool = new BitmapPoolFallback();
            } else {
                builder.bitmapPool = new SizedBitmapPool(memorySizes.bitmapPoolSize);
            }

            // The check runs under the Glide class lock and skips setup when Glide already has an
            // instance, for example one created by an earlier Glide.get.
            boolean isRegistered = false;
            synchronized (Glide.class) {
                if (Glide.glide != null) isRegistered = true;
            }
            
            if (!isRegistered) {
                GeneratedAppGlideModule module = Glide.getAnnotationGeneratedGlideModules(this);
                synchronized (Glide.class) {
                    // Inside the second lock, an instance created between the check and this point
                    // is torn down, so initializeGlide installs this builder's configuration.
                    if (Glide.glide != null) Glide.tearDown();
                    Glide.initializeGlide(this, builder, module);
                }
            }
        } catch (Exception e) {}
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        try {
            // Failures are ignored so that a memory callback never crashes the process.
            Glide.get(this).clearMemory();
        } catch (Exception e) {}
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        try {
            Glide.get(this).trimMemory(level);
            // At TRIM_MEMORY_MODERATE and above, for example TRIM_MEMORY_COMPLETE, an extra call
            // follows trimMemory.
            if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
                Glide.get(this).clearMemory();
            }
        } catch (Exception e) {}
    }
}
