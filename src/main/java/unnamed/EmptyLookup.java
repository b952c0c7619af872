package unnamed;

/**
 * A {@link TypeInfoFactory} that never supports the requested class.
 */
public final class EmptyLookup implements TypeInfoFactory {
	@Override
	public final TypeInfo infoFor(Class<?> clazz) {
		// Callers must check isSupported first, which is always false here.
		throw new IllegalStateException("This should never be called.");
	}

	@Override
	public final boolean isSupported(Class<?> clazz) {
		return false;
	}
}
