/*
 * A dialog click handler that ends the activity it was built with, whichever button was pressed;
 * kind is not kept.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * A dialog button that closes its screen (the TV grid's VPN warning, kind 1).
 */
public final class ExitClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public ExitClickListener(Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only this activity finishes; other activities in the task stay.
        activity.finish();
    }
}
