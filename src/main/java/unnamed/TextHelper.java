package unnamed;

/**
 * Text checks for input fields.
 */
public class TextHelper {

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(final String s) {
        return s == null || s.trim().isEmpty();
    }
}
