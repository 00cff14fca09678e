// Stand-in for Glide (com.bumptech.glide:glide): one image load from a URL into an ImageView.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;

import unnamed.BitmapImageDecoder;
import unnamed.ImageResource;
import unnamed.OptionKeys;
import unnamed.RequestOptions;

/**
 * Shows a cached image at once; otherwise fetches the URL over HTTP and decodes it off the main
 * thread, caches it when asked, and sets it on the view on the main thread unless the view was
 * given another load meanwhile.
 */
public final class RequestBuilder extends RequestOptions {
    public final Glide glide;
    public final String url;

    public RequestBuilder(Glide glide, String url) {
        this.glide = glide;
        this.url = url;
    }

    @Override
    public final RequestBuilder apply(RequestOptions other) {
        super.apply(other);
        return this;
    }

    @Override
    public final RequestBuilder applyDefaults() {
        super.applyDefaults();
        return this;
    }

    @Override
    public final RequestBuilder applyTransform() {
        super.applyTransform();
        return this;
    }

    @Override
    public final RequestBuilder applyCaching() {
        super.applyCaching();
        return this;
    }

    /**
     * Unlike Glide, which throws when called off the main thread and clears the view's earlier
     * request, this stub does neither; an older load only stays off the view through the tag check
     * when its bitmap arrives.
     */
    public final void into(ImageView view) {
        int targetWidth = width != Integer.MIN_VALUE ? width : view.getWidth() > 0 ? view.getWidth() : Integer.MIN_VALUE;
        int targetHeight = height != Integer.MIN_VALUE ? height : view.getHeight() > 0 ? view.getHeight() : Integer.MIN_VALUE;
        String key = url + " " + targetWidth + "x" + targetHeight + (transformation != null ? " crop" : "");
        view.setTag(key);
        Bitmap cached = glide.memoryCache.get(key);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        view.setImageDrawable(null);
        if (url == null || url.isEmpty()) {
            return;
        }
        glide.executor.execute(() -> {
            try {
                Bitmap bitmap = fetch(view, targetWidth, targetHeight);
                if (cacheInMemory) {
                    glide.memoryCache.put(key, bitmap);
                }
                glide.mainHandler.post(() -> {
                    if (key.equals(view.getTag())) {
                        view.setImageBitmap(bitmap);
                        // The fade-in is on by default here, whereas Glide shows the image with no
                        // transition unless one is requested.
                        if (!Boolean.TRUE.equals(get(OptionKeys.DISABLE_ANIMATION))) {
                            view.setAlpha(0f);
                            view.animate().alpha(1f).setDuration(150);
                        }
                    }
                });
            } catch (Exception e) {
                if (glide.logLevel <= Log.WARN) {
                    Log.w("Glide", "Load failed for " + url, e);
                }
            }
        });
    }

    private Bitmap fetch(ImageView view, int targetWidth, int targetHeight) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = glide.arrayPool.get(16 * 1024);
        try (InputStream in = new URL(url).openStream()) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
        } finally {
            glide.arrayPool.put(buffer);
        }
        ImageResource resource = new BitmapImageDecoder().decode(ImageDecoder.createSource(ByteBuffer.wrap(bytes.toByteArray())), targetWidth, targetHeight, this);
        if (transformation != null) {
            ImageResource transformed = transformation.transform(view.getContext(), resource, targetWidth, targetHeight);
            if (transformed != resource) {
                resource.recycle();
            }
            resource = transformed;
        }
        return (Bitmap) resource.get();
    }
}
