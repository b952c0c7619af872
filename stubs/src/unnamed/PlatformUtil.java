// Stand-in for ExoPlayer 2.9's com.google.android.exoplayer2.util.Util (not served): only the
// members the recording player screen uses.
package unnamed;

import android.os.Build;

public final class PlatformUtil {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final String DEVICE_DEBUG_INFO = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + SDK_INT;

    private PlatformUtil() {
    }

    public static boolean areEqual(Object o1, Object o2) {
        return o1 == null ? o2 == null : o1.equals(o2);
    }

    public static int constrainValue(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
