package unnamed;

/**
 * Read access to an immutable run of bytes.
 */
public interface ByteSequence {
    int size();

    /**
     * index must be between 0 and size() - 1.
     */
    byte byteAt(int index);
}
