package unnamed;

import java.util.Properties;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs the push-to-talk tasks of one live session, one at a time. streaming is true while a talk
 * task records; clearing it (under the streamer's lock) ends the talk. The sample rate comes from
 * the stream configuration ("sample_rate", 8000 Hz when missing).
 */
public class Streamer {
    public static final int DEFAULT_SAMPLE_RATE = 8000;

    public ThreadPoolExecutor executor;
    /**
     * Read and written only under the Streamer's lock, as TalkTask and shutdown do; it is not
     * volatile.
     */
    public boolean streaming;
    public final int sampleRate;

    public Streamer(Properties properties) {
        int rate = DEFAULT_SAMPLE_RATE;
        if (properties != null) {
            try {
                // A missing key takes 8000 directly. A blank or non-numeric value falls back to it
                // through the catch.
                rate = Integer.parseInt(properties.getProperty("sample_rate", String.valueOf(DEFAULT_SAMPLE_RATE)).trim());
            } catch (NumberFormatException e) {
                rate = DEFAULT_SAMPLE_RATE;
            }
        }
        sampleRate = rate;
        // One thread with an unbounded queue: talk tasks run in order, never two at once.
        executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    }

    /** Ends any talk and stops the executor; no task can be queued afterwards. */
    public synchronized void shutdown() {
        streaming = false;
        if (executor != null) {
            // shutdownNow interrupts the running task. The talk loop also stops because streaming
            // is now false.
            executor.shutdownNow();
            executor = null;
        }
    }
}
