/*
 * View click listener whose target type depends on kind. Kind 2 expects a DialogInterface to
 * dismiss, and any other kind expects an Activity to finish. A mismatched target throws
 * ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

/**
 * A close button: kind 2 dismisses its dialog, kind 8 (the web screen's toolbar back) closes its
 * activity.
 */
public final class DialogCloseAction implements View.OnClickListener {
    /**
     * Typed as Object so that one class serves both dialog and activity targets.
     */
    public final Object target;
    public final int kind;

    public DialogCloseAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 2) {
            ((DialogInterface) target).dismiss();
        } else {
            ((Activity) target).finish();
        }
    }
}
