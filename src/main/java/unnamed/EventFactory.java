/*
 * A mutable event object: the constructor sets neither field, so callers fill eventTime and
 * eventId before the event is sent.
 */
package unnamed;

/**
 * An analytics event for AnalyticsBridge.sendEvent: tells each AnalyticsListener eventId at
 * eventTime.
 */
public final class EventFactory implements ListenerEvent {
    public Token eventTime;
    public int eventId;

    public EventFactory(int kind) {
    }

    /**
     * Each listener must be an AnalyticsListener; any other type fails with ClassCastException.
     */
    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).onEvent(eventTime, eventId);
    }
}
