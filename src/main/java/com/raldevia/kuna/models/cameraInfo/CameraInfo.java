/*
 * Carries one camera's network report as a plain bean: Gson maps the top-level keys to strings and
 * builds the nested MiscStats, Scanlist, WifiNetwork and WifiStats objects the same way. Setters
 * only assign, with no checks, so a caller may overwrite any value or set it to null after
 * parsing. The @Expose marks matter only when the Gson instance is built to exclude fields without
 * them; otherwise every field here is mapped either way.
 */
package com.raldevia.kuna.models.cameraInfo;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Data model for camera status data, filled from JSON through the SerializedName keys on each field. Any
 * field whose key is absent keeps its default, so every getter can return null.
 */
public class CameraInfo {

    @SerializedName("local_ip")
    @Expose
    private String localIp;
    @SerializedName("mac")
    @Expose
    private String mac;
    @SerializedName("misc_stats")
    @Expose
    private MiscStats miscStats;
    /**
     * Starts as null, not as an empty list, so a report without a scanlist key leaves nothing to
     * iterate; check for null before looping.
     */
    @SerializedName("scanlist")
    @Expose
    private List<Scanlist> scanlist = null;
    @SerializedName("serial_number")
    @Expose
    private String serialNumber;
    @SerializedName("vpn_ip")
    @Expose
    private String vpnIp;
    @SerializedName("vpn_server_ip")
    @Expose
    private String vpnServerIp;
    @SerializedName("wifi_network")
    @Expose
    private WifiNetwork wifiNetwork;
    /**
     * Unlike the two members inside WifiStats, which start as empty objects, this field stays null
     * when the wifi_stats key is absent.
     */
    @SerializedName("wifi_stats")
    @Expose
    private WifiStats wifiStats;

    public String getLocalIp() {
        return localIp;
    }

    public String getMac() {
        return mac;
    }

    public MiscStats getMiscStats() {
        return miscStats;
    }

    public List<Scanlist> getScanlist() {
        return scanlist;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getVpnIp() {
        return vpnIp;
    }

    public String getVpnServerIp() {
        return vpnServerIp;
    }

    public WifiNetwork getWifiNetwork() {
        return wifiNetwork;
    }

    public WifiStats getWifiStats() {
        return wifiStats;
    }

    public void setLocalIp(String localIp) {
        this.localIp = localIp;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMiscStats(MiscStats miscStats) {
        this.miscStats = miscStats;
    }

    public void setScanlist(List<Scanlist> scanlist) {
        this.scanlist = scanlist;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setVpnIp(String vpnIp) {
        this.vpnIp = vpnIp;
    }

    public void setVpnServerIp(String vpnServerIp) {
        this.vpnServerIp = vpnServerIp;
    }

    public void setWifiNetwork(WifiNetwork wifiNetwork) {
        this.wifiNetwork = wifiNetwork;
    }

    public void setWifiStats(WifiStats wifiStats) {
        this.wifiStats = wifiStats;
    }
}
