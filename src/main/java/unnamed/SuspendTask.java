/*
 * Adds the lambda's arity to SuspendFrame. create builds a new frame bound to a receiver and a
 * completion, so each call keeps its own step state.
 */
package unnamed;

/**
 * A suspend lambda's frame; create makes a fresh frame of the same lambda for one call.
 */
public abstract class SuspendTask extends SuspendFrame {
    public final int arity;

    public SuspendTask(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    public abstract Continuation create(Object receiver, Continuation completion);
}
