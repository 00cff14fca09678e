/*
 * Holds two immutable flags, enabled and required, writes them to a Bundle under type 0, and
 * compares instances by value.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;

public final class FlagsBundle extends BaseBundleable {

    /**
     * The keys are the base-36 strings of 1 and 2, set in the static block below, which gives "1"
     * and "2".
     */
    public static final String KEY_ENABLED;
    public static final String KEY_REQUIRED;
    public final boolean enabled;
    public final boolean required;
    /**
     * Giving required always sets enabled to true; the no-argument constructor clears both.
     */
    public FlagsBundle(boolean required) {
        this.enabled = true;
        this.required = required;
    }
    public FlagsBundle() {
        this.enabled = false;
        this.required = false;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, 0);
        bundle.putBoolean(KEY_ENABLED, this.enabled);
        bundle.putBoolean(KEY_REQUIRED, this.required);
        return bundle;
    }
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FlagsBundle)) {
            return false;
        }

        FlagsBundle that = (FlagsBundle) obj;
        // Two instances are equal when both flags match, so new FlagsBundle(false) and new
        // FlagsBundle() differ because enabled differs.
        if ((this.required == that.required)
                && (this.enabled == that.enabled)) return true;

        return false;
    }
    @Override
    public final int hashCode() {
        // Hashes the same two flags that equals compares.
        Object[] objArr = {Boolean.valueOf(this.enabled), Boolean.valueOf(this.required)};
        return Arrays.hashCode(objArr);
    }

    static {
        KEY_ENABLED = Integer.toString(1, 36);
        KEY_REQUIRED = Integer.toString(2, 36);
    }
}
