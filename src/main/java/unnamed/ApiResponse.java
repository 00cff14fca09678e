/*
 * Pairs an OkHttp response with its body and turns a failed answer into the text shown on the
 * splash screen. errorText reads the status first, then parses the body as JSON when it can.
 */
package unnamed;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/** A server answer: the OkHttp response (status) and its body, already read into memory. */
public final class ApiResponse {
    public final Response rawResponse;
    public final ResponseBody body;

    public ApiResponse(Response rawResponse, ResponseBody body) {
        this.rawResponse = rawResponse;
        this.body = body;
    }

    /**
     * The error text the splash shows for a failed answer: "HANDSHAKE_FAILED" for 401/403,
     * "MAINTENANCE: <message>" when the server says so, else the server's message or body.
     */
    public final String errorText() throws IOException {
        int code = rawResponse.code();
        if (code == 401 || code == 403) return "HANDSHAKE_FAILED";
        // OkHttp bodies can be read only once, so a second errorText call on the same response can
        // fail; a null body counts as empty text.
        String text = body == null ? "" : body.string();
        try {
            JSONObject json = new JSONObject(text);
            // A maintenance answer without a message still gives "MAINTENANCE: " with nothing
            // after it.
            if (json.optBoolean("maintenance")) return "MAINTENANCE: " + json.optString("message");
            // When the JSON has no "message", the raw body text stays.
            text = json.optString("message", text);
        } catch (Exception notJson) {
        }
        // Body that is not JSON keeps its raw text; an empty body with status 500 gives "Server
        // error (HTTP 500)".
        return text.isEmpty() ? "Server error (HTTP " + code + ")" : text;
    }
}
