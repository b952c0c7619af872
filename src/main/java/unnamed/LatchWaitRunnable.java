package unnamed;

import com.raldevia.kuna.activities.settings.SelectCameraInfoActivity;

/**
 * Waits until the settings screen's loads have all counted down its latch, then redraws the
 * screen from the loaded data on the main thread. An interrupt (the screen paused) ends the wait
 * without redrawing.
 */
public class LatchWaitRunnable implements Runnable {
    public final SelectCameraInfoActivity activity;

    public LatchWaitRunnable(SelectCameraInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // This blocks until every load has counted down, so it must not run on the main
            // thread.
            activity.loadLatch.await();
        } catch (InterruptedException e) {
            return;
        }
        // The redraw must run on the main thread, since it touches views.
        activity.handler.post(new Runnable() {
            @Override
            public void run() {
                // The screen may have finished during the wait. Drawing is skipped then.
                if (!activity.isFinishing()) {
                    activity.populateCameraDetails();
                }
            }
        });
    }
}
