/*
 * A node in a circular doubly linked list of byte buffers, holding readable bytes between pos and
 * limit in an 8192-byte array. pop and push unlink and link nodes next to this one; writeTo moves
 * bytes into another segment. shared and owner record whether the array is shared with another
 * segment and whether this node may write into it.
 */
package unnamed;

public final class Segment {
    public final byte[] data;

    public int pos;
    public int limit;
    public boolean shared;
    public boolean owner;
    public Segment next;
    public Segment prev;

    public Segment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    public Segment(byte[] data, int pos, int limit) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.owner = false;
        this.shared = true;
    }

    public Segment(Segment shareFrom) {
        this(shareFrom.data, shareFrom.pos, shareFrom.limit);
        shareFrom.shared = true;
    }

    public Segment pop() {
        Segment result = next != this ? next : null;
        prev.next = next;
        next.prev = prev;
        next = null;
        prev = null;
        return result;
    }

    public Segment push(Segment segment) {
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
        return segment;
    }

    public void writeTo(Segment sink, int byteCount) {
        if (!sink.owner) throw new IllegalArgumentException();
        if (sink.limit + byteCount > 8192) {
            if (sink.shared) throw new IllegalArgumentException();
            // Example: sink pos 3000, limit 8000, byteCount 1000 gives 9000, over 8192, but 8000 +
            // 1000 - 3000 = 6000 fits, so the 5000 readable bytes shift to index 0 and the copy
            // lands at 5000.
            if (sink.limit + byteCount - sink.pos > 8192)
                throw new IllegalArgumentException();
            System.arraycopy(sink.data, sink.pos, sink.data, 0, sink.limit - sink.pos);
            sink.limit -= sink.pos;
            sink.pos = 0;
        }
        System.arraycopy(this.data, this.pos, sink.data, sink.limit, byteCount);
        sink.limit += byteCount;
        this.pos += byteCount;
    }
}
