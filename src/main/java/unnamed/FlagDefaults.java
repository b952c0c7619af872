package unnamed;

/**
 * The flag values used when nothing else is set: all flags off.
 */
public final class FlagDefaults {
    /**
     * Value 0 has no flag set, so every flag reads as off.
     */
    public static final FlagSet DEFAULT = new FlagSet(0);
}
