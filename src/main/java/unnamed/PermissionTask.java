package unnamed;

import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.companion.AddCompanionsActivity;

/**
 * Starts a repeated scan when location services are on; otherwise asks the user to turn them on.
 */
public class PermissionTask implements Runnable {

    public final AddCompanionsActivity activity;
    public final RetryScanRequest request;

    public PermissionTask(AddCompanionsActivity activity, RetryScanRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void run() {
        // Checked on every run, because the user may turn location services off between scans.
        // When they are off, the repeated scan is not started.
        if (PermissionChecker.check(activity))
            request.start();
        else
            android.support.design.R.a(activity, activity.getString(R.drawable.companions_location_title),
                    activity.getString(R.drawable.companions_location_message, activity.getCompanionNamePlural()),
                    new PermissionDeniedListener(activity));
    }
}
