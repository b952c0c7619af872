/*
 * Exposes one boolean measurement config flag, default false, through the flag-value interface.
 */
package unnamed;

public final class AppBackgroundFlag implements FlagValue {
    public static final ConfigFlag flag;

    @Override
    public final boolean isEnabled() {
        return (Boolean) flag.get();
    }


    static {
        // Registers two more flags on the same factory; only the last one is kept in a field.
        FlagFactory factory = new FlagFactory(UriBuilder.create("com.google.android.gms.measurement"), false, true);
        factory.longFlag("measurement.id.lifecycle.app_in_background_parameter", 0L);
        factory.booleanFlag("measurement.lifecycle.app_backgrounded_tracking", true);
        flag = factory.booleanFlag("measurement.lifecycle.app_in_background_parameter", false);
    }
}
