// Stand-in for ExoPlayer 2.9's upstream.BandwidthMeter (not served).
package unnamed;

public interface BandwidthEstimator {
    long getBitrateEstimate();

    void addEventListener(PlaybackAnalytics listener);

    /** Removes the listener (the library's removeEventListener). */
    void releaseSource(PlaybackAnalytics listener);
}
