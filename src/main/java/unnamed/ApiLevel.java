/*
 * Records once, when the interface loads, whether the device runs API level 27 or newer.
 */
package unnamed;

import android.os.Build;

public interface ApiLevel {
  boolean sdkAtLeast27 = Build.VERSION.SDK_INT >= 27;
}
