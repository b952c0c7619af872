package unnamed;

public interface LifecycleCallbacks extends LifecycleListener {

    void onCreate(LifecycleOwner lifecycleOwner);

    void onStart(LifecycleOwner lifecycleOwner);

    void onResume(LifecycleOwner lifecycleOwner);

    void onPause(LifecycleOwner lifecycleOwner);

    void onStop(LifecycleOwner lifecycleOwner);

    void onDestroy(LifecycleOwner lifecycleOwner);
}
