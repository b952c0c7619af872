// Stand-in for ExoPlayer 2.9's Timeline (not served): the windows of what is prepared.
package unnamed;

public class MediaTimeline {
    public static final MediaTimeline EMPTY = new MediaTimeline(0, -9223372036854775807L);

    public final int windowCount;
    public final long durationMs;

    public MediaTimeline(int windowCount, long durationMs) {
        this.windowCount = windowCount;
        this.durationMs = durationMs;
    }

    public boolean isEmpty() {
        return windowCount == 0;
    }
}
