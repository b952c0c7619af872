package unnamed;

/**
 * Null-safe equality: two nulls are equal.
 */
public class EqualityUtil {

    public static boolean areEqual(Object first, Object second) {
        // first's equals decides, so with an asymmetric equals the order of the arguments matters.
        return first == null ? second == null : first.equals(second);
    }
}
