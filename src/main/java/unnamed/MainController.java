package unnamed;

import com.raldevia.kuna.models.Camera;

/**
 * What the home screen's tab fragments (CameraListFragment, RecordingsFragment,
 * NotificationsFragment) require of their host activity; MainActivity implements it.
 */
public interface MainController {
    void openCameraLive(Camera camera);

    void openAccountInfo();

    void openReferral();

    void openGetHelp();

    void openAddDevice();

    void openAlerts();

    void openNewsList();

    /**
     * Tabs read the host's toolbar height from here.
     */
    int getToolbarHeight();
}
