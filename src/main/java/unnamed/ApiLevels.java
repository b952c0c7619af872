/*
 * Tells whether the device runs Android 8.0 (API 26) or newer.
 */
package unnamed;

import android.os.Build;

/**
 * Platform version checks.
 */
public final class ApiLevels {
    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
