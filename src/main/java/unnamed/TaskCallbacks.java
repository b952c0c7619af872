package unnamed;

/**
 * Callbacks of the start-up checks (AppHelper.runWhenReady).
 */
public final class TaskCallbacks {

    /**
     * Told that the check failed and the user was shown why.
     */
    public interface FailureListener {
        /**
         * The user has already been shown why, so the listener need not show it again.
         */
        void onFailure();
    }
}
