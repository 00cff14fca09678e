/*
 * Callback for player analytics events, each given as an event id and the Token stamped when it
 * happened.
 */
package unnamed;

/**
 * Receives the player's analytics events: eventId (e.g. 1013 audio disabled, 1020 video disabled,
 * 1028 player released) at eventTime.
 */
public interface AnalyticsListener {

    void onEvent(Token eventTime, int eventId);
}
