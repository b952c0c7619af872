package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Holds listeners through a {@link WeakHashMap}-backed set, so they may be garbage collected as normal.
 */
public class WeakListenerSet {
  /**
   * An entry drops out once its listener is reachable only through this set.
   */
  public final Set<TrackedListener<?>> listeners = Collections.newSetFromMap(new WeakHashMap<>());

}
