package unnamed;

/**
 * Settings of the local RTSP relay server (SocketSession); the relay runs with the defaults.
 */
public class LocalServerConfig {
}
