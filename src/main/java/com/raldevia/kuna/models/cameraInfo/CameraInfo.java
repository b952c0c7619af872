package com.raldevia.kuna.models.cameraInfo;

import java.util.List;

import unnamed.JsonField;
import unnamed.JsonName;

/**
 * Data model for camera status data, filled from JSON through the JsonName keys on each field. Any
 * field whose key is absent keeps its default, so every getter can return null.
 */
public class CameraInfo {

    @JsonName("local_ip")
    @JsonField
    private String localIp;
    @JsonName("mac")
    @JsonField
    private String mac;
    @JsonName("misc_stats")
    @JsonField
    private MiscStats miscStats;
    /**
     * Starts as null, not empty: a payload without "scanlist" leaves getScanlist() returning null,
     * so callers must check before iterating.
     */
    @JsonName("scanlist")
    @JsonField
    private List<Scanlist> scanlist = null;
    @JsonName("serial_number")
    @JsonField
    private String serialNumber;
    @JsonName("vpn_ip")
    @JsonField
    private String vpnIp;
    @JsonName("vpn_server_ip")
    @JsonField
    private String vpnServerIp;
    @JsonName("wifi_network")
    @JsonField
    private WifiNetwork wifiNetwork;
    @JsonName("wifi_stats")
    @JsonField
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
