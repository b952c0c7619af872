// Stands in for the CSRmesh library's MeshService (com.csr.mesh; no Maven artifact serves it). The
// real service talks Bluetooth LE to a mesh bridge; this one has no Bluetooth: it "finds" the mesh
// devices it is given (addAvailableDevice, from the app or a test) and associates them, reporting
// through the handler the app sets with the same kind of messages the real service sends:
// LE connected, device discovered, associating progress, device associated / association failed,
// and the group id a device was given. a() stops it; the field a is the handler reports go to.
package com.csr.mesh;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MeshService extends Service {

    public static final int MESSAGE_LE_CONNECTED = 1;
    public static final int MESSAGE_LE_DISCONNECTED = 2;
    public static final int MESSAGE_TIMEOUT = 3;
    public static final int MESSAGE_DEVICE_DISCOVERED = 4;
    public static final int MESSAGE_ASSOCIATING_DEVICE = 5;
    public static final int MESSAGE_DEVICE_ASSOCIATED = 6;
    public static final int MESSAGE_ASSOCIATION_FAILED = 7;
    public static final int MESSAGE_GROUP_MODEL_GROUPID = 8;

    public static final String EXTRA_UUID = "UUID";
    public static final String EXTRA_UUIDHASH_31 = "UUIDHASH31";
    public static final String EXTRA_RSSI = "RSSI";
    public static final String EXTRA_DEVICE_ID = "DEVICEID";
    public static final String EXTRA_PROGRESS_INFORMATION = "PROGRESSINFORMATION";
    public static final String EXTRA_GROUP_ID = "GROUPID";

    /** Delay before each report, as a radio round trip would take. */
    public static final long REPORT_DELAY_MS = 100L;

    /** A device in reach that has not joined a network yet. */
    public static final class Device {
        public final String uuid;
        public final int uuidHash;
        public final int rssi;

        public Device(String uuid, int rssi) {
            this.uuid = uuid;
            // The 31-bit hash the real service identifies unassociated devices by.
            this.uuidHash = uuid.hashCode() & 0x7fffffff;
            this.rssi = rssi;
        }
    }

    private static final List<Device> available = new ArrayList<>();
    private static MeshService running;
    /** How many association attempts still fail, as a device out of reach would. */
    private static int failingAssociations;

    /** The handler reports go to; null stops the reports. */
    public Handler a;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final IBinder binder = new LocalBinder();
    /** Associated devices by device id. */
    private final Map<Integer, Device> associated = new LinkedHashMap<>();
    private final Map<Integer, Integer> groups = new LinkedHashMap<>();
    private String passPhrase;
    private int nextDeviceId = 0x8001;
    private boolean discovering;
    private boolean connected;

    public class LocalBinder extends Binder {
        public MeshService getService() {
            return MeshService.this;
        }
    }

    /** Puts a device in reach of the service. */
    public static synchronized void addAvailableDevice(String uuid, int rssi) {
        available.add(new Device(uuid, rssi));
    }

    public static synchronized void clearAvailableDevices() {
        available.clear();
        failingAssociations = 0;
    }

    /** The next attempts to associate a device fail (MESSAGE_ASSOCIATION_FAILED). */
    public static synchronized void failAssociations(int attempts) {
        failingAssociations = attempts;
    }

    public static synchronized List<Device> getAvailableDevices() {
        return new ArrayList<>(available);
    }

    /** The running service, made when none is running. */
    public static synchronized MeshService obtain() {
        if (running == null)
            running = new MeshService();
        return running;
    }

    /** Stops the running service's work: discovery ends, the bridge is dropped, reports stop. */
    public static synchronized void a() {
        if (running != null) {
            running.discovering = false;
            running.connected = false;
            running.mainHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        synchronized (MeshService.class) {
            running = this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        a();
        synchronized (MeshService.class) {
            if (running == this)
                running = null;
        }
        super.onDestroy();
    }

    public void setHandler(Handler handler) {
        a = handler;
    }

    public void setNetworkPassPhrase(String passPhrase) {
        this.passPhrase = passPhrase;
    }

    public String getNetworkPassPhrase() {
        return passPhrase;
    }

    public void setNextDeviceId(int deviceId) {
        nextDeviceId = deviceId;
    }

    public int getNextDeviceId() {
        return nextDeviceId;
    }

    /** Connects to the mesh; reports MESSAGE_LE_CONNECTED. */
    public void connectBridge() {
        connected = true;
        report(MESSAGE_LE_CONNECTED, new Bundle());
    }

    public void disconnectBridge() {
        connected = false;
        discovering = false;
        report(MESSAGE_LE_DISCONNECTED, new Bundle());
    }

    /** With discovery on, each device in reach that is in no network is reported once. */
    public void setDeviceDiscoveryFilterEnabled(boolean enabled) {
        discovering = enabled;
        if (!enabled || !connected)
            return;
        for (Device device : getAvailableDevices()) {
            if (associated.containsValue(device))
                continue;
            Bundle data = new Bundle();
            data.putString(EXTRA_UUID, device.uuid);
            data.putInt(EXTRA_UUIDHASH_31, device.uuidHash);
            data.putInt(EXTRA_RSSI, device.rssi);
            report(MESSAGE_DEVICE_DISCOVERED, data);
        }
    }

    /** Adds the device with this hash to the network under the next device id. */
    public void associateWithDevice(int uuidHash) {
        Device found = null;
        for (Device device : getAvailableDevices())
            if (device.uuidHash == uuidHash && !associated.containsValue(device))
                found = device;

        Bundle data = new Bundle();
        data.putInt(EXTRA_UUIDHASH_31, uuidHash);
        boolean fail;
        synchronized (MeshService.class) {
            fail = failingAssociations > 0;
            if (fail)
                failingAssociations--;
        }
        if (!connected || found == null || fail) {
            report(MESSAGE_ASSOCIATION_FAILED, data);
            return;
        }
        for (int progress = 25; progress < 100; progress += 25) {
            Bundle step = new Bundle();
            step.putInt(EXTRA_PROGRESS_INFORMATION, progress);
            report(MESSAGE_ASSOCIATING_DEVICE, step);
        }
        int deviceId = nextDeviceId++;
        associated.put(deviceId, found);
        synchronized (MeshService.class) {
            available.remove(found);
        }
        data.putInt(EXTRA_DEVICE_ID, deviceId);
        data.putString(EXTRA_UUID, found.uuid);
        report(MESSAGE_DEVICE_ASSOCIATED, data);
    }

    /**
     * Puts a device of the network in a group: one associated here, or one with an id handed out
     * before (from 0x8000 up to the next free id). Other ids do not answer (MESSAGE_TIMEOUT).
     */
    public void setModelGroupId(int deviceId, int groupId) {
        Bundle data = new Bundle();
        data.putInt(EXTRA_DEVICE_ID, deviceId);
        boolean inNetwork = associated.containsKey(deviceId) || (deviceId >= 0x8000 && deviceId < nextDeviceId);
        if (!connected || !inNetwork) {
            report(MESSAGE_TIMEOUT, data);
            return;
        }
        groups.put(deviceId, groupId);
        data.putInt(EXTRA_GROUP_ID, groupId);
        report(MESSAGE_GROUP_MODEL_GROUPID, data);
    }

    public int getGroupId(int deviceId) {
        Integer group = groups.get(deviceId);
        return group == null ? 0 : group;
    }

    private void report(final int what, final Bundle data) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Handler target = a;
                if (target != null) {
                    Message message = target.obtainMessage(what);
                    message.setData(data);
                    target.sendMessage(message);
                }
            }
        }, REPORT_DELAY_MS);
    }
}
