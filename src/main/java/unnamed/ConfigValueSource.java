/*
 * Supplier whose get reads ConfigFlags.INSTANCE's current value afresh on each call and returns
 * its value(); one shared INSTANCE is exposed.
 */
package unnamed;

public final class ConfigValueSource
    implements Supplier
{

    public ConfigValueSource()
    {
    }

    @Override
    public final Object get()
    {
        return getValue();
    }

    public final Object getValue()
    {
        return ConfigFlags.INSTANCE.getValue().value();
    }

    public static final ConfigValueSource INSTANCE = new ConfigValueSource();

}
