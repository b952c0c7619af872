/*
 * Builder-style wrapper over a default Settings message whose label and count getters read the
 * wrapped instance; the tag constructor ignores its argument.
 */
package unnamed;

public final class ConfigWrapper extends ProtoLite implements MessageLite
{
    public final String getLabel() {
        return ((Settings)instance).getLabel();
    }

    public final int getCount() {
        return ((Settings)instance).getCount();
    }

    public ConfigWrapper() {
        super(Settings.getDefaultInstance());
    }

    public ConfigWrapper(final BuilderTag tag) {
        super(Settings.getDefaultInstance());
    }
}
