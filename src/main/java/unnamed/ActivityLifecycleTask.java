/*
 * Runs one of two tracker jobs, picked by the constructor used. Kind 0 (measurement service and
 * result holder) has the tracker generate an event id into the holder. Kind 1 (activity host and
 * activity) reports that activity as paused, with the inherited state. Source and target keep the
 * constructor arguments and are cast back according to kind.
 */
package unnamed;

import android.app.Activity;

import java.util.Objects;

public final class ActivityLifecycleTask extends ScreenTask {
    /**
     * Set to 0 or 1 by the constructors; both run methods branch on it.
     */
    public final int kind;
    public final Object source;
    public final Object target;

    public ActivityLifecycleTask(ActivityHost activityHost, Activity activity) {
        super(activityHost.app, true);
        this.kind = 1;
        this.source = activityHost;
        this.target = activity;
    }

    @Override
    public final void runPaused() {
        switch (this.kind) {
            case 0: {
                ScreenTracker tracker = ((MeasurementService) this.source).tracker;
                Objects.requireNonNull(tracker, "null reference");
                tracker.generateEventId((BundleResultHolder) this.target);
                return;
            }
            default: {
                ScreenTracker tracker = ((ActivityHost) this.source).app.tracker;
                Objects.requireNonNull(tracker, "null reference");
                Activity activity = (Activity) this.target;
                tracker.onActivityPaused(new ScreenName<>(activity), this.state);
                return;
            }
        }
    }

    @Override
    public void runFinished() {
        switch (this.kind) {
            // Kind 0 passes a null bundle so that any thread waiting in the holder wakes up.
            case 0:
                ((BundleResultHolder) this.target).onBundle(null);
                return;
            default:
                return;
        }
    }

    public ActivityLifecycleTask(MeasurementService measurementService, BundleResultHolder resultHolder) {
        super(measurementService, true);
        this.kind = 0;
        this.source = measurementService;
        this.target = resultHolder;
    }
}
