package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * A hidden gesture: a run of quick taps on the view reveals what onTouchReveal shows. A pause of
 * more than a second between two taps starts the count again.
 */
public abstract class TouchRevealListener implements View.OnTouchListener {
    public static final int TAPS_TO_REVEAL = 7;
    public static final long MAX_TAP_INTERVAL_MS = 1000;

    public int taps;
    public long lastTapTime;

    public abstract void onTouchReveal(View target);

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only the finger going down counts as a tap, so moves and lifts within one touch add
        // nothing.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // uptimeMillis does not follow wall-clock changes, so changing the clock cannot
            // shorten or stretch a pause.
            long now = SystemClock.uptimeMillis();
            if (now - lastTapTime > MAX_TAP_INTERVAL_MS) {
                taps = 0;
            }
            lastTapTime = now;
            taps++;
            if (taps >= TAPS_TO_REVEAL) {
                // The count is cleared before the callback, so the next reveal again needs seven
                // new taps.
                taps = 0;
                onTouchReveal(view);
            }
        }
        // The touch is not consumed, so the view keeps its normal handling.
        return false;
    }
}
