// Stand-in for AndroidX AppCompat (androidx.appcompat:appcompat): a switch.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * The framework's checkable Switch.
 */
public class SwitchCompat extends Switch {
    /**
     * AppCompat's SwitchCompat also has Context-only and style constructors.
     */
    public SwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
