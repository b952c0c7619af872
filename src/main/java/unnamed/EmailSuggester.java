package unnamed;

import java.util.Locale;

/**
 * Suggests a corrected e-mail address when the domain looks like a misspelling of a common mail
 * domain (for example "gmial.com" becomes "gmail.com"). The address is returned unchanged
 * otherwise, never null (null gives "").
 */
public class EmailSuggester {

    public static final String[] KNOWN_DOMAINS = {
            "gmail.com", "yahoo.com", "hotmail.com", "outlook.com", "aol.com", "icloud.com",
            "live.com", "msn.com", "comcast.net", "me.com", "mac.com", "att.net", "verizon.net"
    };

    public static String suggest(String email) {
        if (email == null) {
            return "";
        }
        int at = email.lastIndexOf('@');
        // No '@', '@' first, or '@' last: returned unchanged. The last '@' separates the domain.
        if (at <= 0 || at == email.length() - 1) {
            return email;
        }
        // Lowercased only for comparison. Unchanged addresses keep their case.
        String domain = email.substring(at + 1).toLowerCase(Locale.ROOT);
        String best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (String known : KNOWN_DOMAINS) {
            // A known domain is never corrected, even if another one is also close.
            if (known.equals(domain)) {
                return email;
            }
            int distance = distance(domain, known);
            // Strictly less: on ties the earlier domain in the list wins.
            if (distance < bestDistance) {
                bestDistance = distance;
                best = known;
            }
        }
        // Only near misses (one or two edits) are corrected.
        if (best != null && bestDistance <= 2) {
            return email.substring(0, at + 1) + best;
        }
        return email;
    }

    /**
     * Edit distance with adjacent transpositions counted as one edit.
     */
    public static int distance(String a, String b) {
        // A table of (a length + 1) by (b length + 1) cells. Cost grows with the product of the
        // lengths.
        int[][] d = new int[a.length() + 1][b.length() + 1];
        for (int i = 0; i <= a.length(); i++) {
            d[i][0] = i;
        }
        for (int j = 0; j <= b.length(); j++) {
            d[0][j] = j;
        }
        for (int i = 1; i <= a.length(); i++) {
            for (int j = 1; j <= b.length(); j++) {
                int cost = a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1;
                d[i][j] = Math.min(Math.min(d[i - 1][j] + 1, d[i][j - 1] + 1), d[i - 1][j - 1] + cost);
                // Two swapped adjacent characters cost 1 instead of 2. For example, "ab" to "ba"
                // is 1.
                if (i > 1 && j > 1 && a.charAt(i - 1) == b.charAt(j - 2) && a.charAt(i - 2) == b.charAt(j - 1)) {
                    d[i][j] = Math.min(d[i][j], d[i - 2][j - 2] + 1);
                }
            }
        }
        return d[a.length()][b.length()];
    }
}
