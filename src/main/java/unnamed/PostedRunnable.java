package unnamed;

import com.raldevia.kuna.activities.PlayRecordingActivity;

/**
 * Posted once playback first becomes ready: brings the controls in line with the player (play or
 * pause, and the incomplete-recording state).
 */
public class PostedRunnable implements Runnable {
    public final PlayRecordingActivity activity;
    public final int what;

    public PostedRunnable(PlayRecordingActivity activity, int what) {
        this.activity = activity;
        this.what = what;
    }

    @Override
    public void run() {
        // Posted work may run after the screen closes or the player is released; the controls are
        // left alone then.
        if (activity.isFinishing() || activity.player == null) {
            return;
        }
        activity.mediaController.updatePausePlay();
        activity.refreshIncompleteState();
    }
}
