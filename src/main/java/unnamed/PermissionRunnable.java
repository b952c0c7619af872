package unnamed;

import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.companion.AddCompanionsActivity;

/**
 * The first scan, once location access and Bluetooth are there: the results go to the activity.
 */
public class PermissionRunnable implements Runnable {

    public final AddCompanionsActivity activity;

    public PermissionRunnable(AddCompanionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Posted work can arrive after the activity is gone, and a progress dialog cannot be shown
        // then.
        if (activity.isDestroyed())
            return;
        activity.showProgress(null, activity.getString(R.drawable.add_companions_loading), false);
        // Progress goes up before the scan so it covers the whole wait.
        activity.startPairing(activity, null, false);
    }
}
