package unnamed;

/**
 * Paces outgoing data.
 */
public class FrameRateLimiter {

    /**
     * Lets at most one send through per interval: throttle waits until intervalMicros have passed
     * since the previous call returned.
     */
    public static class Throttle {
        private long lastNanos;

        public synchronized void throttle(long intervalMicros) {
            // Micros to nanos: 500 micros become 500000 ns.
            long interval = intervalMicros * 1000L;
            long wait = lastNanos + interval - System.nanoTime();
            // The first call never waits, as lastNanos is still 0.
            if (lastNanos != 0 && wait > 0) {
                try {
                    // Split into millis and the nano remainder: 2500000 ns sleeps 2 ms plus 500000
                    // ns.
                    Thread.sleep(wait / 1000000L, (int) (wait % 1000000L));
                } catch (InterruptedException e) {
                    // Keeps the interrupt visible to the caller after cutting the wait short.
                    Thread.currentThread().interrupt();
                }
            }
            // Taken after any sleep, so the next interval counts from when this call returned.
            lastNanos = System.nanoTime();
        }
    }
}
