/*
 * Runs a suspend function one step at a time and passes each finished outcome up the chain of
 * calling frames.
 */
package unnamed;

/**
 * The frame of a suspend function: invokeSuspend runs its next step with the last result. A step
 * that does not suspend hands its outcome to completion, directly when that is a frame too.
 */
public abstract class SuspendFrame implements Continuation {
    public final Continuation completion;

    public SuspendFrame(Continuation completion) {
        this.completion = completion;
    }

    /** Returns the outcome, a CompletedExceptionally, or COROUTINE_SUSPENDED. */
    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    @Override
    public final void resumeWith(Object result) {
        // Looping instead of recursing lets a deep chain of frames finish without growing the call
        // stack.
        SuspendFrame frame = this;
        while (true) {
            Object outcome;
            try {
                outcome = frame.invokeSuspend(result);
                // Suspension ends the walk here. Whoever resumes later calls resumeWith on this
                // frame again.
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return;
                }
            } catch (Throwable t) {
                // A thrown exception becomes a CompletedExceptionally and travels up the chain
                // like any other outcome.
                outcome = new CompletedExceptionally(t);
            }
            // The first completion that is not a frame ends the walk. Example: frame A inside
            // frame B, with plain continuation C. A's outcome feeds B.invokeSuspend, and B's
            // outcome goes to C.resumeWith.
            if (!(frame.completion instanceof SuspendFrame)) {
                frame.completion.resumeWith(outcome);
                return;
            }
            frame = (SuspendFrame) frame.completion;
            result = outcome;
        }
    }
}
