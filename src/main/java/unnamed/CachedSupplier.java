package unnamed;

/**
 * Reads the current primary flag value through the shared supplier.
 */
public final class CachedSupplier implements ConfigSupplier {
    public static final CachedSupplier INSTANCE = new CachedSupplier();

    @Override
    public final Object get() {
        // reading the field makes sure the registry class is loaded first
        FlagRegistry registry = ConfigStore.registry;
        return ((PrimaryFlagValues) PrimaryFlags.INSTANCE.supplier.get()).value();
    }
}
