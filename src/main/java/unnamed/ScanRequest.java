package unnamed;

import com.raldevia.kuna.R;
import android.os.Handler;

import com.raldevia.kuna.activities.companion.AddCompanionsActivity;

/**
 * A new scan after a companion was reset. A reset companion restarts before it can be found, so
 * the scan starts RESTART_DELAY_MS later on the given handler.
 */
public class ScanRequest {

    public static final long RESTART_DELAY_MS = 5000L;

    public final AddCompanionsActivity activity;
    public final Handler handler;
    public final ScanErrorCallback callback;

    public ScanRequest(AddCompanionsActivity activity, Handler handler, ScanErrorCallback callback) {
        this.activity = activity;
        this.handler = handler;
        this.callback = callback;
    }

    public void start() {
        activity.showProgress(null, activity.getString(R.drawable.add_companions_loading), false);
        // Progress shows at once, but pairing starts only RESTART_DELAY_MS (5000 ms) later, on the
        // given handler.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The activity may be destroyed during the delay. In that case pairing is skipped.
                if (!activity.isDestroyed())
                    activity.startPairing(callback, null, false);
            }
        }, RESTART_DELAY_MS);
    }
}
