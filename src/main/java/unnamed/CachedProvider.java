/*
 * Wraps a FlagsImpl in an InstanceSupplier passed through ArrayUtils.memoize, and get returns that
 * supplier's result cast to Flags; INSTANCE is a shared instance.
 */
package unnamed;

/** Cached supplier of a {@link Flags} instance. */
public final class CachedProvider implements ValueSupplier {

  public static final CachedProvider INSTANCE = new CachedProvider();

  public final ValueSupplier provider;

  public CachedProvider() {
    FlagsImpl delegate = new FlagsImpl();

    provider = ArrayUtils.memoize(new InstanceSupplier(delegate));
  }

  @Override
  public final Object get() {
    return (Flags) provider.get();
  }
}
