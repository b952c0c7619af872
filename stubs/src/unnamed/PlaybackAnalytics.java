// Stand-in for ExoPlayer 2.9's analytics.AnalyticsCollector (not served): it collects nothing.
package unnamed;

public class PlaybackAnalytics {

    public static class Factory {
        public PlaybackAnalytics createAnalyticsCollector() {
            return new PlaybackAnalytics();
        }
    }
}
