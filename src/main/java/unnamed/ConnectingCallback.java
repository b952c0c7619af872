package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.raldevia.kuna.activities.companion.AddCompanionsActivity;
import com.raldevia.kuna.models.Camera;

/**
 * Answer to a Toucan camera check: once the camera is online with a URL its companions are
 * loaded; otherwise the camera is checked again after 5 s, until the timeout has fired.
 */
public class ConnectingCallback {

    public static final long CHECK_INTERVAL_MS = 5000L;

    public final AddCompanionsActivity activity;
    public final ConnectionTimeout timeout;
    public Handler handler;

    public ConnectingCallback(AddCompanionsActivity activity, ConnectionTimeout timeout) {
        this.activity = activity;
        this.timeout = timeout;
    }

    public void onCameraChecked(ConnectingTask task, CameraEventTask request, Camera camera) {
        // A late answer after the timeout fired or was cancelled, or after the activity died, is
        // dropped, which ends the retry loop.
        if (timeout.expired || timeout.cancelled || activity.isDestroyed())
            return;

        if (!request.hasError() && !camera.isOffline() && camera.getUrl() != null) {
            // Cancelled first, so the timeout no longer shows the no-Wi-Fi screen.
            timeout.cancel();
            activity.loadCompanions(true);
        } else {
            // Made on the first retry and reused for every later one.
            if (handler == null)
                handler = new Handler(Looper.getMainLooper());
            // An error, an offline camera or a missing URL all count as not ready yet.
            handler.postDelayed(task, CHECK_INTERVAL_MS);
        }
    }

    public boolean isActive() {
        return !timeout.expired && !timeout.cancelled && !activity.isDestroyed();
    }
}
