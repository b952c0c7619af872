package com.raldevia.kuna.models.cameraInfo;

import unnamed.JsonField;
import unnamed.JsonName;

public class WifiStats {

    /**
     * The keys contain dots, so they must match the payload literally. Both members start as empty
     * objects, so they are never null unless a setter passes null.
     */
    @JsonName("wifi.dbm")
    @JsonField
    private WifiDbm wifiDbm = new WifiDbm();
    @JsonName("wifi.bitrate")
    @JsonField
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
