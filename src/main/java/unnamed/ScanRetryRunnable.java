package unnamed;

import com.raldevia.kuna.activities.companion.AddCompanionsActivity;

/**
 * Asks the camera for its mesh network again after a failed attempt.
 */
public class ScanRetryRunnable implements Runnable {

    public final AddCompanionsActivity activity;

    public ScanRetryRunnable(AddCompanionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Does nothing once the activity is destroyed.
        if (!activity.isDestroyed())
            activity.loadCompanions(false);
    }
}
