/*
 * Static holder for a shared lock object, a counter and an initialized flag.
 */
package unnamed;

import javax.annotation.concurrent.GuardedBy;

public final class GlobalState {
    /**
     * Synchronization lock.
     */
    public static final Object lock = new Object();
    public static int refCount;
    @GuardedBy("sLock")
    public static boolean initialized;
}
