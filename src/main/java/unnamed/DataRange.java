/*
 * Immutable byte range of a URI. subrange moves the start forward by offset and shortens a known
 * length by the same amount.
 */
package unnamed;

import android.net.Uri;

/**
 * A byte range of a resource: length -1 means to the end. Example: subrange(10) of (uri, 100, 50)
 * is (uri, 110, 40).
 */
public final class DataRange {
    public final Uri uri;
    public final long position;
    public final long length;

    public DataRange(Uri uri, long position, long length) {
        this.uri = uri;
        this.position = position;
        this.length = length;
    }

    public final DataRange subrange(long offset) {
        // An unbounded length stays -1 instead of becoming -1 - offset. For example, subrange(5)
        // of (uri, 0, -1) is (uri, 5, -1).
        return new DataRange(uri, position + offset, length == -1 ? -1 : length - offset);
    }
}
