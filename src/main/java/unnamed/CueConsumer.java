/*
 * A single-method callback handed one timed group of cues per call.
 */
package unnamed;

/**
 * Receives subtitle chunks.
 */
public interface CueConsumer {

    void accept(CuesWithTiming chunk);
}
