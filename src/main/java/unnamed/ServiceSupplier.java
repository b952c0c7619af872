/*
 * Singleton supplier that returns the current value held by ServiceHub's shared instance.
 */
package unnamed;

public final class ServiceSupplier implements ConfigSupplier {
    public static final ServiceSupplier INSTANCE = new ServiceSupplier();

    @Override
    public final Object get() {
        final FeedProcessFactory registry = ConfigStore.registry;
        return ServiceHub.instance.get().getValue();
    }
}
