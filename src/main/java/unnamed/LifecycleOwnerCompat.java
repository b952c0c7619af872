package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * A {@link LifecycleOwner} that exposes its {@link Lifecycle}.
 */
@Deprecated
public interface LifecycleOwnerCompat extends LifecycleOwner {
  Lifecycle getLifecycle();
}
