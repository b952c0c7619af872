// Stand-in for ExoPlayer 2.9's ExoPlaybackException (not served). type: 0 source, 1 renderer,
// 2 unexpected.
package unnamed;

public class PlayerError extends Exception {
    public static final int TYPE_SOURCE = 0;
    public static final int TYPE_RENDERER = 1;
    public static final int TYPE_UNEXPECTED = 2;

    public final int type;

    public PlayerError(int type, Throwable cause) {
        super(cause);
        this.type = type;
    }
}
