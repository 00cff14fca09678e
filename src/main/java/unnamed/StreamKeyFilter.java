/*
 * Single-method contract that returns a copy limited to the given stream keys.
 */
package unnamed;

import java.util.List;

/**
 * A manifest that can be copied down to the streams named by a list of SegmentKeys.
 */
public interface StreamKeyFilter {

    Object copyWithStreamKeys(List streamKeys);
}
