/*
 * Pairs a scanned BluetoothDevice with its signal strength. Equality and hash code use only the
 * device, while compareTo uses only rssi with the strongest signal first. As a result, two entries
 * for the same device with different rssi values are equal but do not compare as 0.
 */
package com.raldevia.kuna.models;

import android.bluetooth.BluetoothDevice;

public class BluetoothRssiDevice implements Comparable<BluetoothRssiDevice> {

    /**
     * Several of these names share the value "Kuna", so the broadcast name alone cannot tell those
     * device kinds apart.
     */
    public static final String KUNA_BROADCAST_NAME = "Kuna";
    public static final String KUNA_V2_BROADCAST_NAME = "SSL2";
    public static final String KUNA_SSL2_BROADCAST_NAME = "Kuna";
    public static final String TOUCAN_BROADCAST_NAME = "Toucan";
    public static final String KUNA_FLOODLIGHT_V2_BROADCAST_NAME = "Kuna";
    public static final String FLOODLIGHT_BROADCAST_NAME = "SMSL";

    public BluetoothDevice bluetoothDevice;
    public int rssi;

    public BluetoothRssiDevice(BluetoothDevice bluetoothDevice, int rssi) {
        this.bluetoothDevice = bluetoothDevice;
        this.rssi = rssi;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BluetoothRssiDevice device = (BluetoothRssiDevice) o;

        // True when both devices are null or the devices are equal; rssi is ignored.
        return !(bluetoothDevice != null ? !bluetoothDevice.equals(device.bluetoothDevice) : device.bluetoothDevice != null);
    }

    @Override
    public int hashCode() {
        return bluetoothDevice != null ? bluetoothDevice.hashCode() : 0;
    }

    /**
     * Compare by rssi, strongest signal first.
     */
    @Override
    public int compareTo(final BluetoothRssiDevice another) {
        // For example, rssi -40 against -70 returns -1, so -40 sorts ahead of -70; equal values
        // return 0.
        if (this.rssi < another.rssi) {
            return 1;
        } else {
            if (this.rssi > another.rssi) {
                return -1;
            } else {
                return 0;
            }
        }
    }
}
