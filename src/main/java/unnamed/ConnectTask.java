package unnamed;

/**
 * Starts the live session of a live screen off the main thread: it waits for the video server
 * connection (connecting it when needed), opens the camera's stream session, then has the screen
 * start its player (message 7); the screen hears that the connection is up once the server has
 * granted and described the stream (ConnectionManager.onStreamDescribed). A failure or a timeout
 * counts as a player error, which the screen retries. An interrupt (the screen released its
 * session) ends the task quietly.
 */
public class ConnectTask implements Runnable {
    public static final long CONNECT_TIMEOUT_MS = 15000L;

    public final CameraLiveFragment fragment;

    public ConnectTask(CameraLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        final CameraLiveFragment f = fragment;
        ConnectionManager manager = ConnectionManager.getInstance();
        // Registered before connecting, so the screen cannot miss the stream-described call that
        // follows startSession.
        ConnectionManager.addListener(f);
        try {
            // With no activity, no connect is started; the task only waits for an existing
            // connection.
            if (f.getActivity() != null) {
                ConnectionManager.connect(f.getActivity());
            }
            // Short-circuit: startSession is tried only once the connection opened within 15 s.
            if (!manager.awaitConnected(CONNECT_TIMEOUT_MS) || !manager.startSession(f.camera.getSerialNumber())) {
                // An interrupted thread means the screen released its session, so no error is
                // posted.
                if (!Thread.currentThread().isInterrupted()) {
                    f.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again on the main thread, since the screen may have stopped
                            // or been released by then.
                            if (f.isActive() && !f.released) {
                                f.onPlaybackError();
                            }
                        }
                    });
                }
                return;
            }
        } catch (InterruptedException e) {
            return;
        }
        // Reached only when connected and the session has started.
        f.handler.sendEmptyMessage(7);
    }
}
