/*
 * Immutable holder of a loadable task's settings: each constructor argument is stored in a public
 * final field, and the executor is wrapped in a new WrappedExecutor.
 */
package unnamed;

import java.util.Objects;

public abstract class BaseTask2 implements Loader.Loadable {

  public final WrappedExecutor holder;
  public final Callbacks2 parent;

  public final Format mode;
  public final int flags;
  public final int count;
  /**
   * Arbitrary data associated with this {@link BaseTask2}.
   */
  public final Object tag;
  public final long offset;
  public final long length;

  public BaseTask2(Executor2 parent, Callbacks2 lifecycleCallbacks, int flags, Format mode,
                   int trackType, Object trackSelectionData,
                   long startTimeUs, long endTimeUs) {
    this.holder = new WrappedExecutor(parent);
    // A null lifecycleCallbacks fails here with NullPointerException, so parent is never null once
    // construction succeeds.
    this.parent = Objects.requireNonNull(lifecycleCallbacks);
    this.flags = flags;
    this.mode = mode;
    // The fields do not share the parameter names: count takes trackType, tag takes
    // trackSelectionData, and offset and length take startTimeUs and endTimeUs unchanged.
    this.count = trackType;
    this.tag = trackSelectionData;
    this.offset = startTimeUs;
    this.length = endTimeUs;
  }

}
