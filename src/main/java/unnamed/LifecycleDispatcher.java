/*
 * Fans lifecycle events out to registered listeners and remembers the latest state, so a listener
 * added late is told that state at once. start, stop and destroy set their flags, then call each
 * listener in the set returned by CopyUtils.getSnapshot rather than the live set. Listeners are
 * held through a WeakHashMap, so one no longer reachable elsewhere drops out without a call to
 * removeObserver.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public class LifecycleDispatcher implements LifecycleListener {
    public final Set<LifecycleListener2> lifecycleListeners;
    public boolean started;
    public boolean destroyed;
    
    public LifecycleDispatcher() {
        this.lifecycleListeners = Collections.newSetFromMap(new WeakHashMap<LifecycleListener2, Boolean>());
    }
    
    @Override
    public void removeObserver(final LifecycleListener2 lifecycleListener2) {
        this.lifecycleListeners.remove(lifecycleListener2);
    }
    
    public void destroy() {
        this.destroyed = true;
        final Iterator<LifecycleListener2> iterator = CopyUtils.getSnapshot(this.lifecycleListeners).iterator();
        while (iterator.hasNext()) {
            iterator.next().onPause();
        }
    }
    
    @Override
    public void addObserver(final LifecycleListener2 lifecycleListener2) {
        // destroyed is checked first and is never reset, so after destroy every new listener gets
        // onPause even if start runs again.
        this.lifecycleListeners.add(lifecycleListener2);
        if (this.destroyed) {
            lifecycleListener2.onPause();
        }
        else if (this.started) {
            lifecycleListener2.onStart();
        }
        else {
            lifecycleListener2.onStop();
        }
    }
    
    public void start() {
        this.started = true;
        final Iterator<LifecycleListener2> iterator = CopyUtils.getSnapshot(this.lifecycleListeners).iterator();
        while (iterator.hasNext()) {
            iterator.next().onStart();
        }
    }
    
    public void stop() {
        this.started = false;
        final Iterator<LifecycleListener2> iterator = CopyUtils.getSnapshot(this.lifecycleListeners).iterator();
        while (iterator.hasNext()) {
            iterator.next().onStop();
        }
    }
}
