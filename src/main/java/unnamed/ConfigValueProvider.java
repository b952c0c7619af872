/*
 * Each get reads FlagHolder's supplier afresh and returns that ConfigValue's value.
 */
package unnamed;

public final class ConfigValueProvider implements ValueSupplier {
    public static final ConfigValueProvider INSTANCE = new ConfigValueProvider();

    @Override
    public final Object get() {
        return ((ConfigValue)FlagHolder.INSTANCE.supplier.get()).getValue();
    }
}
