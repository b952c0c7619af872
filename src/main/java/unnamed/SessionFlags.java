/*
 * Supplies session-related measurement flags that are read through the content URI of the Play
 * services measurement package. The check-on-reset flag is created in a static block and kept in a
 * field, and checkOnResetAndEnable reads its current value.
 */
package unnamed;

import android.net.Uri;

public final class SessionFlags implements SessionFlagProvider {
  public static final RemoteFlag sessionsCheckOnReset;

  static {
    Uri uri = FlagUris.contentUri("com.google.android.gms.measurement");
    FlagFactory factory = new FlagFactory(uri, false, true);
    // Only this flag is kept in a field, and its default is true.
    sessionsCheckOnReset = factory.createBoolean("measurement.client.sessions.check_on_reset_and_enable2", true);
    // The other two flags come from the same factory but are not stored.
    factory.createBoolean("measurement.client.sessions.check_on_startup", true);
    factory.createBoolean("measurement.client.sessions.start_session_before_view_screen", true);
  }

  @Override
  public final boolean checkOnResetAndEnable() {
    return (Boolean) sessionsCheckOnReset.get();
  }

  @Override
  public final boolean isCompiled() {
    return true;
  }
}
