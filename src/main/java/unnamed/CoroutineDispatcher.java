/*
 * A dispatcher element stored under the interceptor key, so a context holds at most one
 * dispatcher.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * The context element that decides where a coroutine resumes: dispatch hands the work to its
 * executor.
 */
public class CoroutineDispatcher extends ContextElement {
    public final Executor executor;

    public CoroutineDispatcher(Executor executor) {
        super(InterceptorKey.INSTANCE);
        this.executor = executor;
    }

    /**
     * The context argument is ignored; the executor alone decides where and when block runs.
     */
    public void dispatch(CoroutineContext context, Runnable block) {
        executor.execute(block);
    }
}
