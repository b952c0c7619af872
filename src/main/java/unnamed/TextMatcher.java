package unnamed;

import java.util.Locale;

/**
 * Text tests on the descriptions the server gives recordings.
 */
public final class TextMatcher {

    private TextMatcher() {
    }

    /**
     * True when text contains part, ignoring case; false for a null text.
     */
    public static boolean contains(String text, String part) {
        if (text == null || part == null) {
            return false;
        }
        // Locale.ROOT keeps case folding independent of the device language. An empty part matches
        // any non-null text; a null part never matches.
        return text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }
}
