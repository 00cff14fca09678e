/*
 * One static helper that returns a read-only mapping of the file behind a content uri.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Maps a font file into memory.
 */
public final class FontFileUtils {
    /** The whole file read-only, or null when it cannot be opened. */
    public static MappedByteBuffer openBuffer(Context context, Uri uri) {
        // Both resources close when the block ends; the mapping stays valid after its channel
        // closes, so it can still be returned.
        try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r");
             FileInputStream input = new FileInputStream(descriptor.getFileDescriptor())) {
            FileChannel channel = input.getChannel();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
