/*
 * Static helpers with no shared state.
 */
package unnamed;

import android.util.Log;

/**
 * Shared helpers of the media code: warnings and time units (-9223372036854775807L is the unset
 * time and stays unset).
 */
public final class SharedUtils {

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    /** Example: 1500 ms gives 1500000 us. */
    public static long msToUs(long timeMs) {
        // The unset marker is returned unchanged so it keeps meaning unset. Any other value is
        // multiplied by 1000.
        return timeMs == -9223372036854775807L ? timeMs : timeMs * 1000;
    }

    /**
     * A type between lower and upper; equal bounds give the plain lower type.
     */
    public static KotlinType flexibleType(SimpleKotlinType lower, SimpleKotlinType upper) {
        // Equal bounds collapse to lower, so no FlexibleType is built with two identical bounds.
        return lower.equals(upper) ? lower : new FlexibleType(lower, upper);
    }
}
