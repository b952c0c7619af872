package unnamed;

import android.bluetooth.BluetoothDevice;

/**
 * Forwards device scan callbacks to a DeviceScanner.
 */
public class DeviceCallbackForwarder implements DeviceScanner.DeviceCallback {
    /**
     * The DeviceScanner that receives the forwarded callbacks.
     */
    public final DeviceScanner scanner;

    /**
     * Constructor for a new DeviceCallbackForwarder.
     *
     * @param scanner The DeviceScanner to forward callbacks to
     */
    public DeviceCallbackForwarder(DeviceScanner scanner) {
        // A null scanner is stored as is and fails with a NullPointerException only when the first
        // callback arrives.
        this.scanner = scanner;
    }

    /**
     * Handles the event when a new Bluetooth device is found during scanning.
     *
     * @param device The newly found BluetoothDevice object
     */
    @Override
    public void onDeviceFound(BluetoothDevice device) {
        this.scanner.handleDeviceFound(device);
    }

    /**
     * Handles the event when the Bluetooth scanning process is finished.
     */
    @Override
    public void onScanFinished() {
        this.scanner.handleScanFinished();
    }
}
