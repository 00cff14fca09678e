/*
 * Builds the item statuses of a finished list diff from its diagonals and a callback. The
 * constructor clears both status arrays and adds corner diagonals at (0,0) and (oldSize,newSize).
 * It then marks every item on a diagonal as unchanged or changed. Finally it pairs leftover old
 * and new items that the callback calls the same, marking them as moves. mark writes both sides at
 * once, so each status word names its partner. findPostponedUpdate is a static helper over a queue
 * of PendingUpdate entries and shares no state with the constructor.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * The statuses of a finished diff, one word per old item (in oldStatuses) and per new item:
 * the low four bits are 1 unchanged, 2 changed, 4 moved and changed, 8 moved; the rest (>> 4)
 * is the item's position in the other list. 0 marks an item only one list has.
 */
public final class DiffResultHolder {
    public final int oldSize;
    public final int newSize;
    public final int[] newStatuses;

    public DiffResultHolder(ItemDiffCallback callback, List diagonals, int[] oldStatuses, int[] newStatuses) {
        this.oldSize = callback.getOldListSize();
        this.newSize = callback.getNewListSize();
        this.newStatuses = newStatuses;
        // Both arrays are zeroed first because 0 means unmatched, and the move search below tests
        // for that.
        Arrays.fill(oldStatuses, 0);
        Arrays.fill(newStatuses, 0);
        // Empty diagonals at both corners let a backward walk reach the items outside every match.
        DiffDiagonal first = diagonals.isEmpty() ? null : (DiffDiagonal) diagonals.get(0);
        // The start diagonal is added only when no diagonal already begins at (0,0), so the corner
        // is never duplicated.
        if (first == null || first.x != 0 || first.y != 0) {
            diagonals.add(0, new DiffDiagonal(0, 0, 0));
        }
        // The end diagonal is always appended. Because both corner diagonals have size 0, the
        // marking loop skips them.
        diagonals.add(new DiffDiagonal(oldSize, newSize, 0));
        for (Object item : diagonals) {
            DiffDiagonal diagonal = (DiffDiagonal) item;
            for (int i = 0; i < diagonal.size; i++) {
                // For example, diagonal (2, 3, 2) with equal contents marks old 2 with new 3, and
                // old 3 with new 4, as status 1.
                mark(oldStatuses, diagonal.x + i, diagonal.y + i, callback.areContentsTheSame(diagonal.x + i, diagonal.y + i) ? 1 : 2);
            }
        }
        // An old item off the diagonals that is the same as a new item off them has moved.
        for (int x = 0; x < oldSize; x++) {
            // The inner loop stops once old x is marked, so each old item takes at most one
            // partner. The newStatuses[y] == 0 test keeps a new item from being taken twice. In
            // the worst case this costs oldSize times newSize callback calls.
            for (int y = 0; y < newSize && oldStatuses[x] == 0; y++) {
                if (newStatuses[y] == 0 && callback.areItemsTheSame(x, y)) {
                    // Same contents gives 8 (moved); different contents gives 4 (moved and
                    // changed).
                    mark(oldStatuses, x, y, callback.areContentsTheSame(x, y) ? 8 : 4);
                }
            }
        }
    }

    private void mark(int[] oldStatuses, int x, int y, int flag) {
        // Shifting the partner index left by 4 leaves the low bits free for the flag. For example,
        // x 3, y 5, flag 1 gives an old word of 81 and a new word of 49.
        oldStatuses[x] = y << 4 | flag;
        newStatuses[y] = x << 4 | flag;
    }

    /**
     * Takes the postponed other half of a move (ownerPos, removal) out of the queue, or gives
     * null. Entries queued after it lie between the move's two ends, so each moves one step:
     * toward the end of the list for a removal, away from it otherwise.
     */
    public static PendingUpdate findPostponedUpdate(ArrayDeque postponed, int ownerPos, boolean removal) {
        PendingUpdate found = null;
        // The queue is walked in order, so only the entries after the match get adjusted.
        for (Iterator it = postponed.iterator(); it.hasNext(); ) {
            PendingUpdate update = (PendingUpdate) it.next();
            if (found != null) {
                // A removal subtracts 1 from currentPos and anything else adds 1. For example, a
                // match at the head with two entries behind it shifts both of them.
                update.currentPos += removal ? -1 : 1;
            } else if (update.ownerPos == ownerPos && update.removal == removal) {
                found = update;
                it.remove();
            }
        }
        // null when no entry matches, and in that case the queue is left unchanged.
        return found;
    }
}
