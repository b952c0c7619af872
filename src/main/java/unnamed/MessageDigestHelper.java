package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Utils when working with message digest algorithms
 */

public class MessageDigestHelper {
    /**
     * Returns a MessageDigest object that implements the named digest algorithm. This will try up to
     * two times before giving up altogether.
     *
     * @param algo the name of the algorithm requested
     * @return a MessageDigest object that implements the named algorithm, or null
     */
    public static MessageDigest getMessageDigest(String algo) {
        // Makes up to two getInstance attempts. NoSuchAlgorithmException is swallowed, so an
        // unavailable algorithm yields null and callers must check for it.
        int tries = 2;
        while (tries-- > 0) {
            try {
                MessageDigest digester = MessageDigest.getInstance(algo);
                if (digester != null) {
                    return digester;
                }
            } catch (NoSuchAlgorithmException ex) {
                /* ignore and try again */
            }
        }
        return null;
    }
}
