/*
 * Keeps a reference to the dialog so that its list-item click handling can reach it.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Holds the dialog whose list items are clicked.
 */
public final class DialogHolder {
    public final DialogInterface dialog;

    public DialogHolder(DialogInterface dialog) {
        this.dialog = dialog;
    }
}
