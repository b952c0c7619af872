/*
 * ApiResult subtype whose nested callback reports a state change with the listener.
 */
package unnamed;

public interface StateListener extends ApiResult {
    interface Callback {
        void onStateChanged(StateListener stateListener);
    }
}
