/*
 * Pairs a listener with an empty pending set and registers an observer bound to this holder with
 * the given registry.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class ListenerHolder
{
    public final ListenerHost.Listener listener;
    public final Set pending;

    public ListenerHolder(final ObserverRegistry registry, final ListenerHost.Listener listener) {
        this.listener = listener;
        registry.addObserver(new HolderObserver(this));
        this.pending = new HashSet<>();
    }
}
