/*
 * Groups the two Wi-Fi metric objects under keys that contain a dot; SerializedName uses each as a
 * literal key name, not a nested path.
 */
package com.raldevia.kuna.models.cameraInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WifiStats {

    /**
     * Initialized to empty objects, so when a key is absent the getter returns an instance with
     * null values rather than null.
     */
    @SerializedName("wifi.dbm")
    @Expose
    private WifiDbm wifiDbm = new WifiDbm();
    @SerializedName("wifi.bitrate")
    @Expose
    private WifiBitrate wifiBitrate = new WifiBitrate();

    public WifiBitrate getWifiBitrate() {
        return wifiBitrate;
    }

    public WifiDbm getWifiDbm() {
        return wifiDbm;
    }

    public void setWifiBitrate(WifiBitrate wifiBitrate) {
        this.wifiBitrate = wifiBitrate;
    }

    public void setWifiDbm(WifiDbm wifiDbm) {
        this.wifiDbm = wifiDbm;
    }
}
