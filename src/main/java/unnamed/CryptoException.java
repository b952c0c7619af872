package unnamed;

/**
 * A mesh packet could not be encrypted or decrypted.
 */
public class CryptoException extends Exception {

    public CryptoException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause.
     */
    public CryptoException(String message, Throwable cause) {
        super(message, cause);
    }
}
