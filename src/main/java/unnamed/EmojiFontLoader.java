/*
 * Holds a font provider's authority and query, asks that provider for the font, and drops its
 * listener once loading ends. fetchFonts queries a content URI built from the authority, passing
 * the query as the selection argument, and wraps the first row in a FontResult. notifyLoaded
 * clears listener under lock, so code that reads listener under the same lock sees null afterwards
 * and reports no more.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Loads the emoji font from a font provider (SwitchRunnable kind 15 does the work) and reports the
 * metadata repo, or the failure, to listener once.
 */
public final class EmojiFontLoader {
    public final Context context;
    public final String authority;
    public final String query;
    /**
     * Private monitor that guards listener.
     */
    public final Object lock = new Object();
    public CryptoUtil listener;

    public EmojiFontLoader(Context context, String authority, String query, CryptoUtil listener) {
        this.context = context;
        this.authority = authority;
        this.query = query;
        this.listener = listener;
    }

    /**
     * Asks the provider for the font: status 1 when the provider is missing or answers nothing,
     * otherwise the provider's result code with the uri of the first font.
     */
    public final FontResult fetchFonts() {
        Uri base = new Uri.Builder().scheme("content").authority(authority).build();
        // try-with-resources closes the cursor on every path, including the early return.
        try (Cursor cursor = context.getContentResolver().query(base, new String[]{"_id", "result_code"}, "query = ?", new String[]{query}, null)) {
            // A missing cursor and an empty result both map to status 1 with no uri.
            if (cursor == null || !cursor.moveToFirst()) {
                return new FontResult(1, null);
            }
            // Columns follow the projection order: 0 is _id and 1 is result_code. For example, _id
            // 7 gives the base uri with /7 appended.
            return new FontResult(cursor.getInt(1), ContentUris.withAppendedId(base, cursor.getLong(0)));
        }
    }

    /** Loading is over: the listener is dropped so that it hears only once. */
    public final void notifyLoaded() {
        synchronized (lock) {
            listener = null;
        }
    }
}
