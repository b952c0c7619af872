package com.raldevia.kuna.models;

import java.io.Serializable;

/**
 * A Wi-Fi network that a camera sees, as it reports it over Bluetooth during setup.
 */
public class Wifi implements Serializable {
    private String ssid;
    private boolean encrypted;

    public Wifi(String ssid, boolean encrypted) {
        this.ssid = ssid;
        this.encrypted = encrypted;
    }

    public String getSsid() {
        return ssid;
    }

    public boolean isEncrypted() {
        return encrypted;
    }
}
