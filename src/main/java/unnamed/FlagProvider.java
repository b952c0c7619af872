/*
 * One shared instance whose flags stay at the all-off default and never change.
 */
package unnamed;

/**
 * Holds the current flags, FlagDefaults.DEFAULT.
 */
public final class FlagProvider {
    public static final FlagProvider INSTANCE = new FlagProvider();

    private final FlagSet flags = FlagDefaults.DEFAULT;

    public FlagSet getFlags() {
        return flags;
    }
}
