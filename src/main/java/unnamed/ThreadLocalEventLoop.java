/*
 * Keeps one EventLoop per thread. getEventLoop builds a loop bound to the calling thread on its
 * first call and returns that same loop on every later call.
 */
package unnamed;

/**
 * The event loop registered for the current thread, created on first use.
 */
public final class ThreadLocalEventLoop {
    public static final ThreadLocal<EventLoop> threadLocal = new ThreadLocal<>();

    public static EventLoop getEventLoop() {
        EventLoop loop = threadLocal.get();
        if (loop == null) {
            loop = new EventLoop(Thread.currentThread());
            threadLocal.set(loop);
        }
        return loop;
    }
}
