/*
 * Registers four measurement flags under the measurement content URI when the class loads, and
 * keeps only the clear-on-uninstall flag. isConnected returns that flag's current value, and
 * isReady always returns true.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementFlags2 implements CompanionState {
    public static final BooleanFlag2 clearOnUninstallFlag;

    static {
        Uri uri = ConfigUris.contentUri("com.google.android.gms.measurement");
        FlagBuilder builder = new FlagBuilder(uri, true, false).build();
        builder.createFlag("measurement.client.global_params", true);
        builder.createFlag("measurement.service.global_params_in_payload", true);
        clearOnUninstallFlag = builder.createFlag("measurement.service.clear_global_params_on_uninstall", true);
        builder.createFlag("measurement.service.global_params", true);
    }

    public MeasurementFlags2() {
        super();
    }

    @Override  // unnamed.CompanionState
    public final boolean isConnected() {
        // The flag value is boxed, so it is cast to Boolean and unboxed.
        return (Boolean) MeasurementFlags2.clearOnUninstallFlag.get();
    }

    @Override  // unnamed.CompanionState
    public final boolean isReady() {
        return true;
    }
}
