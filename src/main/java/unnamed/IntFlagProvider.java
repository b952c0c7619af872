/*
 * Each get returns IntFlagHolder's current value cast to int, boxed as Integer.
 */
package unnamed;

public final class IntFlagProvider implements ValueSupplier {
    public static final IntFlagProvider INSTANCE = new IntFlagProvider();

    @Override
    public final Object get() {
        return (int)IntFlagHolder.INSTANCE.get().getValue();
    }

}
