package unnamed;

import com.raldevia.kuna.models.Camera;

/**
 * The host of the companion flow (AddCompanionsActivity): the steps it offers, and the calls of
 * its screens mapped onto those steps.
 */
public interface CompanionsListener extends CompanionListener, CompanionFlowListener {

    void checkPermissionsAndScan();

    void renameCompanion(int meshId, boolean isBluetooth);

    void pairCompanion(int meshId);

    void testCompanion(boolean lightOn);

    boolean hasNextCompanion();

    void showNextCompanion();

    void showNextOrFinish();

    @Override
    void onTroubleshoot();

    /**
     * Number of companions paired so far.
     */
    int getCompanionIndex();

    @Override
    Camera getCamera();

    @Override
    String getCompanionName();

    @Override
    String getCompanionNamePlural();

    boolean isToucanType();

    /**
     * Only the Toucan flow has a companion that comes with the camera.
     */
    @Override
    default boolean isCompanionRegistered() {
        return isToucanType();
    }

    @Override
    default int getCompanionId() {
        // The index counts companions paired so far, so it is 1-based here: 2 paired means
        // companion 3.
        return getCompanionIndex() + 1;
    }

    @Override
    default void onStartSearch() {
        checkPermissionsAndScan();
    }

    /**
     * The flow knows companion lights (deviceType 2) and Toucan (4); neither is a pet device.
     */
    @Override
    default boolean isPetMode() {
        return false;
    }

    @Override
    default void setTestTimedOut(boolean timedOut) {
        // A timeout sends the user back to the menu; a false value does nothing.
        if (timedOut)
            showMenu();
    }

    /**
     * Skipping the last companion ends the flow, so that is confirmed first.
     */
    @Override
    default boolean needsBlankCameraConfirmation() {
        // Only the last companion needs confirming, since skipping it ends the flow.
        return !hasNextCompanion();
    }

    @Override
    default void onBlankCamera() {
        // Skipping moves straight on to the next companion.
        showNextCompanion();
    }

    @Override
    default void onCompanionTestSucceeded(int meshDeviceId) {
        // Renames the tested companion, passing whether this is the Toucan flow.
        renameCompanion(meshDeviceId, isToucanType());
    }

    @Override
    default void onResetCompanion() {
        // Resetting the companion is handled as a failed scan.
        onScanFailed();
    }

    @Override
    default void onResetCamera() {
        // Resetting the camera starts the scan again.
        onRetryScan();
    }

    @Override
    default boolean isMeshFlow() {
        // Mesh and Toucan flows exclude each other: exactly one of them is true.
        return !isToucanType();
    }

    @Override
    default int getAddedCompanionsCount() {
        // The number added equals the number paired so far.
        return getCompanionIndex();
    }

    @Override
    default void reportCompanionsAdded() {
        // After reporting the added companions the menu is shown.
        showMenu();
    }

    @Override
    default void continueWithCompanions(boolean lightOn) {
        testCompanion(lightOn);
    }
}
