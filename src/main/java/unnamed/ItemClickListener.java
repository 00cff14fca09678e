/*
 * Forwards a list item click to the dialog's click listener, passing the held dialog and the
 * clicked position, then dismisses that dialog unless the parameters ask to keep it open.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final DialogParams owner;
    public final DialogHolder holder;

    public ItemClickListener(DialogParams dialogParams, DialogHolder dialogHolder) {
        this.owner = dialogParams;
        this.holder = dialogHolder;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int item, long id) {
        DialogParams dialogParams = this.owner;
        DialogInterface.OnClickListener clickListener = dialogParams.clickListener;
        DialogHolder diag = this.holder;
        clickListener.onClick(diag.dialog, item);
        // The listener is called before the dismiss, so it still sees the dialog open when it
        // runs.
        if (!dialogParams.keepOpen) {
            diag.dialog.dismiss();
        }
    }
}
