package unnamed;

import com.raldevia.kuna.activities.settings.AdvancedDetectionSettingsActivity;

/**
 * Waits, off the main thread, until the Sight screen has loaded the user and (if there is one)
 * the subscription, then shows whether Sight is available. An interrupt (a failed load) only
 * closes the busy dialog.
 */
public class SightLoadRunnable implements Runnable {
    public AdvancedDetectionSettingsActivity activity;

    public SightLoadRunnable(AdvancedDetectionSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // This blocks until loadLatch counts down, so this runnable must not run on the main
            // thread. Only the posted work touches the screen.
            activity.loadLatch.await();
            activity.handler.post(new Runnable() {
                @Override
                public void run() {
                    activity.busyHelper.dismiss();
                    activity.setSightEnabled(activity.isSightAvailable());
                }
            });
        } catch (InterruptedException e) {
            // If interrupted before the loads finished, the Sight switch is left unchanged.
            activity.handler.post(new Runnable() {
                @Override
                public void run() {
                    activity.busyHelper.dismiss();
                }
            });
        }
    }
}
