package unnamed;

/**
 * A request sent for a push service (the push token sent to the server); the callback is told
 * when it is done.
 */
public interface Zoomable extends ApiResult {

    interface Callback {
        /**
         * Receives the request itself once it is done.
         */
        void onLoaded(Zoomable zoomable);
    }
}
