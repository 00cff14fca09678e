package unnamed;

import java.util.concurrent.Future;

/**
 * A future that can be cancelled.
 */
public interface CancelableFuture extends Future {
}
