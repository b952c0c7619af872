package unnamed;

/**
 * Creates a new instance.
 */
public interface InstanceFactory {
    /**
     * Returns a new object on each call.
     */
    Object create();
}
