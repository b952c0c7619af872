package unnamed;

import com.raldevia.kuna.activities.companion.AddCompanionsActivity;

/**
 * A repeated scan found nothing: the flow ends on the failure summary.
 */
public class PermissionCallback implements Runnable {

    public final AddCompanionsActivity activity;

    public PermissionCallback(AddCompanionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Unlike the first scan's task, this one does not check isDestroyed before calling the
        // activity.
        activity.showCompanionsAddedSummary();
    }
}
