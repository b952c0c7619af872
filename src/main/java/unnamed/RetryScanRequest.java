/*
 * Starts a repeated mesh scan from the add-companions activity, showing a progress dialog first
 * and sending the results to the stored RetryScanCallback.
 */
package unnamed;

import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.companion.AddCompanionsActivity;

/**
 * A repeated scan of the mesh whose results go to a RetryScanCallback.
 */
public class RetryScanRequest {

    public final AddCompanionsActivity activity;
    public final RetryScanCallback callback;

    public RetryScanRequest(AddCompanionsActivity activity, RetryScanCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void start() {
        // A destroyed activity gets neither the progress dialog nor a pairing attempt, so start()
        // then does nothing.
        if (activity.isDestroyed())
            return;
        activity.showProgress(null, activity.getString(R.drawable.add_companions_loading), false);
        activity.startPairing(callback, null, false);
    }
}
