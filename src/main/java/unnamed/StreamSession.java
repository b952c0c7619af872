package unnamed;

/**
 * The live stream of one camera over the video server connection: the camera it is for, the
 * channel the server gave it, and the video size once the server reported it ({width, height}).
 */
public class StreamSession {
    public final String cameraSerial;
    /**
     * This is 0 until the server's channel is stored.
     */
    public int channel;
    /**
     * This is null until the server reports the size.
     */
    public int[] videoDimensions;

    public StreamSession(String cameraSerial) {
        this.cameraSerial = cameraSerial;
    }
}
