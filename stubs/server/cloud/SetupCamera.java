package cloud;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

import unnamed.SetupGattCallback;

/**
 * Stand-in for a new camera's Bluetooth side during setup (its firmware is not rebuilt here): a
 * GATT service whose INFO characteristic gives its serial number and the Wi-Fi networks it sees,
 * and whose WIFI characteristic takes the network, password, name and account token. Given the
 * right password, the camera joins the cloud: the server's camera record gets that account as its
 * owner and the name; it answers {"ok":true}, or {"error":...} for a wrong password. A camera
 * whose network is not listed joins it all the same (a hidden network, entered by hand).
 */
public final class SetupCamera {
  public final CloudServer server;
  public final String serial;
  public final String ssid;
  public final String password;
  public final BluetoothGattService service;

  public SetupCamera(CloudServer server, String serial, String ssid, String password) {
    this(server, serial, ssid, password, true);
  }

  public SetupCamera(CloudServer server, String serial, String ssid, String password, boolean listed) {
    this.server = server;
    this.serial = serial;
    this.ssid = ssid;
    this.password = password;
    service = new BluetoothGattService(SetupGattCallback.SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    BluetoothGattCharacteristic info = new BluetoothGattCharacteristic(SetupGattCallback.INFO,
        BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
    JsonObject json = new JsonObject();
    json.addProperty("nonce", "n-" + serial);
    json.addProperty("common_name", serial.toLowerCase());
    json.addProperty("serial_number", serial);
    JsonArray wifis = new JsonArray();
    JsonObject wifi = new JsonObject();
    wifi.addProperty("ssid", ssid);
    wifi.addProperty("encrypted", password != null);
    if (listed) {
      wifis.add(wifi);
    }
    json.add("wifis", wifis);
    info.setValue(json.toString().getBytes(StandardCharsets.UTF_8));
    service.addCharacteristic(info);
    service.addCharacteristic(new BluetoothGattCharacteristic(SetupGattCallback.WIFI,
        BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
        BluetoothGattCharacteristic.PERMISSION_WRITE));
  }

  /** The camera's answer to the Wi-Fi the app wrote, notified on WIFI. */
  public void answer(BluetoothGatt gatt, BluetoothGattCallback callback) {
    BluetoothGattCharacteristic wifi = service.getCharacteristic(SetupGattCallback.WIFI);
    JsonObject sent = new JsonParser().parse(new String(wifi.getValue(), StandardCharsets.UTF_8))
        .getAsJsonObject();
    JsonObject answer = new JsonObject();
    if (!ssid.equals(sent.get("ssid").getAsString())
        || (password != null && !password.equals(sent.get("password").getAsString()))) {
      answer.addProperty("error", "The camera could not join " + sent.get("ssid").getAsString()
          + ": wrong password.");
    } else {
      join(sent.get("token").getAsString(), sent.get("name").getAsString());
      answer.addProperty("ok", true);
    }
    wifi.setValue(answer.toString().getBytes(StandardCharsets.UTF_8));
    // This calls the callback at once on the caller's thread, while Android delivers GATT
    // callbacks later on a binder thread, so the app sees the answer before answer() returns.
    callback.onCharacteristicChanged(gatt, wifi);
  }

  private void join(String token, String name) {
    synchronized (server) {
      JsonObject user = server.findUser(server.tokens.get(token));
      JsonObject camera = CloudServer.find(server.state.getAsJsonArray("cameras"), "serial_number", serial);
      JsonObject owner = new JsonObject();
      owner.add("email", user.get("email"));
      owner.addProperty("id", user.has("id") ? user.get("id").getAsLong() : 1);
      owner.addProperty("url", "");
      owner.addProperty("first_name", user.has("first_name") ? user.get("first_name").getAsString() : "");
      owner.addProperty("last_name", user.has("last_name") ? user.get("last_name").getAsString() : "");
      owner.addProperty("updated_at", "2026-01-01T00:00:00.000Z");
      camera.add("owner", owner);
      camera.addProperty("name", name);
    }
  }
}
