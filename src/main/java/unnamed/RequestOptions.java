/*
 * Accumulates settings for one image load through chained setters that each return this, so calls
 * can be strung together. The size uses Integer.MIN_VALUE as its unset marker, and apply merges
 * another set of options onto this one; applyDefaults uses apply to pull in the loader's global
 * defaults.
 */
package unnamed;

import com.bumptech.glide.Glide;

/**
 * Options for one image load: decode options, target size, transformation and memory caching.
 * Example: {@code new RequestOptions().override(140, 140).applyTransform()} centre-crops to 140x140.
 */
public class RequestOptions extends Options {
    public int width = Integer.MIN_VALUE;
    public int height = Integer.MIN_VALUE;
    public ImageTransformation transformation;
    public boolean cacheInMemory;

    public final RequestOptions setOption(String key, Object value) {
        values.put(key, value);
        return this;
    }

    /** Decodes to at most this size; Integer.MIN_VALUE keeps the original size. */
    public final RequestOptions override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** Adds the defaults the app set on the loader at start. */
    public RequestOptions applyDefaults() {
        // When no loader instance exists yet, the options come back unchanged.
        return Glide.glide == null ? this : apply(Glide.glide.requestOptionsFactory.build());
    }

    /** Centre-crops the image to the target size. */
    public RequestOptions applyTransform() {
        transformation = Transformation.INSTANCE;
        return this;
    }

    /** Keeps the loaded image in the memory cache. */
    public RequestOptions applyCaching() {
        cacheInMemory = true;
        return this;
    }

    /** Copies every setting other has onto these options. */
    public RequestOptions apply(RequestOptions other) {
        values.putAll(other.values);
        // Width alone marks the size as set; when it is, height comes along even if it is still
        // Integer.MIN_VALUE.
        if (other.width != Integer.MIN_VALUE) {
            override(other.width, other.height);
        }
        if (other.transformation != null) {
            transformation = other.transformation;
        }
        // Caching is OR-ed, so merging can switch it on but never off.
        cacheInMemory |= other.cacheInMemory;
        return this;
    }
}
