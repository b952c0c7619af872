package unnamed;

/**
 * Supplies a value.
 */
public interface Supplier {
    /**
     * Untyped, so callers cast the result.
     */
    Object get();
}
