/*
 * Reads one boolean measurement config flag, default false, from a factory built at class load.
 */
package unnamed;

public final class ClickIdentifierControlFlag implements ConfigValue {
    public static final ConfigFlag flag = new FlagFactory(UriBuilder.create("com.google.android.gms.measurement"), false, true).booleanFlag("measurement.client.click_identifier_control.dev", false);

    @Override
    public final boolean isEnabled() {
        return (Boolean) flag.get();
    }
}
