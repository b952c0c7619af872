/*
 * Singleton that supplies the config registry's current value, cast to int, on each call.
 */
package unnamed;

public final class DefaultValueProvider implements ValueSupplier {
    public static final DefaultValueProvider INSTANCE = new DefaultValueProvider();

    @Override
    public final Object provideValue() {
        return (int) ConfigStore.registry.get().getValue();
    }

}
