package unnamed;

/**
 * Adapter registry.
 */
public interface AdapterRegistry {
    /**
     * Return {@code true} if this registry has a {@link DataDescriptor}
     * registered for given class.
     * @param cls {@link Class} object.
     * @return {@code true} if this registry has a {@link DataDescriptor}
     * registered for given class.
     */
    boolean hasAdapter(Class<?> cls);

    /**
     * Return {@link DataDescriptor} for given class.
     * @param cls {@link Class} object.
     * @return {@link DataDescriptor} for given class.
     */
    DataDescriptor getAdapter(Class<?> cls);
}
