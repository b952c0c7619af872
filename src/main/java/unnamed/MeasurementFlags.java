/*
 * Reports health monitoring as always enabled, while stack trace capture follows a boolean flag
 * created once, when the class loads.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementFlags implements HealthMonitorFlags {
  public static final BooleanFlag2 stackTraceFlag;

  static {
    Uri uri = ConfigUris.forPackage("com.google.android.gms.measurement");
    // The flag is built from the measurement package's config URI and defaults to true.
    stackTraceFlag = new FlagBuilder(uri, true, false).toFactory()
        .createFlag("measurement.fix_health_monitor_stack_trace", true);
  }

  @Override public final boolean isEnabled() {
    return true;
  }

  @Override public final boolean isStackTraceEnabled() {
    return (boolean) stackTraceFlag.getValue();
  }
}
