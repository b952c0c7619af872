package unnamed;

import com.raldevia.kuna.models.MeshDevice;

import java.util.List;

/**
 * Told when newly found mesh devices have been registered with the camera (mesh/associateDevices/).
 */
public interface ResultListener extends AssociationListener {

    void onStatusError(CameraEventTask task);

    @Override
    default void onDevicesAssociated(CameraEventTask task, List<MeshDevice> devices) {
        // Every association result goes to onStatusError, and the device list is ignored.
        onStatusError(task);
    }
}
