/*
 * Pairs a values list, null until assigned, with the list of results that arrived before it was
 * set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the values of results; results that arrive before values exists wait in pending.
 */
public final class Collector {
    public List values;
    public final List<Result> pending = new ArrayList<>();
}
