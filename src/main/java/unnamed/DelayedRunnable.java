package unnamed;

import com.raldevia.kuna.activities.PlayRecordingActivity;

/**
 * Runs 10 seconds after the video surface appeared. When playback has not started by then, the
 * loading indicator is taken away and the stall is logged.
 */
public class DelayedRunnable implements Runnable {
    public final PlayRecordingActivity activity;
    public final int what;

    public DelayedRunnable(PlayRecordingActivity activity, int what) {
        this.activity = activity;
        this.what = what;
    }

    @Override
    public void run() {
        // Nothing to do once the activity is closing or playback has begun.
        if (activity.isFinishing() || activity.hasStarted) {
            return;
        }
        // Only a stall reaches this point, so the indicator is cleared and logged once.
        activity.hideLoading();
        AnalyticsTracker.logEvent("Recording Player Error", "Playback did not start within 10 seconds");
    }
}
