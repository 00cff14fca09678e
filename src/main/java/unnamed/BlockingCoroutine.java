/*
 * Coroutine for a blocking run: its completion unparks the thread that waits for the result, with
 * eventLoop used by that thread while it waits.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

/**
 * The coroutine of a blocking run: completing it wakes the thread that waits for it.
 */
public final class BlockingCoroutine extends CoroutineBase {
    public final Thread blockedThread;
    public final EventLoop eventLoop;

    public BlockingCoroutine(CoroutineContext parentContext, Thread blockedThread, EventLoop eventLoop) {
        super(parentContext, true, true);
        this.blockedThread = blockedThread;
        this.eventLoop = eventLoop;
    }

    @Override
    protected final void onCompleted(Object finalState) {
        // The completing thread is skipped because it is the waiting thread itself and is not
        // parked. An unpark before the waiter parks is not lost, since LockSupport keeps the
        // permit and the next park returns at once.
        if (Thread.currentThread() != blockedThread) {
            LockSupport.unpark(blockedThread);
        }
    }
}
