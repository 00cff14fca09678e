/*
 * Matches element names against a list of keys, one depth at a time. matches tests one name,
 * incrementDepthBy says how many keys it used, propagateToChildren says whether to descend, and
 * fullyResolvesTo says whether the path ends there. Callers pass the depth reached so far, which
 * only increases.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Names leading to an element, outermost first: "*" matches any one name, "**" any run of names.
 * Example: ["Layer", "**", "Fill"] finds every "Fill" under "Layer". The root "__container"
 * matches at any depth without using a key.
 */
public final class KeyPath {
    public final ArrayList keys;
    public KeyPathElement resolvedElement;

    /**
     * Copies the key list, so later changes to either list do not affect the other; the resolved
     * element is shared.
     */
    public KeyPath(KeyPath other) {
        this.keys = new ArrayList(other.keys);
        this.resolvedElement = other.resolvedElement;
    }

    private boolean isGlobstar(int depth) {
        return depth < keys.size() && "**".equals(keys.get(depth));
    }

    // Nothing but a trailing "**" follows index.
    private boolean endsAt(int index) {
        // Example: with ["Layer", "**"], index 0 counts as the end because only the trailing "**"
        // follows.
        return index >= keys.size() - 1 || index == keys.size() - 2 && isGlobstar(index + 1);
    }

    public final boolean matches(int depth, String name) {
        if ("__container".equals(name)) {
            return true;
        }
        // Names past the last key never match, apart from the root checked above.
        if (depth >= keys.size()) {
            return false;
        }
        String key = (String) keys.get(depth);
        // A "**" at this depth matches any name, like "*", because it may swallow several levels.
        return key.equals(name) || key.equals("*") || key.equals("**");
    }

    /** True when name at depth completes the path. */
    public final boolean fullyResolvesTo(int depth, String name) {
        if (depth >= keys.size()) {
            return false;
        }
        if (!isGlobstar(depth)) {
            return matches(depth, name) && endsAt(depth);
        }
        // At a "**" the path ends when the "**" is the last key, or when the name equals the key
        // after it and nothing but a trailing "**" follows. Example: ["Layer", "**", "Fill"] at
        // depth 1 with "Fill" resolves; with "Group" it does not.
        return depth == keys.size() - 1 || name.equals(keys.get(depth + 1)) && endsAt(depth + 1);
    }

    /** Keys used by a match of name at depth: 1, or 2 when name ends a "**" run, 0 for the root or a "**" that goes on. */
    public final int incrementDepthBy(int depth, String name) {
        if ("__container".equals(name)) {
            return 0;
        }
        if (!isGlobstar(depth)) {
            return 1;
        }
        // Example: ["Layer", "**", "Fill"] at depth 1 gives 2 for "Fill" (depth 3), and 0 for
        // "Group", which stays under the "**".
        return depth + 1 < keys.size() && name.equals(keys.get(depth + 1)) ? 2 : 0;
    }

    /** True when the children of name at depth may still match. */
    public final boolean propagateToChildren(int depth, String name) {
        // A "**" always lets children match; otherwise at least one key must remain after this
        // depth.
        return "__container".equals(name) || depth < keys.size() - 1 || isGlobstar(depth);
    }
}
