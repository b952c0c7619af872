/*
 * Broadcasts changes of a current ObserverState to registered listeners. attach stores the state
 * and tells each listener; notifyUpdate and detach report on the stored state, and detach then
 * clears it. Every callback also gets the retainable flag fixed at construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public abstract class ObserverHost implements MetadataSource {
    public final boolean retainable;
    public ObserverState state;
    public final ArrayList<StateListener> listeners;
    /**
     * Kept equal to listeners.size() by addListener; every loop runs up to this count.
     */
    public int listenerCount;

    public ObserverHost(boolean retainable) {
        this.retainable = retainable;
        this.listeners = new ArrayList(1);
    }

    @Override
    public Map getMetadata() {
        return Collections.emptyMap();
    }

    @Override
    public final void addListener(StateListener listener) {
        // Duplicates by equals are ignored, so each listener hears each event once.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
            ++this.listenerCount;
        }
    }

    public final void notifyUpdate(int updateType) {
        ObserverState state = this.state;

        for (int i = 0; i < this.listenerCount; ++i) {
            this.listeners.get(i).onUpdate(this, state, this.retainable, updateType);
        }
    }

    public final void detach() {
        ObserverState state = this.state;

        for (int i = 0; i < this.listenerCount; ++i) {
            this.listeners.get(i).onDetach(this, state, this.retainable);
        }

        this.state = null;
    }

    /**
     * Unlike attach, this does not store the passed state.
     */
    public final void notifyAttach(ObserverState state) {
        for (int i = 0; i < this.listenerCount; i++) {
            this.listeners.get(i).onNotifyAttach(this, state, this.retainable);
        }
    }

    public final void attach(ObserverState state) {
        this.state = state;

        for (int i = 0; i < this.listenerCount; i++) {
            this.listeners.get(i).onAttach(this, state, this.retainable);
        }
    }
}
