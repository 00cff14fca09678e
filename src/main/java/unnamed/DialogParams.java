/*
 * Mutable set of dialog settings, filled by the DialogBuilder setters and read by create. A null
 * field means that part is left off the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * What a DialogBuilder puts into its dialog: title, message, custom view, buttons and whether
 * back or an outside tap may dismiss it. clickListener/keepOpen serve list rows (ItemClickListener).
 */
public final class DialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public View view;
    /**
     * Defaults to true, so back or an outside tap dismisses the dialog unless this is turned off.
     */
    public boolean cancelable = true;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    /**
     * Separate from the button listeners; this one serves list-row clicks.
     */
    public DialogInterface.OnClickListener clickListener;
    public boolean keepOpen;

    public DialogParams(Context context) {
        this.context = context;
    }
}
