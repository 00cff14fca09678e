/*
 * Packages a payload, a receiver and an integer type so an event can be dispatched later as a
 * Runnable. run picks the receiver method from the type: 0 and 1 choose their own handlers, and
 * every other value goes to onOtherEvent.
 */
package unnamed;

public final class ActionRunnable implements Runnable
{
    public final int type;
    public final CallbackArgs params;
    public final Receiver target;

    public ActionRunnable(CallbackArgs params, Receiver target, int type) {
        this.type = type;
        this.params = params;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.type;
        Receiver target = this.target;
        CallbackArgs params = this.params;
        switch (type) {
            case 0:
                target.onPrimaryEvent(params.first, params.second);
                break;
            case 1:
                target.onSecondaryEvent(params.first, params.second);
                break;
            default:
                target.onOtherEvent(params.first, params.second);
        }

    }
}
