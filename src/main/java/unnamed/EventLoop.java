/*
 * Any thread may call dispatch, which adds to a lock-free queue shared with the loop's own thread.
 * That thread drains the queue one task at a time through processNextEvent and reads the returned
 * value to know whether more is waiting. useCount tracks how many users hold the loop, and the
 * last decrement detaches it from ThreadLocalEventLoop.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.LockSupport;

/**
 * A dispatcher whose tasks run on its own thread: dispatch queues a task and wakes the thread,
 * which runs queued tasks through processNextEvent.
 */
public final class EventLoop extends CoroutineDispatcher {
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    public final Thread thread;
    public int useCount;

    public EventLoop(Thread thread) {
        super(null);
        this.thread = thread;
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        queue.add(block);
        // Unpark comes after add so the woken thread finds the task. If the thread is not parked,
        // the permit makes its next park return at once, so the wakeup is not lost.
        LockSupport.unpark(thread);
    }

    /**
     * Runs one queued task. Returns 0 while more tasks wait, else Long.MAX_VALUE: nothing is due
     * until a dispatch wakes the thread.
     */
    public final long processNextEvent() {
        // Tasks run on the calling thread, one per call; an empty queue goes straight to the
        // check.
        Runnable task = queue.poll();
        if (task != null) {
            task.run();
        }
        return queue.isEmpty() ? Long.MAX_VALUE : 0L;
    }

    public final void incrementUseCount(boolean unconfined) {
        useCount++;
    }

    /**
     * When the last user is done, the loop is dropped from its thread.
     */
    public final void decrementUseCount(boolean unconfined) {
        // The thread-local is cleared only when the calling thread's stored loop is this one, so
        // another loop installed there is left alone.
        if (--useCount == 0 && ThreadLocalEventLoop.threadLocal.get() == this) {
            ThreadLocalEventLoop.threadLocal.remove();
        }
    }
}
