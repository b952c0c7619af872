package unnamed;

import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.companion.AddCompanionsActivity;
import com.raldevia.kuna.models.Companion;

/**
 * Answer to setting a just-paired companion's light to the camera's light state; a failure is
 * shown, success needs nothing more.
 */
public class PairCallback implements ConfirmListener {

    public final AddCompanionsActivity activity;

    public PairCallback(AddCompanionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPairResult(CameraEventTask task, Companion companion) {
        // Nothing is reported once the activity is destroyed; a successful pair needs no message,
        // so only errors are passed on.
        if (task.hasError() && !activity.isDestroyed())
            android.support.design.R.a(activity, activity.getString(R.drawable.companion_pair_title, activity.getCompanionName()), task);
    }
}
