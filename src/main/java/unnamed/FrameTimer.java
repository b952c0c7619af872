/*
 * Tracks the display refresh period and the latest vsync time in order to judge frame timing. The
 * constructor takes the WindowManager from the application context and, on API 17 and above,
 * creates a DisplayRefreshListener that recomputes the period when the default display changes;
 * without a context, both listeners stay null. VsyncSampler is one shared sampler that owns a
 * Choreographer on its own HandlerThread and, while at least one client has asked for it, records
 * a frame time about every 500 ms. isJittered compares elapsed time on two clocks against a 20 ms
 * tolerance.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.Choreographer;
import android.view.Display;
import android.view.WindowManager;

@TargetApi(16)
public final class FrameTimer {
    public boolean vsyncSampled;
    public long lastSampledTimeNs;
    public long syncOffsetNs;
    public final VsyncSampler vsyncListener;
    public long frameIntervalNs;
    public long lastFrameNs;
    public long sampledVsyncTimeNs;
    public final DisplayRefreshListener displayListener;
    public long jitterNs;
    public final WindowManager windowManager;
    public long vsyncIntervalNs;
    public long vsyncJitterThresholdNs;

    public FrameTimer(Context context) {
        DisplayRefreshListener displayRefreshListener = null;
        if (context != null) {
            context = context.getApplicationContext();
            this.windowManager = (WindowManager) context.getSystemService("window");
        } else {
            this.windowManager = null;
        }
        if (this.windowManager != null) {
            if (Build.VERSION.SDK_INT >= 17) {
                DisplayManager displayManager = (DisplayManager) context.getSystemService("display");
                if (displayManager != null) {
                    displayRefreshListener = new DisplayRefreshListener(displayManager);
                }
            }
            this.displayListener = displayRefreshListener;
            // Every FrameTimer shares the one VsyncSampler, and the first access to INSTANCE
            // starts its thread.
            this.vsyncListener = VsyncSampler.INSTANCE;
        } else {
            this.displayListener = null;
            this.vsyncListener = null;
        }
        // Both interval fields start at the value VsyncSampler stores when it holds no frame time,
        // and keep it until updateRefreshRate runs.
        this.vsyncIntervalNs = -9223372036854775807L;
        this.vsyncJitterThresholdNs = -9223372036854775807L;
    }

    /**
     * True when the time since syncOffsetNs (from j) and the time since lastFrameNs (from j2)
     * differ by more than 20 ms. For 50 ms against 80 ms the gap is 30 ms, so the result is true;
     * a gap of exactly 20 ms gives false.
     */
    public final boolean isJittered(long j, long j2) {
        return Math.abs((j2 - this.lastFrameNs) - (j - this.syncOffsetNs)) > 20000000;
    }

    /**
     * Needs a non-null windowManager. A 60 Hz display gives 16,666,666 ns after truncation to
     * long, and the integer 80% threshold is 13,333,332 ns.
     */
    public final void updateRefreshRate() {
        Display defaultDisplay = this.windowManager.getDefaultDisplay();
        if (defaultDisplay != null) {
            long refreshRate = (long) (1.0E9d / ((double) defaultDisplay.getRefreshRate()));
            this.vsyncIntervalNs = refreshRate;
            this.vsyncJitterThresholdNs = (refreshRate * 80) / 100;
        }
    }

    @TargetApi(17)
    public final class DisplayRefreshListener implements android.hardware.display.DisplayManager.DisplayListener {
        public final DisplayManager displayManager;

        @Override
        public final void onDisplayAdded(int i) {
        }

        @Override
        public final void onDisplayRemoved(int i) {
        }

        public DisplayRefreshListener(DisplayManager displayManager2) {
            this.displayManager = displayManager2;
        }

        @Override
        public final void onDisplayChanged(int i) {
            // Only display 0, the default display, triggers a recompute; changes on other displays
            // are ignored.
            if (i == 0) {
                FrameTimer.this.updateRefreshRate();
            }
        }
    }

    /**
     * Choreographer.getInstance is called on the handler thread, so frame callbacks arrive there.
     * Clients start sampling with message 1 and stop it with message 2, and a count makes sampling
     * stop only when the last client has left.
     */
    public static final class VsyncSampler implements Choreographer.FrameCallback, Handler.Callback {
        public static final VsyncSampler INSTANCE = new VsyncSampler();
        public Choreographer choreographer;
        public final Handler handler;
        public int callbackCount;
        public volatile long lastFrameTimeNs = -9223372036854775807L;

        public VsyncSampler() {
            HandlerThread handlerThread = new HandlerThread("ChoreographerOwner:Handler");
            handlerThread.start();
            Looper looper = handlerThread.getLooper();
            int i = Build.VERSION.SDK_INT;
            this.handler = new Handler(looper, this);
            // Message 0 is queued first, so the Choreographer exists before any later message 1 or
            // 2 is handled.
            this.handler.sendEmptyMessage(0);
        }

        @Override
        public final void doFrame(long j) {
            this.lastFrameTimeNs = j;
            // The callback re-arms itself 500 ms later, so the stored time is refreshed about
            // twice a second rather than on every frame.
            this.choreographer.postFrameCallbackDelayed(this, 500);
        }

        @Override
        public final boolean handleMessage(Message message) {
            int i = message.what;
            boolean z = true;
            if (i == 0) {
                this.choreographer = Choreographer.getInstance();
            } else if (i == 1) {
                this.callbackCount++;
                // Only the first request posts the callback; further requests just raise the
                // count.
                if (this.callbackCount == 1) {
                    this.choreographer.postFrameCallback(this);
                }
            } else if (i != 2) {
                // Returning false for any other what lets the Handler's own handleMessage run.
                z = false;
            } else {
                this.callbackCount--;
                if (this.callbackCount == 0) {
                    this.choreographer.removeFrameCallback(this);
                    // Resetting the time ensures that no stale vsync value remains once sampling
                    // stops.
                    this.lastFrameTimeNs = -9223372036854775807L;
                }
            }
            return z;
        }
    }
}
