package unnamed;

import com.zaltatix.mobile.devcode.R;

/**
 * Attribute sets read together with obtainStyledAttributes.
 */
public final class StyleableArrays {
    /** 0 android:textAppearance, 1 enforceMaterialTheme, 2 enforceTextAppearance. */
    public static final int[] THEME_ENFORCEMENT = {android.R.attr.textAppearance, R.attr.enforceMaterialTheme, R.attr.enforceTextAppearance};
}
