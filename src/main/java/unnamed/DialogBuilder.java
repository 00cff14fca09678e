/*
 * Fluent builder: each setter writes into the shared DialogParams and returns this. create copies
 * only the parts that were set into a new AppDialog, and show calls create and then displays the
 * result. Setters may be called in any order, and a later call for the same part overwrites the
 * earlier one. params is the builder's only state, so create can run several times, and each call
 * yields a separate dialog with the same settings.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Collects a dialog's parts in params and makes the AppDialog from them, e.g.
 * new DialogBuilder(ctx).setTitle("Title").setPositiveButton("OK", listener).show().
 */
public final class DialogBuilder {
    /**
     * Created with the context in the constructor; cancelable starts as true inside DialogParams.
     */
    public final DialogParams params;

    public DialogBuilder(Context context) {
        this.params = new DialogParams(context);
    }

    public final DialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    public final DialogBuilder setView(View view) {
        params.view = view;
        return this;
    }

    public final DialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        // Text and listener are stored together; the button is added only when the text is
        // non-null.
        params.positiveText = text;
        params.positiveListener = listener;
        return this;
    }

    public final DialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.negativeText = text;
        params.negativeListener = listener;
        return this;
    }

    /** A button without a listener just closes the dialog. */
    public final AppDialog create() {
        DialogParams p = params;
        AppDialog dialog = new AppDialog(p.context);
        if (p.title != null) dialog.setTitle(p.title);
        if (p.message != null) dialog.setMessage(p.message);
        if (p.view != null) dialog.setView(p.view);
        // Title, message, view and each button are applied only when non-null, so parts that were
        // never set stay off the dialog.
        if (p.positiveText != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, p.positiveText, p.positiveListener);
        if (p.negativeText != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, p.negativeText, p.negativeListener);
        // cancelable is always applied, so the dialog can be cancelled unless params.cancelable
        // was set to false.
        dialog.setCancelable(p.cancelable);
        return dialog;
    }

    public final AppDialog show() {
        AppDialog dialog = create();
        // Each show builds a new dialog through create, displays it and returns it so the caller
        // can dismiss it later.
        dialog.show();
        return dialog;
    }
}
