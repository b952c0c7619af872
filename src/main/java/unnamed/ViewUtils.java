/*
 * Unrelated static helpers: small arithmetic, StringBuilder appends that return the builder's
 * whole text, algorithm registration on a ConfigurableProvider, and names for one-based state
 * codes.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.spongycastle.crypto.CipherParameters;
import org.spongycastle.crypto.digests.RIPEMD320Digest;
import org.spongycastle.jcajce.provider.config.ConfigurableProvider;

public final class ViewUtils {
    public static int[] newIntArray() {
        return StringUtils.copyPrefix(4);
    }

    public static float lerp(final float n, final float n2, final float n3, final float n4) {
        // Example: n 5, n2 1, n3 2, n4 10 gives (5 - 1) * 2 + 10 = 18.
        return (n - n2) * n3 + n4;
    }

    public static int combineHash(final int n, final int n2, final int n3, final RIPEMD320Digest ripeMD320Digest, final int n4, final int n5) {
        // Example: 1 + 2 + 3 = 6 rotated left by 4 is 96, plus n5 of 5 gives 101; the sums wrap on
        // overflow.
        return Integer.rotateLeft(n + n2 + n3, n4) + n5;
    }

    public static String appendIntAndString(final StringBuilder sb, final int i, final String str) {
        sb.append(i);
        sb.append(str);
        // Returns the full builder contents, including anything appended before this call.
        return sb.toString();
    }

    public static String appendClassName(final CipherParameters cipherParameters, final StringBuilder sb) {
        sb.append(cipherParameters.getClass().getName());
        return sb.toString();
    }

    public static StringBuilder registerPair(final ConfigurableProvider configurableProvider, final String s, final String s2, final String s3, final String s4) {
        configurableProvider.addAlgorithm(s, s2);
        configurableProvider.addAlgorithm(s3, s4);
        // The returned builder is new and empty, unrelated to the two registrations.
        return new StringBuilder();
    }

    public static Map unmodifiableCopy(final HashMap hashMap) {
        // Copying first means later changes to the argument do not show through the returned view.
        return Collections.unmodifiableMap(new HashMap(hashMap));
    }

    public static void appendAndRegister(final StringBuilder sb, final String str, final String s, final ConfigurableProvider configurableProvider, final String s2) {
        sb.append(str);
        sb.append(s);
        // The registered value is the builder's whole text, so any earlier contents of sb become
        // part of it.
        configurableProvider.addAlgorithm(s2, sb.toString());
    }

    public static String stateName(final int n) {
        switch (n - 1) {
            case 3: {
                return "Closed";
            }
            case 2: {
                return "Ready";
            }
            case 1: {
                return "Preparing";
            }
            case 0: {
                return "Init";
            }
            default: {
                // Codes outside 1 to 4 reach throw null, which raises a NullPointerException.
                throw null;
            }
        }
    }

    public static String connectionStateName(final int n) {
        switch (n - 1) {
            case 2: {
                return "CONNECTED";
            }
            case 1: {
                return "CONNECTING";
            }
            case 0: {
                return "DISCONNECTED";
            }
            default: {
                // Only 1 to 3 are valid; anything else throws a NullPointerException.
                throw null;
            }
        }
    }

    public static String commandName(final int n) {
        if (n == 1) {
            return "INITIALIZE";
        }
        if (n == 2) {
            return "SWITCH_TO_SOURCE_SERVICE";
        }
        if (n != 3) {
            // Unknown codes return the text "null" rather than throwing, unlike the two name
            // methods above.
            return "null";
        }
        return "DECODE_DATA";
    }
}
