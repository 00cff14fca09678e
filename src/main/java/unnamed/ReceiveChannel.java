/*
 * Contract for the receiving side of a channel: cancellation with a cause, and iteration.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface ReceiveChannel {
    void cancel(CancellationException cancellationException);

    ChannelIterator iterator();

    Object a();
}
