/*
 * Runnable that carries one caught exception with its timestamp and thread and, when run, has the
 * CrashController write them as a non-fatal report.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;

/**
 * Writes one non-fatal exception report, with the time and thread it was caught on.
 */
public class LogExceptionTask implements Runnable {
    public final CrashController controller;
    public final long timestamp;
    public final Throwable throwable;
    public final Thread thread;

    public LogExceptionTask(CrashController controller, long timestamp, Throwable throwable, Thread thread) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.throwable = throwable;
        this.thread = thread;
    }

    @Override
    public void run() {
        try {
            controller.writeNonFatal(timestamp, throwable, thread);
        } catch (IOException e) {
            Log.e("CrashController", "Could not write the non-fatal report", e);
        }
    }
}
