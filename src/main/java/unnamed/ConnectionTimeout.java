package unnamed;

import com.raldevia.kuna.activities.companion.AddCompanionsActivity;

/**
 * Ends the wait for a Toucan camera to come online: unless the camera came online first, the
 * flow shows the no-Wi-Fi screen (state 3 of CompanionsAdded).
 */
public class ConnectionTimeout implements Runnable {

    public final AddCompanionsActivity activity;
    public boolean cancelled;
    public boolean expired;

    public ConnectionTimeout(AddCompanionsActivity activity) {
        this.activity = activity;
    }

    /**
     * The camera came online in time.
     */
    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        // The camera came online first: the flow is left as it is.
        if (cancelled)
            return;
        // Set before the screen change, so a late camera answer is ignored by ConnectingCallback.
        expired = true;
        // A destroyed activity is not asked to change its screen.
        if (!activity.isDestroyed())
            activity.showCompanionsAdded(3);
    }
}
