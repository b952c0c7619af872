/*
 * Callbacks for start, pause and stop events.
 */
package unnamed;

public interface LifecycleListener2 {
    void onStart();
    void onPause();
    void onStop();
}
