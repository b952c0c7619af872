/*
 * Observer contract with one callback per lifecycle stage, from creation to destruction, each
 * given the owner whose lifecycle changed.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public interface LifecycleCallbacks extends LifecycleObserver {

    void onCreate(LifecycleOwner lifecycleOwner);

    void onStart(LifecycleOwner lifecycleOwner);

    void onResume(LifecycleOwner lifecycleOwner);

    void onPause(LifecycleOwner lifecycleOwner);

    void onStop(LifecycleOwner lifecycleOwner);

    void onDestroy(LifecycleOwner lifecycleOwner);
}
