/*
 * Alert dialog type created by a DialogBuilder, constructed with the default theme for the given
 * context.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The alert dialog a DialogBuilder creates.
 */
public final class AppDialog extends AlertDialog {
    public AppDialog(Context context) {
        super(context);
    }
}
