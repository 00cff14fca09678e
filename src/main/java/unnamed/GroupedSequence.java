/*
 * Stores a source sequence with key and value selectors and hands this object to a new
 * GroupingIterator on each iterator call; a null key selector throws at construction.
 */
package unnamed;

import java.util.Iterator;

public final class GroupedSequence implements SequenceSource {
    public final SequenceSource source;
    public final SelectorFunction keySelector;
    public final SelectorFunction valueSelector;

    public GroupedSequence(SequenceSource source, SelectorFunction keySelector, SelectorFunction valueSelector) {
        keySelector.getClass();
        this.source = source;
        this.keySelector = keySelector;
        this.valueSelector = valueSelector;
    }

    @Override
    public final Iterator iterator() {
        return new GroupingIterator(this);
    }
}
