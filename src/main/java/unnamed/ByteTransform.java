/*
 * Turns the slice of length bytes starting at offset in data into a byte array result.
 */
package unnamed;

public interface ByteTransform {
    byte[] transform(final byte[] data, final int offset, final int length);
}
