/*
 * Base for values saved to a Bundle, with a shared key for their type tag.
 */
package unnamed;

import android.os.Bundle;

/**
 * A value saved to a Bundle; KEY_TYPE holds its type tag.
 */
public abstract class BaseBundleable {
    /**
     * Radix 36 of 0 gives "0", a short key that keeps bundles small.
     */
    public static final String KEY_TYPE = Integer.toString(0, 36);

    public abstract boolean isEnabled();

    public abstract Bundle toBundle();
}
