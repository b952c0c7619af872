/*
 * Translates Bluetooth GATT callbacks during camera setup into messages on ScanHandler, so the
 * host handles them on the handler's thread. Connection and discovery results become empty
 * messages; reads of INFO and notifications on WIFI are parsed as UTF-8 JSON and their fields put
 * in the message's data bundle. A parse failure does not drop the message: it is still sent, with
 * "parse_error" set.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.os.Message;

import com.raldevia.kuna.models.Wifi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;

/**
 * The camera's Bluetooth link during setup, reported to the host through ScanHandler's messages:
 * 4 connected, 5 disconnected, 9 connection failed, 8 services discovered, 6 the device info
 * (read from INFO: "nonce", "serial_number" and the "wifis" it sees, each "ssid"
 * and "encrypted"), 7 the camera's answer to the Wi-Fi it was given on WIFI ("error" when it could
 * not join the network).
 */
public class SetupGattCallback extends BluetoothGattCallback {
    public static final UUID SERVICE = UUID.fromString("0000fe00-0000-1000-8000-00805f9b34fb");
    public static final UUID INFO = UUID.fromString("0000fe01-0000-1000-8000-00805f9b34fb");
    public static final UUID WIFI = UUID.fromString("0000fe02-0000-1000-8000-00805f9b34fb");

    public final ScanHandler handler;

    public SetupGattCallback(ScanHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        // A failed status wins over the new state, so any unsuccessful change is reported as 9,
        // even a disconnect.
        if (status != BluetoothGatt.GATT_SUCCESS) {
            handler.sendEmptyMessage(9);
        } else if (newState == BluetoothProfile.STATE_CONNECTED) {
            handler.sendEmptyMessage(4);
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            handler.sendEmptyMessage(5);
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        // Discovery success and failure both go to the handler; failure shares message 9 with
        // connection failures.
        handler.sendEmptyMessage(status == BluetoothGatt.GATT_SUCCESS ? 8 : 9);
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // Reads of any other characteristic are ignored and send nothing.
        if (!INFO.equals(characteristic.getUuid())) {
            return;
        }
        Message message = handler.obtainMessage(6);
        try {
            JSONObject info = new JSONObject(new String(characteristic.getValue(), StandardCharsets.UTF_8));
            // optString gives an empty string for a missing nonce, while a missing serial_number
            // or wifis throws and marks the message as a parse error.
            message.getData().putString("nonce", info.optString("nonce"));
            // The handler reads the common name and the serial number both under "": it holds the serial.
            message.getData().putString("", info.getString("serial_number"));
            // Each network needs an ssid; encrypted defaults to false when absent.
            ArrayList<Wifi> wifis = new ArrayList<>();
            JSONArray list = info.getJSONArray("wifis");
            for (int i = 0; i < list.length(); i++) {
                JSONObject wifi = list.getJSONObject(i);
                wifis.add(new Wifi(wifi.getString("ssid"), wifi.optBoolean("encrypted")));
            }
            message.getData().putSerializable("wifis", wifis);
        } catch (JSONException | RuntimeException e) {
            // RuntimeException is caught too, so a null value still yields a message; the bundle
            // keeps the fields put before the failure, and wifis is absent if the list could not
            // be read.
            message.getData().putBoolean("parse_error", true);
        }
        handler.sendMessage(message);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // Only a failed write to WIFI is reported; a successful one sends nothing here, and the
        // camera's answer arrives later through onCharacteristicChanged.
        if (WIFI.equals(characteristic.getUuid()) && status != BluetoothGatt.GATT_SUCCESS) {
            handler.sendEmptyMessage(9);
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        if (!WIFI.equals(characteristic.getUuid())) {
            return;
        }
        Message message = handler.obtainMessage(7);
        try {
            JSONObject answer = new JSONObject(new String(characteristic.getValue(), StandardCharsets.UTF_8));
            // Message 7 with no "error" key means the camera reported no error for the network.
            if (answer.has("error")) {
                message.getData().putString("error", answer.getString("error"));
            }
        } catch (JSONException e) {
            message.getData().putBoolean("parse_error", true);
        }
        handler.sendMessage(message);
    }
}
