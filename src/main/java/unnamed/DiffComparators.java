package unnamed;

import java.util.Comparator;

/**
 * Orderings used by the list differ.
 */
public final class DiffComparators {
    /** Diagonals by their start in the old list. */
    public static final Comparator<DiffDiagonal> DIAGONAL = (a, b) -> a.x - b.x;
}
