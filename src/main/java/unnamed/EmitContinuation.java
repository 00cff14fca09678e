/*
 * Holds the resumption state of a suspended emit call: on resume, result and label are set, and
 * emit on flow is called again with this frame.
 */
package unnamed;

public final class EmitContinuation extends SuspendFrame {
    public Object result;
    public int label;
    public final EmitTarget flow;
    public EmitTarget collector;
    public Object value;

    public EmitContinuation(EmitTarget target, Continuation completion) {
        super(completion);
        this.flow = target;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
