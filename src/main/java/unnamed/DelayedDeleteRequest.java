package unnamed;

/**
 * A finished request that removed an access (the user's shared access to a camera).
 */
public interface DelayedDeleteRequest extends ApiResult {
    interface Listener {
        void onDelayedDelete(DelayedDeleteRequest request);
    }
}
