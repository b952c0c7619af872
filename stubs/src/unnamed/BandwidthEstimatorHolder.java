// Stand-in for the shared bandwidth meter of ExoPlayer 2.9's ExoPlayerFactory (not served).
package unnamed;

public final class BandwidthEstimatorHolder {
    public static BandwidthEstimator instance;

    private BandwidthEstimatorHolder() {
    }
}
