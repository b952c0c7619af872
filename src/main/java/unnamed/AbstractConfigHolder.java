package unnamed;

/**
 * Holder for ConfigDefaults, exposed as a message.
 */
public abstract class AbstractConfigHolder extends BaseHolder implements ProtoMessage {
    public ConfigDefaults config;

    public AbstractConfigHolder() {
        int defaultValue = ConfigDefaults.defaultValue;
        // Construction always fails with a NullPointerException.
        throw null;
    }
}
