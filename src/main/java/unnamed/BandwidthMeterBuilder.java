/*
 * Mutable settings used to build a BandwidthMeter: initial bitrate estimates by network type, the
 * estimate window, the clock and a reset flag.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.function.LongSupplier;

/**
 * Settings for a BandwidthMeter: initial estimates by network type (0 is unknown) in bits per
 * second, the estimate window in milliseconds and the clock.
 */
public final class BandwidthMeterBuilder {
    public final Context context;
    public final HashMap<Integer, Long> initialBitrateEstimates = new HashMap<>();
    /**
     * Default window of 2000 ms of transfer time.
     */
    public int slidingWindowMaxWeight = 2000;
    /**
     * The default clock is elapsedRealtime, in milliseconds, which must match the start times
     * passed to onTransfer.
     */
    public LongSupplier clock = SystemClock::elapsedRealtime;
    public boolean resetOnNetworkTypeChange = true;

    public BandwidthMeterBuilder(Context context) {
        this.context = context;
        // Key 0 is always present, so the BandwidthMeter constructor's get(0) finds a value; the
        // default is 1,000,000 bps.
        initialBitrateEstimates.put(0, 1000000L);
    }
}
