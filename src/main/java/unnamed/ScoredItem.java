/*
 * Immutable holder of one integer score used for ordering items.
 */
package unnamed;

/**
 * An item's score; higher scores sort first.
 */
public final class ScoredItem {
    public final int score;

    public ScoredItem(int score) {
        this.score = score;
    }
}
