// Stand-in for ExoPlayer 2.9's upstream.DefaultBandwidthMeter (not served): it measures nothing
// and reports its initial estimate.
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public class BandwidthEstimatorImpl implements BandwidthEstimator {
    public static final long DEFAULT_INITIAL_BITRATE_ESTIMATE = 1_000_000;

    public final long bitrateEstimate;
    public final CopyOnWriteArraySet<PlaybackAnalytics> listeners = new CopyOnWriteArraySet<>();

    public BandwidthEstimatorImpl(long initialBitrateEstimate) {
        this.bitrateEstimate = initialBitrateEstimate;
    }

    @Override
    public long getBitrateEstimate() {
        return bitrateEstimate;
    }

    @Override
    public void addEventListener(PlaybackAnalytics listener) {
        // Listeners are kept but never called, unlike the library's meter, which reports bandwidth
        // samples to them.
        listeners.add(listener);
    }

    @Override
    public void releaseSource(PlaybackAnalytics listener) {
        listeners.remove(listener);
    }

    public static final class Builder {
        public long initialBitrateEstimate = DEFAULT_INITIAL_BITRATE_ESTIMATE;

        public BandwidthEstimatorImpl build() {
            return new BandwidthEstimatorImpl(initialBitrateEstimate);
        }
    }
}
