package com.raldevia.kuna.models.cameraInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The network the camera is connected to, under the "wifi_network" key: its name, the access
 * point's MAC address (matched against the scan list's BSSIDs) and the channel, each null when
 * absent.
 */
public class WifiNetwork {

    @SerializedName("ssid")
    @Expose
    private String ssid;
    @SerializedName("mac")
    @Expose
    private String mac;
    @SerializedName("channel")
    @Expose
    private Integer channel;

    public Integer getChannel() {
        return channel;
    }

    public String getMac() {
        return mac;
    }

    public String getSsid() {
        return ssid;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
}
