/*
 * Base class for a job's lifecycle state. NEW and ACTIVE are marker states; any other value is
 * final. The final state is set at most once by a compare-and-set loop, and only the caller whose
 * CAS wins runs onCompleted. The class registers itself in a coroutine context under its own
 * class, where IntrinsicsHelpers reads it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A job, kept in its context under JobStateHolder.class. state is NEW before a lazy start, ACTIVE
 * while running, then the final value or a CompletedExceptionally, set once.
 */
public abstract class JobStateHolder extends ContextElement {
    public static final Symbol NEW = new Symbol("NEW", 0);
    public static final Symbol ACTIVE = new Symbol("ACTIVE", 0);
    public static final AtomicReferenceFieldUpdater<JobStateHolder, Object> stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(JobStateHolder.class, Object.class, "state");
    /**
     * Volatile so readers see the state last written by a CAS.
     */
    public volatile Object state;

    public JobStateHolder(boolean active) {
        super(JobStateHolder.class);
        this.state = active ? ACTIVE : NEW;
    }

    public final boolean isActive() {
        // A lazily created job still in NEW is not active.
        return state == ACTIVE;
    }

    public final boolean isCompleted() {
        Object s = state;
        return s != ACTIVE && s != NEW;
    }

    /**
     * Sets the final state unless one is set already; onCompleted runs for the winner only.
     */
    public final boolean tryComplete(Object finalState) {
        while (true) {
            Object s = state;
            // A state that is already final makes the call return false without running
            // onCompleted again.
            if (s != ACTIVE && s != NEW) {
                return false;
            }
            // If the state changed between the read and the CAS, for example NEW to ACTIVE, the
            // loop reads it again and retries.
            if (stateUpdater.compareAndSet(this, s, finalState)) {
                onCompleted(finalState);
                return true;
            }
        }
    }

    public final boolean cancelCoroutine(Throwable cause) {
        // Returns false when the job had already completed; the cause is then dropped.
        return tryComplete(new CompletedExceptionally(cause));
    }

    protected void onCompleted(Object finalState) {
    }
}
