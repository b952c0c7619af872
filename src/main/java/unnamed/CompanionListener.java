package unnamed;

import com.raldevia.kuna.models.Camera;

/**
 * What the search, test and troubleshooting screens of the companion flow need from their host.
 */
public interface CompanionListener {

    /**
     * True when the companion comes with the camera (Toucan) rather than being added on its own.
     */
    boolean isCompanionRegistered();

    String getCompanionName();

    /**
     * Number of the companion being set up.
     */
    int getCompanionId();

    void onStartSearch();

    boolean isPetMode();

    Camera getCamera();

    /**
     * true when the companion test ran out of time.
     */
    void setTestTimedOut(boolean timedOut);

    /**
     * true when skipping needs the user to confirm first.
     */
    boolean needsBlankCameraConfirmation();

    void onBlankCamera();

    /**
     * meshDeviceId is the mesh id of the companion that passed the test.
     */
    void onCompanionTestSucceeded(int meshDeviceId);

    void onResetCompanion();

    void onResetCamera();
}
