/*
 * Callbacks that a camera setup screen exposes to the code driving setup: progress, Wi-Fi network
 * lists, the Bluetooth scan and the devices it finds, connection and camera status, errors, and
 * access to the camera.
 */
package unnamed;

import com.raldevia.kuna.models.BluetoothRssiDevice;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.Wifi;

import java.util.List;

public interface CameraSetupView {
	void showError();
	  void showWifiNetworks(List<Wifi> networks);
	  void showCameraStatus(boolean success, String cameraName);
	  void showProgress(int progress);
	  void hideProgress();
	  void onCameraReady();
	  Camera getCamera();
	  void onBluetoothDeviceFound(BluetoothRssiDevice device);
	void onScanFinished();
	void onSetupComplete();
	void onScanStarted();
	void showConnectionResult(boolean success, String s);
	List<BluetoothRssiDevice> getBluetoothDevices();
}
