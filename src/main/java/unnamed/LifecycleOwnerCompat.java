package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * A {@link LifecycleOwner} that exposes its {@link Lifecycle}.
 */
@Deprecated
public interface LifecycleOwnerCompat extends LifecycleOwner {
  Lifecycle getLifecycle();
}
