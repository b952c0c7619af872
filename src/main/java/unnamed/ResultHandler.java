/*
 * Turns an asynchronous load result into a call on the callback and passes the handler along. A
 * null result is reported as failure code 1, status 0 delivers the value, and any other status
 * goes to onFailed as the failure code.
 */
package unnamed;

import android.os.Handler;

public class ResultHandler implements AsyncResults.Consumer {
    public final LoadCallbacks.Callback callback;
    public final Handler handler;

    public ResultHandler(LoadCallbacks.Callback callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public void onResult(Object obj) {
        AsyncLoader.Result offers = (AsyncLoader.Result) obj;
        if (offers == null) {
            this.callback.onFailed(1, this.handler);
        } else if (offers.status == 0) {
            // status 0 means the value was loaded
            this.callback.onLoaded(offers.value, this.handler);
        } else {
            this.callback.onFailed(offers.status, this.handler);
        }
    }
}
