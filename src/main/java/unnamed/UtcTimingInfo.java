package unnamed;

/**
 * How a live DASH manifest says to sync with UTC time.
 */
public final class UtcTimingInfo {
}
