package unnamed;

public final class ValueSource
    implements Supplier
{

    public ValueSource()
    {
    }

    @Override
    public final Object get()
    {
        // unused read; it only makes sure ConfigStore is initialised
        ServiceRegistry registry = ConfigStore.registry;
        // The long clock value is cut to int, so high bits are lost.
        return Integer.valueOf((int) ClockService.INSTANCE.getValue().longValue());
    }

    public static final ValueSource INSTANCE = new ValueSource();

}
