/*
 * Stateless helpers. resolveAttribute looks up a theme attribute with reference resolution, and
 * contentType reads a response's Content-Type header and parses it.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

/**
 * Small lookups shared by the helpers: theme attributes and response content types.
 */
public final class CommonUtils {
    /**
     * The theme's value for attribute, or null when the theme does not set it.
     */
    public static TypedValue resolveAttribute(Context context, int attribute) {
        TypedValue value = new TypedValue();
        // The true argument follows references to the final value; the boolean result of the
        // lookup decides between returning value and returning null.
        return context.getTheme().resolveAttribute(attribute, value, true) ? value : null;
    }

    /**
     * The parsed Content-Type header of the response, or null without one.
     */
    public static ContentType contentType(HttpResponse response) {
        String header = response.getHeader("Content-Type");
        return header == null ? null : ContentType.parse(header);
    }
}
