/*
 * Singleton Session that builds a ProviderAdapter over new StatusFlags, wraps it with
 * ArrayUtils.doubleCheck, and forwards get to it, casting the result to StatusSnapshot.
 */
package unnamed;

public final class StatusProvider implements Session {
    public static final StatusProvider INSTANCE = new StatusProvider();
    public final Session provider;

    public StatusProvider() {
        StatusFlags flags = new StatusFlags();
        this.provider = ArrayUtils.doubleCheck(new ProviderAdapter(flags));
    }

    @Override
    public final Object get() {
        return (StatusSnapshot) this.provider.get();
    }
}
