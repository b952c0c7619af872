package unnamed;

import android.view.View;

/**
 * The retry button on an offline camera's card: reloads the camera list.
 */
public class OfflineRetryListener implements View.OnClickListener {
    public CameraAdapter adapter;

    public OfflineRetryListener(CameraAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * adapter.listener must be a CameraListFragment, otherwise the cast throws ClassCastException.
     */
    @Override
    public void onClick(View v) {
        // The adapter's listener is the CameraListFragment that shows the list.
        ((CameraListFragment) adapter.listener).onRefresh();
    }
}
