package com.raldevia.kuna.models;

import java.io.Serializable;

/**
 * A Wi-Fi network that a camera sees, as it reports it over Bluetooth during setup.
 */
public class Wifi implements Serializable {
    private String ssid;
    private boolean encrypted;
    private boolean hidden;

    public Wifi() {
    }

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

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    /** A network entered by hand, one the camera does not list. */
    public void setIsHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isHidden() {
        return hidden;
    }
}
