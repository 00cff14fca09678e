// Stands in for androidx.media3.ui.PlayerView (media3-ui): a view that holds the player, its resize
// mode and artwork. Video frames are not drawn.
package androidx.media3.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.Player;

public class PlayerView extends FrameLayout {
    public Player player;
    public int resizeMode;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public Player getPlayer() {
        return player;
    }

    /**
     * Only stores the player; media3's PlayerView also connects its video surface and controls to
     * it.
     */
    public void setPlayer(Player player) {
        this.player = player;
    }

    /** 0 fit, 3 fill, 4 zoom; redraws the view. */
    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
        invalidate();
    }

    /** Shows bitmap as the artwork, filling the view. */
    public static void showArtwork(PlayerView view, Bitmap bitmap) {
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
    }
}
