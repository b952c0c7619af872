/*
 * Collects small static helpers: prefixes of the fixed sequence 1 to 22, int checks that throw
 * NullPointerException on zero, rotate-and-add mixes taking digest objects, string concatenation
 * helpers, provider registration helpers and a texture target name lookup. The methods share no
 * state apart from the constant sequence.
 */
package unnamed;

import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.crypto.digests.MD5Digest;
import org.spongycastle.crypto.digests.RIPEMD160Digest;
import org.spongycastle.jcajce.provider.config.ConfigurableProvider;

public final class StringUtils {
//@formatter:off
    public static final int DEFAULT_SEQUENCE[] = { 1, 2, 3, 4, 5, 6, 7, 8,
                9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19,
                20, 21, 22
        };
//@formatter:on

    public static int[] sequenceOf8() {

        // Returns {1,...,8} in a new array, so callers can change it without touching
        // DEFAULT_SEQUENCE.
        return copyPrefix(8);
    }

    public static int[] sequenceOf6() {

        return copyPrefix(6);
    }

    /**
     * length must be between 0 and 22: a larger value makes arraycopy throw
     * IndexOutOfBoundsException, and a negative one throws NegativeArraySizeException when the
     * array is created.
     */
    public static int[] copyPrefix(int length) {

        int[] result = new int[length];
        System.arraycopy(DEFAULT_SEQUENCE, 0, result, 0, length);

        return result;
    }

    /**
     * Zero raises NullPointerException; any other value, including a negative one, passes.
     */
    public static void requireNonZero(int n) {
        if (n == 0) throw new NullPointerException();
    }

    public static void requireNonNull(int n, String msg) {
        if (n == 0) throw new NullPointerException(msg);
    }

    /**
     * Only a is checked: checkedEquals(0, 0) throws, while checkedEquals(3, 0) returns false.
     */
    public static boolean checkedEquals(int a, int b) {
        if (a == 0) throw new NullPointerException();
        return a == b;
    }

    /**
     * Overflow wraps silently in int arithmetic.
     */
    public static int sum4(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /**
     * For example, a=1, b=2, c=3, idx2=4, d=5 gives rotateLeft(6, 4) + 5 = 96 + 5 = 101.
     */
    public static int md5Mix(int a, int b, int c, MD5Digest md5, int idx2, int d) {
        // The sum a + b + c wraps on int overflow before it is rotated left by idx2; d is
        // added afterwards.
        return Integer.rotateLeft(a + b + c, idx2) + d;
    }

    /**
     * Same pattern with two summands: a=1, b=1, idx=3, c=0 gives rotateLeft(2, 3) = 16.
     */
    public static int ripemdMix(int a, int b, RIPEMD160Digest ripemd, int idx, int c) {
        return Integer.rotateLeft(a + b, idx) + c;
    }

    /**
     * A null s throws NullPointerException, and the product wraps on overflow.
     */
    public static int hashMix(String s, int a, int b) {
        return (s.hashCode() + a) * b;
    }

    /**
     * Appends a leading space, the view, and its adapter, layout manager and context to sb. It
     * then returns all of the builder's text, including anything sb held before.
     */
    public static String appendViewText(RecyclerView rv, StringBuilder sb) {
        sb.append(" ").append(rv).append(", adapter:").append(rv.getAdapter()).append(", layout:")
                .append(rv.getLayoutManager()).append(", context:").append(rv.getContext());
        return sb.toString();
    }

    public static String concatInt(String prefix, int n) {

        return prefix + n;
    }

    public static String concatIntString(String a, int n, String b) {
        return a + n + b;
    }

    public static String concatLong(String prefix, long value) {

        return prefix + value;
    }

    public static String concatUri(String prefix, Uri uri) {

        return prefix + uri;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {

        return prefix + fragment + suffix;
    }

    /**
     * String concatenation renders null as "null", so concat3(null, "a", null) gives "nullanull";
     * the same holds for the other concat helpers.
     */
    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static StringBuilder appendAndRegisterKey(StringBuilder sb, String part, ConfigurableProvider basePkg, String key, String suffix) {
        // part joins sb before sb's text goes to basePkg.addAlgorithm; the returned builder is new
        // and holds only suffix.
        sb.append(part);
        basePkg.addAlgorithm(key, sb.toString());
        return new StringBuilder().append(suffix);
    }

    public static StringBuilder appendIdentifierAndRegister(StringBuilder sb, ASN1ObjectIdentifier oid, ConfigurableProvider basePkg, String algorithmName, String suffix) {
        // The text of sb including oid goes to basePkg.addAlgorithm as its first argument, the
        // reverse of appendAndRegisterKey.
        sb.append(oid);
        basePkg.addAlgorithm(sb.toString(), algorithmName);
        return new StringBuilder().append(suffix);
    }

    /**
     * Maps targets 1 to 4 to fixed names. Any other target throws NullPointerException through
     * throw null.
     */
    public static String textureTargetName(int target) {
        if (target == 1) return "TEXTURE_2D";
        if (target == 2) return "TEXTURE_EXT";
        if (target == 3) return "TEXTURE_EXT_BW";
        if (target == 4) return "TEXTURE_EXT_FILT";
        throw null;
    }

    /**
     * Zero throws NullPointerException. Any other value is decremented, so Integer.MIN_VALUE wraps
     * to Integer.MAX_VALUE.
     */
    public static int decrementNonZero(int n) {
        if (n == 0) throw null;
        return n - 1;
    }

    /**
     * Same mapping, but an unknown target returns the four-character string "null", not a null
     * reference.
     */
    public static String textureTargetNameOrNull(int target) {
        if (target == 1) return "TEXTURE_2D";
        if (target == 2) return "TEXTURE_EXT";
        if (target == 3) return "TEXTURE_EXT_BW";
        if (target == 4) return "TEXTURE_EXT_FILT";
        return "null";
    }
}
