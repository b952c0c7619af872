package unnamed;

import com.raldevia.kuna.models.Companion;
import com.raldevia.kuna.models.MeshDevice;

import java.util.List;

/**
 * What the PairingManager reports while it scans the Bluetooth mesh and adds devices to it.
 */
public interface MeshCallback {

    /**
     * A device joined the camera's mesh network during a scan that then failed: it is to be
     * registered with the camera on its own.
     */
    void showDevice(MeshDevice device);

    /**
     * The scan is over. error is 0 when it went through, 1 when the mesh could not be reached,
     * 2 when a found device could not be associated; the lists hold what was associated.
     */
    void onCompanionsScanned(List<Companion> newCompanions, List<MeshDevice> newDevices, int error);

    /**
     * A companion has been put in the camera's group; the camera is to switch it on or off.
     */
    void showCompanionDialog(int meshId, boolean lightOn);
}
