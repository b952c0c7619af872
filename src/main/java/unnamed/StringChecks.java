package unnamed;

/**
 * Checks on texts that may be missing from a server answer.
 */
public class StringChecks {

    /**
     * True for null and for "".
     */
    public static boolean isNullOrEmpty(String s) {
        // A string of spaces counts as not empty.
        return s == null || s.isEmpty();
    }
}
