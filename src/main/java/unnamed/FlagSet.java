package unnamed;

/**
 * A set of flags packed into one value.
 */
public final class FlagSet {
    /**
     * Set once at construction and never changed.
     */
    private final long value;

    public FlagSet(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
