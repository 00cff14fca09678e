/*
 * Untyped option bag; get returns null for an absent key, and callers cast the value they read.
 */
package unnamed;

import java.util.HashMap;

/**
 * A map of decode options, keyed by the constants in DecoderOptions, OptionKeys and VideoOptions.
 */
public class Options {
    public final HashMap<String, Object> values = new HashMap<>();

    public final Object get(String key) {
        return values.get(key);
    }
}
