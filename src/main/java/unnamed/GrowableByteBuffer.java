/*
 * Byte buffer that grows while keeping the bytes it has already written. ensureCapacity makes sure
 * the requested number of bytes fits after the current position, reallocating and copying when
 * they do not. allocateBuffer picks heap or direct storage according to allocationMode. clear2
 * resets it for reuse while keeping the allocated array.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class GrowableByteBuffer extends BaseBuffer {
    /**
     * 1 selects heap buffers and 2 selects direct buffers; any other value makes allocateBuffer
     * throw IllegalStateException.
     */
    public final int allocationMode;
    public ByteBuffer buffer;
    public final BufferPool scratch = new BufferPool();public long totalBytes;

    public GrowableByteBuffer(int i) {
        this.allocationMode = i;
    }

    /**
     * capacity is the number of bytes still needed past the current position. Example: a 16-byte
     * buffer at position 10 asked for 8 needs 18 bytes, so an 18-byte buffer is allocated, the 10
     * written bytes are copied in, and writing continues at position 10.
     */
    public void ensureCapacity(int capacity) {
        int i = 0;
        if (this.buffer == null) {
            this.buffer = allocateBuffer(capacity);
            return;
        }
        i = this.buffer.capacity();
        int position = this.buffer.position();
        if (i < capacity + position) {
            ByteBuffer newBuffer = allocateBuffer(position + capacity);
            // Bytes 0 through position are copied by setting position 0 and limit to the old
            // position, so only written data is carried over. After put, the new buffer's position
            // equals the old position.
            if (position > 0) {
                ((Buffer) this.buffer).position(0);
                ((Buffer) this.buffer).limit(position);
                newBuffer.put(this.buffer);
            }
            this.buffer = newBuffer;
        }
    }

    public void clear2() {
        // Resets the inherited flags and the buffer's position and limit, but keeps the allocation
        // so it can be reused.
        this.flags = 0;
        if (this.buffer != null) {
            ((Buffer) this.buffer).clear();
        }
    }

    public final ByteBuffer allocateBuffer(int bufferSize) {
        switch (this.allocationMode) {
            case 1:
                return ByteBuffer.allocate(bufferSize);
            case 2:
                return ByteBuffer.allocateDirect(bufferSize);
            default:
                throw new IllegalStateException(new StringBuilder(41).append("Buffer too small (").append(this.buffer == null ? 0 : this.buffer.capacity()).append(" < ").append(bufferSize).append(")").toString());
        }
    }
}
