/*
 * Estimates network bitrate in bits per second from reported transfers. onTransfer adds bytes and
 * elapsed time to a window; once the window spans at least slidingWindowMaxWeight milliseconds,
 * the estimate is replaced by that window's average and the window restarts.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.function.LongSupplier;

/**
 * Estimates the network bitrate from HTTP transfers. It starts from the initial estimate for an
 * unknown network type (key 0) and replaces it once the transfers since the last estimate span
 * slidingWindowMaxWeight milliseconds.
 */
public final class BandwidthMeter {
    public final LongSupplier clock;
    public final int slidingWindowMaxWeight;
    public long bitrateEstimate;
    private long windowBytes;
    private long windowMs;

    public BandwidthMeter(Context context, Map<Integer, Long> initialBitrateEstimates, int slidingWindowMaxWeight, LongSupplier clock, boolean resetOnNetworkTypeChange) {
        // Unboxing fails with NullPointerException if the map lacks key 0; BandwidthMeterBuilder
        // always puts it. context and resetOnNetworkTypeChange are not kept.
        this.bitrateEstimate = initialBitrateEstimates.get(0);
        this.slidingWindowMaxWeight = slidingWindowMaxWeight;
        this.clock = clock;
    }

    /** startMs is the clock's time when the transfer began. */
    public final synchronized void onTransfer(long bytes, long startMs) {
        windowBytes += bytes;
        // Transfer durations add up even when transfers overlap in time.
        windowMs += clock.getAsLong() - startMs;
        if (windowMs >= slidingWindowMaxWeight) {
            // The formula gives bytes × 8 bits × 1000 ms per second; for example 250,000 bytes
            // over 2000 ms give 1,000,000 bps. A positive slidingWindowMaxWeight keeps windowMs
            // above zero here.
            bitrateEstimate = windowBytes * 8000 / windowMs;
            windowBytes = 0;
            windowMs = 0;
        }
    }
}
