/*
 * Builds a toast around a hand-made TextView: a rounded card filled with R.color.surface and
 * stroked in the accent, text in textColor, and the accent-tinted icon at its start. The custom
 * view replaces the toast's default view before show().
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltatix.mobile.devcode.R;

/**
 * The app's toast: the text beside an icon on a dark rounded card; accentColor tints the icon and
 * the card's edge, e.g. showToast(ctx, "Saved", R.drawable.ic_check, "#10B981", "#10B981",
 * Toast.LENGTH_SHORT).
 */
public final class ToastUtil {

    public static void showToast(Context context, String text, int iconRes, String accentColor, String textColor, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        TextView view = new TextView(context);
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, here and
        // for textColor, and that happens before anything is shown.
        int accent = Color.parseColor(accentColor);
        GradientDrawable card = new GradientDrawable();
        card.setColor(context.getColor(R.color.surface));
        card.setCornerRadius(24f);
        card.setStroke(2, accent);
        view.setBackground(card);
        // Padding, corner radius, stroke width and icon gap are raw pixels, not dp.
        view.setPadding(32, 20, 32, 20);
        view.setText(text);
        view.setTextColor(Color.parseColor(textColor));
        // A resource id of 0 in a slot leaves that side without a drawable.
        view.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        view.setCompoundDrawableTintList(ColorStateList.valueOf(accent));
        view.setCompoundDrawablePadding(16);
        toast.setView(view);
        toast.show();
    }
}
