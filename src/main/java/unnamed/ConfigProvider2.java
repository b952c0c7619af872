/*
 * Singleton supplier whose get unwraps two supplier levels from Services.instance and returns the
 * inner value.
 */
package unnamed;

public final class ConfigProvider2 implements ValueSupplier {
    public static final ConfigProvider2 INSTANCE = new ConfigProvider2();

    @Override
    public final Object get() {
        ServiceRegistry serviceRegistry = ConfigStore.registry;
        return Services.instance.get().get();
    }
}
