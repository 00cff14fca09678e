/*
 * Nothing is copied: both methods filter set again on every call. Later changes to set, or to
 * predicate's answers, therefore show up, and each size call costs a full pass.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/**
 * A live view of the elements of set that pass predicate.
 */
public class FilteredSet extends AbstractSet {
    public final Set set;
    public final Predicate predicate;

    public FilteredSet(Set set, Predicate predicate) {
        this.set = set;
        this.predicate = predicate;
    }

    @Override
    public final Iterator iterator() {
        return set.stream().filter(predicate::apply).iterator();
    }

    @Override
    public final int size() {
        return (int) set.stream().filter(predicate::apply).count();
    }
}
