// Stand-in for ExoPlayer 2.9's Renderer (not served). It decodes nothing: it keeps the output
// surface (message 1), volume (2) and audio attributes (3) it is sent.
package unnamed;

public class PlayerRenderer {
    /** Track type: 1 audio, 2 video, as in the library. */
    public final int trackType;
    public Object surface;
    public float volume = 1f;
    public AudioAttrs audioAttributes;

    public PlayerRenderer(int trackType) {
        this.trackType = trackType;
    }

    public int getTrackType() {
        return trackType;
    }

    public void handleMessage(int messageType, Object payload) {
        switch (messageType) {
            case 1:
                surface = payload;
                break;
            case 2:
                // Ignores a non-Float; the library's audio renderer casts it and throws.
                volume = payload instanceof Float ? (Float) payload : volume;
                break;
            case 3:
                audioAttributes = (AudioAttrs) payload;
                break;
            default:
                break;
        }
    }
}
