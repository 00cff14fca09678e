/*
 * Adapts a bitmap-level operation to the image resource contract: subclasses implement
 * transformBitmap, and transform checks the size, resolves original dimensions and wraps the
 * output.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public abstract class BitmapTransformation implements ImageTransformation
{
	@Override
	public final ImageResource transform(Context context, ImageResource resource, int outWidth, int outHeight)
	{
		// Integer.MIN_VALUE passes this check and keeps that side of the source bitmap, as the
		// message's SIZE_ORIGINAL hints; it is replaced below.
		if (!SizeChecks.isValidDimensions(outWidth, outHeight))
		{
			throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: "
				+ outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
		}
		BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).bitmapPool;
		Bitmap toTransform = (Bitmap) resource.get();
		if (outWidth == Integer.MIN_VALUE)
			outWidth = toTransform.getWidth();
		if (outHeight == Integer.MIN_VALUE)
			outHeight = toTransform.getHeight();
		Bitmap transformed = transformBitmap(bitmapPool, toTransform, outWidth, outHeight);
		// When the input bitmap comes back, the same resource is returned; a new bitmap is wrapped
		// together with the shared pool.
		return toTransform.equals(transformed) ? resource : PooledBitmap.obtain(bitmapPool, transformed);
	}

	public abstract Bitmap transformBitmap(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);
}
