package unnamed;

import com.raldevia.kuna.models.BluetoothRssiDevice;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.Wifi;

import java.util.List;

/**
 * The setup host as ScanHandler reports the camera's Bluetooth link to it.
 */
public interface BluetoothSetupListener {
    List<BluetoothRssiDevice> getDevices();
    void onDeviceChanged(BluetoothRssiDevice device);
    void onStateChanged(int state);
    void onConnected();
    void onDisconnected();
    void onServicesDiscovered();
    void onConnectionFailed();
    void onTimeout();
    /** The camera the link reads into: nonce, common name and serial number. */
    Camera getSetupInfo();
    void setWifiNetworks(List<Wifi> networks);
    void onDeviceInfoRead(boolean success, String error);
    void onWifiConfigResult(boolean success, String error);
    void onSetupFinished();
}
