/*
 * One entry of the scanlist array in CameraInfo, filled by Gson from the ssid, bssid, channel,
 * psk, secured and strength keys.
 */
package com.raldevia.kuna.models.cameraInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Scanlist {

    @SerializedName("ssid")
    @Expose
    private String ssid;
    @SerializedName("bssid")
    @Expose
    private String bssid;
    /**
     * Boxed Integer and Boolean types let a missing key stay null instead of 0 or false; unboxing
     * such a null, for example with intValue, throws NullPointerException.
     */
    @SerializedName("channel")
    @Expose
    private Integer channel;
    /**
     * With secured below, each flag has three states: true, false, or null when the report omits
     * it.
     */
    @SerializedName("psk")
    @Expose
    private Boolean psk;
    @SerializedName("secured")
    @Expose
    private Boolean secured;
    @SerializedName("strength")
    @Expose
    private Integer strength;

    public String getBssid() {
        return bssid;
    }

    public Integer getChannel() {
        return channel;
    }

    public Boolean getPsk() {
        return psk;
    }

    public Boolean getSecured() {
        return secured;
    }

    public String getSsid() {
        return ssid;
    }

    public Integer getStrength() {
        return strength;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public void setPsk(Boolean psk) {
        this.psk = psk;
    }

    public void setSecured(Boolean secured) {
        this.secured = secured;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setStrength(Integer strength) {
        this.strength = strength;
    }
}
