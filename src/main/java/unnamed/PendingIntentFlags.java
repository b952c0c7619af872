/*
 * Chooses once, at class load, the flag to add for mutable PendingIntents: FLAG_MUTABLE on API 31
 * and up or on API 30 builds with a one-letter codename from S to Z, else 0.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Build;

/**
 * Flags for easier pending intent flag management.
 */
public final class PendingIntentFlags {

    public static final int mutableFlag;

    static {
        if (Build.VERSION.SDK_INT >= 31) {
            mutableFlag = PendingIntent.FLAG_MUTABLE;
        } else if (Build.VERSION.SDK_INT >= 30 && Build.VERSION.CODENAME.length() == 1 && Build.VERSION.CODENAME.charAt(0) >= 'S' && Build.VERSION.CODENAME.charAt(0) <= 'Z') {
            mutableFlag = PendingIntent.FLAG_MUTABLE;
        } else {
            mutableFlag = 0;
        }
    }
}
