/*
 * Passes the row view to ViewHolderBase and adds nothing.
 */
package unnamed;

import android.view.View;

/**
 * Holds the loading footer row of a channel list.
 */
public final class LoadingViewHolder extends ViewHolderBase {
    public LoadingViewHolder(View itemView) {
        super(itemView);
    }
}
