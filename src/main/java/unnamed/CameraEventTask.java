package unnamed;

import android.content.Context;

/**
 * The older screens' request base: a request to the app's server whose outcome is handed to the
 * screen that asked for it. show() sends it; when the answer is in (on the main thread),
 * notifyListener tells the caller and release lets the request drop what it holds.
 */
public abstract class CameraEventTask extends ApiResponse {

    public CameraEventTask(Context context, String token) {
        super(context, token);
    }

    /**
     * Sends the request (the old screens' name for execute).
     */
    public void show() {
        execute();
    }

    /**
     * Sends no parameters unless a subclass overrides this.
     */
    @Override
    public void prepare() {
    }

    @Override
    public void onResultDelivered() {
        // The caller is told before release, so the listener can still read what the request
        // holds.
        notifyListener();
        release();
    }

    /**
     * Tells the caller the outcome; runs on the main thread.
     */
    public void notifyListener() {
    }

    /**
     * Runs after the caller has been told.
     */
    public void release() {
    }
}
