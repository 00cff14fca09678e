/*
 * Stamps analytics events with the time and period they belong to and hands them to the listener
 * list. A caller first gets a Token from eventTimeFor, then passes it to sendEvent with the event.
 */
package unnamed;

import android.os.SystemClock;

/**
 * Collects the player's analytics events and sends each, with its time, to the listeners.
 */
public final class AnalyticsBridge {
    public final PeriodTracker periodTracker = new PeriodTracker();
    public final ListenerList listeners = new ListenerList();

    public final Token eventTimeFor(PeriodId periodId) {
        // Uses elapsedRealtime, time since boot, so event times keep their order across wall-clock
        // changes.
        return new Token(SystemClock.elapsedRealtime(), periodId);
    }

    public final void sendEvent(Token eventTime, int eventId, EventFactory event) {
        // The event object itself is overwritten with the time and id before sending, so reusing
        // one event object for several sends keeps only the latest values.
        event.eventTime = eventTime;
        event.eventId = eventId;
        listeners.sendEvent(event);
    }
}
