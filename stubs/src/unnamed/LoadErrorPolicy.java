// Stand-in for ExoPlayer 2.9's upstream.DefaultLoadErrorHandlingPolicy (not served).
package unnamed;

public class LoadErrorPolicy {
    public static final int DEFAULT_MIN_LOADABLE_RETRY_COUNT = 3;

    public int getMinimumLoadableRetryCount(int dataType) {
        return DEFAULT_MIN_LOADABLE_RETRY_COUNT;
    }
}
