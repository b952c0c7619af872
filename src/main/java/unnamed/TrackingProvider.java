/*
 * Singleton Session that wraps a ProviderAdapter over new MeasurementFlags with
 * ArrayUtils.doubleCheck; get forwards to that wrapped provider and casts the result to
 * MeasurementSnapshot.
 */
package unnamed;

public final class TrackingProvider implements Session {
    public static final TrackingProvider INSTANCE = new TrackingProvider();
    public final Session provider;

    public TrackingProvider() {
        MeasurementFlags flags = new MeasurementFlags();
        this.provider = ArrayUtils.doubleCheck(new ProviderAdapter(flags));
    }

    @Override
    public final MeasurementSnapshot get() {
        return (MeasurementSnapshot) this.provider.get();
    }
}
