package unnamed;

/**
 * Reads the current secondary flag value.
 */
public final class ServiceProvider2 implements ConfigSupplier {
    public static final ServiceProvider2 INSTANCE = new ServiceProvider2();

    @Override
    public final Object get() {
        // reading the field makes sure the registry class is loaded first
        FlagRegistry registry = ConfigStore.registry;
        return SecondaryFlags.INSTANCE.current().value();
    }
}
