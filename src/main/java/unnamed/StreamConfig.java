package unnamed;

/**
 * Where the live player reads the stream: the local RTSP relay that the video server connection
 * opens on this port.
 */
public class StreamConfig {
    /**
     * Static and not final, so a change applies to every later reader.
     */
    public static int defaultPort = 4554;
}
