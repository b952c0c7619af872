package unnamed;

/**
 * Error callbacks.
 */
public final class ErrorHandling {

    /**
     * Told of an error that was caught.
     */
    public interface ErrorListener {
        /**
         * Called with the caught exception; what is done with it is up to the listener.
         */
        void onError(Exception e);
    }
}
