package unnamed;

/**
 * A finished request that made the camera play something on its speaker (a greeting through
 * playmessage). The listener is told once the request is done, successful or not.
 */
public interface StreamEvent {

    interface StreamListener {
        void onStreamEvent(StreamEvent event);
    }
}
