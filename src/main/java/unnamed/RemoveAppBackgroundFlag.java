/*
 * Exposes a boolean measurement flag, read from the measurement config authority with a default of
 * false, as a BooleanFlag; the static block also defines a matching long id flag, and isSupported
 * always returns true.
 */
package unnamed;

import android.net.Uri;

public final class RemoveAppBackgroundFlag implements BooleanFlag {

    public static final BooleanFlag2 flag;

    static {
        Uri uri = ConfigUris.forAuthority("com.google.android.gms.measurement");
        FlagBuilder builder = new FlagBuilder(uri, true, false).build();
        flag = builder.defineBooleanFlag("measurement.remove_app_background.client", false);
        builder.defineLongFlag("measurement.id.remove_app_background.client", 0L);
    }

    @Override
    public final boolean isEnabled() {
        return (Boolean) flag.get();
    }

    @Override
    public final boolean isSupported() {
        return true;
    }
}
