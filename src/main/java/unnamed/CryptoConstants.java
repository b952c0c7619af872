package unnamed;

/**
 * Constants of the mesh packet cipher (DateFormatter.aesEcbKeystreamXor).
 */
public class CryptoConstants {

    /**
     * Fills the keystream block between the packet header (6 bytes) and the two trailing zero
     * bytes, making it one 16-byte AES block.
     */
    public static final byte[] BLOCK_FILLER = new byte[8];
}
