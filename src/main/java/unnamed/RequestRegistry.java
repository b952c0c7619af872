/*
 * Tracks requests in a weakly held active set and a strongly held pending list, and removes them
 * with cleanup.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class RequestRegistry {
    /**
     * Backed by WeakHashMap keys, so active requests no longer referenced elsewhere drop out by
     * themselves.
     */
    public final Set<TaskControl> activeRequests = Collections.newSetFromMap(new WeakHashMap());
    public final List<TaskControl> pendingRequests = new ArrayList();
    public boolean paused;

    /**
     * Removes the request from both collections. Only if it was in either is it cleared, then
     * cancelled if negative is true. Null counts as success.
     */
    public final boolean removeRequest(TaskControl request, boolean negative) {
        boolean result = true;
        if(request == null) {
            return true;
        }

        // Done before the condition so that short-circuiting cannot skip this removal.
        boolean removed = this.activeRequests.remove(request);
        if (!this.pendingRequests.remove(request) && !removed) {
           result = false;
        }

        if (result) {
            request.clear();
            if (negative) {
                request.cancel();
            }
        }

        return result;
    }

    @Override
    public String toString() {
        return super.toString() + "{numRequests=" + this.activeRequests.size() + ", isPaused=" + this.paused + "}";
    }

    public RequestRegistry() {
    }

}
