/*
 * Immutable holder for a request's result, which getResult returns as given, null included.
 */
package unnamed;

/**
 * A finished request and its result.
 */
public final class RequestRecord {
    public final Object result;

    public RequestRecord(Object result) {
        this.result = result;
    }

    public final Object getResult() {
        return result;
    }
}
