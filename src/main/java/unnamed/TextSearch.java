/*
 * Finds a substring, either case-sensitive or case-insensitive.
 */
package unnamed;

/**
 * Finds text within text.
 */
public final class TextSearch {
    /**
     * Index of the first match of target at or after start, or -1.
     */
    public static int indexOf(String text, String target, int start, boolean ignoreCase) {
        if (!ignoreCase) {
            // String.indexOf treats a negative start as 0, and the other path matches this with
            // Math.max.
            return text.indexOf(target, start);
        }
        // Every start where target still fits is tried with a case-insensitive regionMatches.
        // Example: text Hello and target LL from 0 match at 2.
        for (int i = Math.max(start, 0); i <= text.length() - target.length(); i++) {
            if (text.regionMatches(true, i, target, 0, target.length())) {
                return i;
            }
        }
        return -1;
    }
}
