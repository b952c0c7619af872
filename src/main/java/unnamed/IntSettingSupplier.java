/*
 * Supplies ClockService's long reading as an Integer, narrowed by the cast to its low 32 bits.
 */
package unnamed;

public final class IntSettingSupplier implements Supplier {
    public static final IntSettingSupplier INSTANCE = new IntSettingSupplier();

    @Override
    public final Object get() {
        return Integer.valueOf((int) ClockService.INSTANCE.get().readLong());
    }
}
