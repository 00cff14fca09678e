/*
 * get() returns the wrapped bitmap unchanged, and recycle() hands it to pool.put, after which the
 * pool holds it and the caller should stop using it.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * A decoded bitmap that goes back to its pool when recycled.
 */
public final class PooledBitmap implements ImageResource {
    public final BitmapPool pool;
    public final Bitmap bitmap;

    public PooledBitmap(BitmapPool pool, Bitmap bitmap) {
        this.pool = pool;
        this.bitmap = bitmap;
    }

    /** Wraps bitmap, or gives null for a null bitmap. */
    public static PooledBitmap obtain(BitmapPool pool, Bitmap bitmap) {
        // A null bitmap yields null rather than an empty wrapper.
        return bitmap == null ? null : new PooledBitmap(pool, bitmap);
    }

    @Override
    public final Bitmap get() {
        return bitmap;
    }

    @Override
    public final void recycle() {
        pool.put(bitmap);
    }
}
