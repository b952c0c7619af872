/*
 * Deferred start of a ScanRequest that is skipped once the activity is destroyed.
 */
package unnamed;

import com.raldevia.kuna.activities.companion.AddCompanionsActivity;

/**
 * Runs a ScanRequest once Bluetooth is on.
 */
public class ScanRunnable implements Runnable {

    public final AddCompanionsActivity activity;
    public final ScanRequest request;

    public ScanRunnable(AddCompanionsActivity activity, ScanRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void run() {
        // The check is made when run() executes, not when the runnable is built.
        if (!activity.isDestroyed())
            request.start();
    }
}
