package unnamed;

/**
 * The service description of a live DASH manifest (its target latency).
 */
public final class TimeSource {
}
