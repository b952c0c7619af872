/*
 * Adapts MeshInfoRequest.Callback for listeners that implement onSearchResult instead.
 */
package unnamed;

import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.Companion;
import com.raldevia.kuna.models.MeshNetwork;

import java.util.List;

/**
 * Receives the camera's mesh network and its companions (the mesh/info/ answer).
 */
public interface ScanListener extends MeshInfoRequest.Callback {

    void onSearchResult(CameraEventTask task, MeshNetwork meshNetwork, Camera camera, List<Companion> companions);

    /**
     * The default implementation forwards the loaded mesh info unchanged to onSearchResult, so
     * implementers only write that one method.
     */
    @Override
    default void onMeshInfoLoaded(CameraEventTask task, MeshNetwork meshNetwork, Camera camera, List<Companion> companions) {
        onSearchResult(task, meshNetwork, camera, companions);
    }
}
