/*
 * Supplies the value read from StringFlagSource's current instance on each get() call.
 */
package unnamed;

public final class StringSettingSupplier implements Supplier {
    public static final StringSettingSupplier INSTANCE = new StringSettingSupplier();

    @Override
    public final Object get() {
        return StringFlagSource.INSTANCE.get().readValue();
    }
}
