/*
 * Static helpers that join array items into text and collect them into a set.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Function;

/**
 * Array helpers: joining into text and collecting into a set.
 */
public final class ArrayUtils {
    /**
     * Example: [a, b] with ", ", "(", ")" gives "(a, b)".
     */
    public static String joinToString(Object[] items, String separator, String prefix, String postfix, Function<Object, String> transform) {
        // An empty array gives just prefix + postfix.
        StringBuilder builder = new StringBuilder(prefix);
        for (int i = 0; i < items.length; i++) {
            if (i > 0) {
                builder.append(separator);
            }
            // Every item, including null, goes through transform, so the transform decides how
            // null is written.
            builder.append(transform.apply(items[i]));
        }
        return builder.append(postfix).toString();
    }

    /**
     * An insertion-ordered set of the items.
     */
    public static Set toSet(Object[] items) {
        // Duplicates are dropped and the first occurrence keeps its place; for example [b, a, b]
        // gives {b, a}.
        return new LinkedHashSet(Arrays.asList(items));
    }
}
