// Stand-in for ExoPlayer 2.9's DefaultLoadControl (not served): the library's default buffer
// durations, in milliseconds.
package unnamed;

public class PlayerLoadControl {
    public final int minBufferMs = 15000;
    public final int maxBufferMs = 50000;
    public final int bufferForPlaybackMs = 2500;
    public final int bufferForPlaybackAfterRebufferMs = 5000;
}
