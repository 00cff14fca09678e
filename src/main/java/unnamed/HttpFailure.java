/*
 * Unchecked exception that carries the ApiResponse of a failed call.
 */
package unnamed;

/**
 * A call answered with an unsuccessful HTTP status; code is that status.
 */
public final class HttpFailure extends RuntimeException {
    public final ApiResponse response;

    public HttpFailure(ApiResponse response) {
        // The message holds only the status code, e.g. "HTTP 404".
        super("HTTP " + response.rawResponse.code());
        this.response = response;
    }
}
