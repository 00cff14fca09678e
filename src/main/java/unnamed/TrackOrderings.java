/*
 * Shared constant: one ReversibleOrdering built with false, used as the natural order.
 */
package unnamed;

/**
 * Orderings used to rank tracks.
 */
public final class TrackOrderings {
    public static final ReversibleOrdering NATURAL_ORDER = new ReversibleOrdering(false);
}
