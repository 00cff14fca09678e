/*
 * Downloads a whole playlist into a String. load opens the source on the target, copies it in
 * 4096-byte chunks until read returns -1, decodes the bytes as UTF-8, and always closes the
 * source. reload runs load on uri unless started is set.
 */
package unnamed;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Loads the playlist text at a uri through its source. started is true while a delayed load is
 * queued; reload() then leaves it to that load.
 */
public final class UriLoader {
    public final Uri uri;
    public final Upstream source;
    public boolean started;
    public String playlist;
    public IOException error;

    public UriLoader(Uri uri, Upstream source) {
        this.uri = uri;
        this.source = source;
    }

    /** Loads at once; a failure is kept in error and the last playlist stays. */
    public final void load(Uri target) {
        try {
            // Reads from offset 0 of target, which need not be uri.
            source.open(new DataRange(target, 0, -1));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = source.read(buffer, 0, buffer.length)) != -1) {
                out.write(buffer, 0, n);
            }
            // Bytes are collected first and decoded once, so a multi-byte character split across
            // two reads still decodes correctly.
            playlist = out.toString("UTF-8");
            // A success clears any earlier error, so error is non-null only when the latest load
            // failed.
            error = null;
        } catch (IOException e) {
            error = e;
        } finally {
            // The source is closed whether the copy succeeded or threw.
            IoUtils.closeQuietly(source);
        }
    }

    public final void reload(boolean allowDeltaUpdates) {
        if (!started) {
            load(uri);
        }
    }
}
