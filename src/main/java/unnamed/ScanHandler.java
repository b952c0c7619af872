/*
 * Turns messages from a Bluetooth setup process into calls on a BluetoothSetupListener, chosen by
 * the message's what code from 1 to 12. The listener is held weakly, so messages that arrive after
 * it has been collected are dropped. Code 1 merges a scanned device into the listener's device
 * list. Codes 6 and 7 unpack device-info and Wi-Fi config results from the message bundle, and the
 * other codes map directly to state or connection callbacks.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.raldevia.kuna.models.BluetoothRssiDevice;

import java.lang.ref.WeakReference;
import java.util.List;

public class ScanHandler extends Handler {

  public WeakReference<BluetoothSetupListener> target;

  public ScanHandler(BluetoothSetupListener listener) {
    this.target = new WeakReference<>(listener);
  }

  public void handleMessage(Message msg) {
    BluetoothSetupListener target = this.target.get();
    // Once the listener has been garbage-collected, every message is ignored.
    if (target != null) {
      boolean correct;
      BluetoothDevice bd;
      int rssi;
      BluetoothRssiDevice d;
      List devices;
      String s;
      switch (msg.what) {
        case 1:
          bd = msg.getData().getParcelable("device");
          rssi = msg.getData().getInt("rssi");
          d = new BluetoothRssiDevice(bd, rssi);
          devices = target.getDevices();
          // contains and indexOf rely on BluetoothRssiDevice equality, so a device already in the
          // list only has its rssi updated in place.
          if (devices.contains(d)) {
            ((BluetoothRssiDevice) devices.get(devices.indexOf(d))).rssi = rssi;
          } else {
            devices.add(d);
            target.onDeviceChanged(d);
          }

          target.onDeviceChanged(d);
        // Case 1 falls through into default, which only breaks.
        default:
          break;
        case 2:
          target.onStateChanged(2);
          break;
        case 3:
          target.onStateChanged(3);
          break;
        case 4:
          target.onConnected();
          break;
        case 5:
          target.onDisconnected();
          break;
        case 6:
          Bundle b = msg.getData();
          // A parse_error key means the info could not be read. The listener gets false, and no
          // setup fields are written.
          if (msg.getData().containsKey("parse_error")) {
            target.onDeviceInfoRead(false, (String) null);
          } else {
            target.getSetupInfo().setNonce(b.getString("nonce"));
            target.getSetupInfo().setCommonName(b.getString(""));
            target.getSetupInfo().setSerialNumber(b.getString(""));
            target.setWifiNetworks((List) b.getSerializable("wifis"));
            target.onDeviceInfoRead(true, (String) null);
          }

          break;
        case 7:
          // The result is success unless an error or parse_error key is present. Only the error
          // key supplies a message; with parse_error the message stays null.
          correct = true;
          s = null;
          if (msg.getData().containsKey("error")) {
            correct = false;
            s = msg.getData().getString("error");
          } else if (msg.getData().containsKey("parse_error")) {
            correct = false;
          }

          target.onWifiConfigResult(correct, s);
          break;
        case 8:
          target.onServicesDiscovered();
          break;
        case 9:
          target.onConnectionFailed();
          break;
        case 10:
          target.onStateChanged(10);
          break;
        case 11:
          target.onTimeout();
          break;
        case 12:
          target.onSetupFinished();
      }
    }

  }
}
