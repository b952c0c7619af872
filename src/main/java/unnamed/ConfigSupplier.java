/*
 * A stateless singleton supplier that returns the value held by the shared ServiceProvider
 * instance's holder.
 */
package unnamed;

public final class ConfigSupplier implements ValueSupplier {
    public static final ConfigSupplier INSTANCE = new ConfigSupplier();

    @Override
    public final Object get() {
        return ServiceProvider.instance.getHolder().get();
    }
}
