package unnamed;

import com.raldevia.kuna.models.Companion;

/**
 * Told when the camera has answered a companion command (mesh/testCompanion/).
 */
public interface ConfirmListener extends CompanionMeshTask.Listener {

    void onPairResult(CameraEventTask task, Companion companion);

    /**
     * Mesh results go to onPairResult, so an implementer writes only that method.
     */
    @Override
    default void onCompanionMeshResult(CameraEventTask task, Companion companion) {
        onPairResult(task, companion);
    }
}
