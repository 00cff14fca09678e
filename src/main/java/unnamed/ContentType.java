/*
 * Holds a media type and an optional charset name, both parsed from a Content-Type header string.
 */
package unnamed;

/**
 * A parsed Content-Type header: the media type and its charset parameter, if any.
 */
public final class ContentType {
    public final String mediaType;
    public final String charsetName;

    public ContentType(String mediaType, String charsetName) {
        this.mediaType = mediaType;
        this.charsetName = charsetName;
    }

    /** Example: "text/plain; charset=UTF-8" gives text/plain with charset UTF-8. */
    public static ContentType parse(String header) {
        // The first segment is the media type, and the later segments are parameters.
        String[] parts = header.split(";");
        String charset = null;
        for (int i = 1; i < parts.length; i++) {
            String[] pair = parts[i].trim().split("=", 2);
            if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("charset")) {
                // Quotes are stripped. When charset repeats, the last one wins, and with no
                // charset the field stays null.
                charset = pair[1].trim().replace("\"", "");
            }
        }
        return new ContentType(parts[0].trim(), charset);
    }
}
