/*
 * Exposes one boolean setting through a flag built once in the static initializer against the
 * measurement content URI; get unboxes the flag's current value.
 */
package unnamed;

import android.net.Uri;

public final class CollectionServiceFlag implements ServiceFlags {
    public static final BooleanFlag2 UPDATE_WITH_ANALYTICS_FIX;

    static {
        Uri uri = ConfigUris.getContentUri("com.google.android.gms.measurement");
        UPDATE_WITH_ANALYTICS_FIX = (new FlagBuilder(uri, false, true)).createFlag("measurement.collection.service.update_with_analytics_fix", false);
    }

    @Override
    public final boolean get() {
        return ((Boolean) UPDATE_WITH_ANALYTICS_FIX.getValue()).booleanValue();
    }
}
