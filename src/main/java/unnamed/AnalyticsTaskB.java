/*
 * Runs one queued call on a ScreenTracker, choosing the call by taskType. The first constructor
 * takes the type from the caller and reaches the tracker through a ScreenOwner. The second fixes
 * the type at 3 and reaches the tracker through an ActivityTracker's screenOwner. execute casts
 * payload to whatever its case expects, and onFailure answers the result holder of type 2 when the
 * task cannot run.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.Objects;

public final class AnalyticsTaskB extends ScreenTask {
    public final int taskType;
    public final Object owner;
    public final Object payload;

    public AnalyticsTaskB(final ScreenOwner owner, final Object payload, int taskType) {
        super(owner, true);
        this.taskType = taskType;
        this.owner = owner;
        this.payload = payload;
    }

    public AnalyticsTaskB(final ActivityTracker owner, final Activity payload) {
        super(owner.screenOwner, true);
        this.taskType = 3;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void execute() {
        // Types 0 to 2 cast owner to ScreenOwner; any other value, including the 3 set by the
        // second constructor, casts it to ActivityTracker. A payload of the wrong class fails with
        // ClassCastException.
        switch (taskType) {
            case 0: {
                final ScreenTracker screenTracker = ((ScreenOwner)owner).tracker;
                // A missing tracker throws NullPointerException with the message "null reference"
                // instead of making the call.
                Objects.requireNonNull(screenTracker, "null reference");
                screenTracker.setConditionalUserProperty((Bundle)payload, timestamp);
                return;
            }
            case 1: {
                final ScreenTracker screenTracker = ((ScreenOwner)owner).tracker;
                Objects.requireNonNull(screenTracker, "null reference");
                screenTracker.beginAdUnitExposure((String) payload, elapsedRealtime);
                return;
            }
            case 2: {
                final ScreenTracker screenTracker = ((ScreenOwner)owner).tracker;
                Objects.requireNonNull(screenTracker, "null reference");
                screenTracker.getCurrentScreenName((BundleResultHolder)payload);
                return;
            }
            default: {
                final ScreenTracker screenTracker = ((ActivityTracker)owner).screenOwner.tracker;
                Objects.requireNonNull(screenTracker, "null reference");
                screenTracker.onActivityStopped(new ScreenName<>((Activity)payload), elapsedRealtime);
                return;
            }
        }
    }

    @Override
    public void onFailure() {
        switch (taskType) {
            default:
                return;

            // Only type 2 carries a result holder, so it is handed null in place of a bundle.
            case 2:
                ((BundleResultHolder)payload).onBundle(null);
                return;
        }
    }
}
