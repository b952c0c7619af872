/*
 * Supplies whatever ConfigStore's current instance returns from readValue, on each get() call.
 */
package unnamed;

public final class SettingsValueSupplier implements Supplier {
    public static final SettingsValueSupplier INSTANCE = new SettingsValueSupplier();

    @Override
    public final Object get() {
        return ConfigStore.INSTANCE.get().readValue();
    }
}
