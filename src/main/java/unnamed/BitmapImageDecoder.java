/*
 * Turns either a platform ImageDecoder source or a bitmap frame into a pooled bitmap resource. The
 * no-argument constructor selects mode 0, which decodes through the platform decoder and wraps the
 * result with a fallback pool. The pool constructor selects mode 1, which wraps the frame's
 * existing bitmap. handles accepts every input once its null check or cast passes, and decode
 * picks the path by mode.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.IOException;

public final class BitmapImageDecoder implements DataDecoder {
    public final int mode;
    public final BitmapPool bitmapPool;

    public BitmapImageDecoder() {
        this.mode = 0;
        // decodeSource casts the pool to BitmapPoolFallback, a cast that holds only for this
        // constructor's pool.
        this.bitmapPool = new BitmapPoolFallback();
    }

    @Override
    public final boolean handles(Object obj, Options options) {
        switch (this.mode) {
            case 0:
                // A null source throws here instead of making handles return false.
                Checks.checkNotNull(obj, "source");
                return true;
            default:
                BitmapFrame frame = (BitmapFrame) obj;
                return true;
        }
    }

    @Override
    public final ImageResource decode(Object obj, int width, int height, Options options) throws IOException {
        switch (this.mode) {
            case 0:
                return decodeSource((ImageDecoder.Source) obj, width, height, options);
            default:
                // Frames are not decoded again; the frame's bitmap goes to PooledBitmap.obtain
                // together with the pool given to the constructor.
                Bitmap bitmap = ((BitmapFrame) obj).getBitmap();
                return PooledBitmap.obtain(this.bitmapPool, bitmap);
        }
    }

    public PooledBitmap decodeSource(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        // The requested width, height and options reach the platform decoder only through this
        // header listener.
        Bitmap decodedBitmap = ImageDecoder.decodeBitmap(source, new HeaderDecodeListener(width, height, options));
        // The decoded-size log is built only when VERBOSE logging is enabled for this tag.
        if (Log.isLoggable("BitmapImageDecoder", Log.VERBOSE)) {
            Log.v("BitmapImageDecoder", "Decoded [" + decodedBitmap.getWidth() + "x" + decodedBitmap.getHeight() + "] for [" + width + "x" + height + "]");
        }
        return new PooledBitmap((BitmapPoolFallback) this.bitmapPool, decodedBitmap);
    }

    /**
     * Selects mode 1, the frame path, and stores the pool as given.
     */
    public BitmapImageDecoder(BitmapPool pool) {
        this.mode = 1;
        this.bitmapPool = pool;
    }
}
