/*
 * Plain record used while pairing the two halves of a move; only currentPos is mutable, while
 * ownerPos and removal stay as constructed.
 */
package unnamed;

/**
 * One half of a move met before its other half: the item's position in its own list, where it
 * is now (counted from the end of the list being built), and whether it is the removal.
 */
public final class PendingUpdate {
    public final int ownerPos;
    public int currentPos;
    public final boolean removal;

    public PendingUpdate(int ownerPos, int currentPos, boolean removal) {
        this.ownerPos = ownerPos;
        this.currentPos = currentPos;
        this.removal = removal;
    }
}
