package unnamed;

import com.raldevia.kuna.models.MeshDevice;

import java.util.List;

/**
 * Receives the outcome of registering mesh devices with a camera, with the devices that were sent.
 */
public interface AssociationListener {

    /**
     * The task is the request that ran; devices are the ones it sent.
     */
    void onDevicesAssociated(CameraEventTask task, List<MeshDevice> devices);
}
