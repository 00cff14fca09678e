/*
 * Holds up to 8192 bytes, with unread data between pos and limit, and links into a circular doubly
 * linked ring through next and prev. share lets two segments view one array. writeTo moves bytes
 * from this segment's pos into an owning sink. When the sink's tail lacks room, it first shifts
 * the sink's unread bytes to index 0.
 */
package unnamed;

public final class ByteSegment {
    public final byte[] data;
    public int limit;
    public final boolean owner;
    public ByteSegment next;
    public ByteSegment prev;
    public int pos;
    public boolean shared;

    public ByteSegment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    public ByteSegment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        data.getClass();
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    // Removes this segment from its ring; returns the next one, or null if it was alone
    public final ByteSegment unlink() {
        // When next points back to this, the segment is alone in the ring, so null is returned
        // instead of itself.
        ByteSegment next = this.next;
        if (next == this) {
            next = null;
        }
        ByteSegment prev = this.prev;
        prev.getClass();
        prev.next = this.next;
        ByteSegment following = this.next;
        following.getClass();
        following.prev = this.prev;
        this.next = null;
        this.prev = null;
        return next;
    }

    /**
     * Splices segment in directly after this. This must already be linked, because its next is
     * dereferenced.
     */
    public final void insertAfter(ByteSegment segment) {
        segment.getClass();
        segment.prev = this;
        segment.next = this.next;
        ByteSegment next = this.next;
        next.getClass();
        next.prev = segment;
        this.next = segment;
    }

    public final ByteSegment share() {
        // Flagging the original stops writeTo from compacting an array that the copy still reads.
        // The copy is not an owner, so writeTo rejects it as a sink.
        this.shared = true;
        return new ByteSegment(this.data, this.pos, this.limit, true, false);
    }

    // Moves byteCount bytes from this segment into sink, compacting sink when needed
    public final void writeTo(ByteSegment sink, int byteCount) {
        sink.getClass();
        byte[] sinkData = sink.data;
        if (!sink.owner) {
            ErrorThrowers.illegalState("only owner can write");
            return;
        }
        int sinkLimit = sink.limit;
        if (sinkLimit + byteCount > 8192) {
            if (sink.shared) {
                CapacityErrors.fail();
                return;
            }
            int sinkPos = sink.pos;
            // Example: pos 100, limit 8000 and byteCount 200 need 8100 bytes, which fit once the
            // unread bytes move to 0, giving limit 7900 and then 8100. A byteCount of 300 needs
            // 8200 and fails.
            int required = (sinkLimit + byteCount) - sinkPos;
            if (required > 8192) {
                CapacityErrors.fail();
                return;
            }
            ArrayHelpers.copyRange(sinkData, sinkData, 0, sinkPos, sinkLimit);
            sink.limit -= sink.pos;
            sink.pos = 0;
        }
        int writeOffset = sink.limit;
        int start = this.pos;
        ArrayHelpers.copyRange(this.data, sinkData, writeOffset, start, start + byteCount);
        sink.limit += byteCount;
        // Only the sink's room is checked, so the caller must keep byteCount within limit minus
        // pos.
        this.pos += byteCount;
    }
}
