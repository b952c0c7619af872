package unnamed;

import com.raldevia.kuna.models.Companion;

/**
 * A command sent through the camera to one companion on its mesh (mesh/testCompanion/).
 */
public interface CompanionMeshTask {

    void notifyListener();

    /**
     * Receives the task and the companion the command was sent to.
     */
    interface Listener {
        void onCompanionMeshResult(CameraEventTask task, Companion companion);
    }
}
