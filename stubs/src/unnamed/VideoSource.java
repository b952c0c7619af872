// Stand-in for ExoPlayer 2.9's source.MediaSource (not served).
package unnamed;

public interface VideoSource {
    void addEventListener(PlaybackAnalytics listener);

    /** Removes the listener (the library's removeEventListener). */
    void releaseSource(PlaybackAnalytics listener);
}
