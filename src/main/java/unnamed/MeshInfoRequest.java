package unnamed;

import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.Companion;
import com.raldevia.kuna.models.MeshNetwork;

import java.util.List;

/**
 * The request for a camera's mesh network (mesh/info/) and whom it reports to.
 */
public interface MeshInfoRequest {

    /**
     * Test meshNetwork or companions for null before using them, since a failed request passes
     * neither.
     */
    interface Callback {
        /**
         * On error meshNetwork and companions are null.
         */
        void onMeshInfoLoaded(CameraEventTask task, MeshNetwork meshNetwork, Camera camera, List<Companion> companions);
    }
}
