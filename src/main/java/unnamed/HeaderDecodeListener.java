/*
 * Passed to ImageDecoder, which calls onHeaderDecoded once the size has been read and before any
 * pixels are decoded. The request size and options are fixed at construction.
 */
package unnamed;

import android.graphics.ImageDecoder;

/**
 * Once the image size is known, scales the decode down (never up) so the bitmap just covers the
 * requested width and height, decodes to software memory, and uses the low-RAM policy for
 * PREFER_RGB_565. Integer.MIN_VALUE sizes keep the original size.
 */
public final class HeaderDecodeListener implements ImageDecoder.OnHeaderDecodedListener {
    public final int width;
    public final int height;
    public final Options options;

    public HeaderDecodeListener(int width, int height, Options options) {
        this.width = width;
        this.height = height;
        this.options = options;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        // The allocator and memory policy are set before the size check, so they apply even when
        // the original size is kept.
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        if (options.get(DecoderOptions.DECODE_FORMAT) == ImageDecodeFormat.PREFER_RGB_565) {
            decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
        }
        int sourceWidth = info.getSize().getWidth();
        int sourceHeight = info.getSize().getHeight();
        if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE) {
            return;
        }
        // The larger ratio makes the result cover both sides: source 800×600 with request 200×100
        // gives scale 0.25 and target 200×150.
        float scale = Math.max(width / (float) sourceWidth, height / (float) sourceHeight);
        // A scale of 1 or more, such as 400×400 requested from 100×100, leaves the size alone.
        if (scale < 1f) {
            // Math.max(1, …) keeps each side at least one pixel when the scale is tiny.
            decoder.setTargetSize(Math.max(1, Math.round(sourceWidth * scale)), Math.max(1, Math.round(sourceHeight * scale)));
        }
    }
}
