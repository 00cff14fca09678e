/*
 * Each dialog row gets its own instance holding its row index; the option is looked up in the
 * shared list only at click time, so the list must keep its order while the dialog is open.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zaltatix.mobile.devcode.PlayerActivity;

import java.util.List;

/**
 * A quality choice in the settings dialog: plays the option's track, or for a fixed size limits the
 * player to its video height (Auto lifts the limit), marks it as the chosen one and on the badge,
 * and closes the dialog.
 */
public final class QualityClickAction implements View.OnClickListener {
    public final PlayerActivity activity;
    public final int index;
    public final List<QualityOption> options;
    public final Dialog dialog;

    public QualityClickAction(PlayerActivity activity, int index, List<QualityOption> options, Dialog dialog) {
        this.activity = activity;
        this.index = index;
        this.options = options;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        QualityOption option = options.get(index);
        // Stored before the null check, so the index is recorded even when there is no player.
        activity.selectedQualityIndex = index;
        if (activity.player != null) {
            // Must come before setMaxVideoHeight: that call reselects at once when the media is
            // loaded, and only then applies the stored track.
            activity.player.setVideoTrack(option.group, option.trackIndex);
            // Auto's height of -1 is 0 or less, so the player returns to bandwidth-based
            // selection; a null group lifts the manual track as well.
            activity.player.setMaxVideoHeight(option.height);
        }
        if (activity.qualityBadge != null) {
            // Example: a height of 720 shows "720P", while Auto (-1) shows "AUTO".
            activity.qualityBadge.setText(option.height > 0 ? option.height + "P" : "AUTO");
        }
        dialog.dismiss();
    }
}
