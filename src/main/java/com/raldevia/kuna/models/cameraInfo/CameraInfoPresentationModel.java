/*
 * Holds display-ready values for a camera information screen: text strings, three int colors
 * paired with the signal, network and firmware texts, and two boolean flags. It has no logic;
 * whatever builds it must call the setters, and every getter returns exactly the last value set.
 * Unset strings read as null, unset colors as 0 and unset flags as false.
 */
package com.raldevia.kuna.models.cameraInfo;

import com.raldevia.kuna.models.CameraStatusModel;

public class CameraInfoPresentationModel {

    /**
     * Keeps the status object alongside the display strings; the setter stores the reference it is
     * given, so later changes to that object show through this getter.
     */
    private CameraStatusModel cameraStatusModel;
    private String signalInfo;
    /**
     * Paired with signalInfo; the same text and color pairing repeats for networkInfo and
     * firmwareInfo, and each color reads 0 until its setter runs.
     */
    private int signalInfoColor;
    private String currentVersionInfo;
    private String serialInfo;
    private String networkInfo;
    private int networkInfoColor;
    private String ssidInfo;
    private String bssidInfo;
    private String channelInfo;
    private String localIpInfo;
    private String firmwareInfo;
    private int firmwareInfoColor;
    private String macInfo;
    /**
     * Both flags read false until set, and neither is tied to whether macInfo or the other strings
     * actually hold text.
     */
    private boolean hasTechnicalInfo;
    private boolean hasMacInfo;

    public String getBssidInfo() {
        return bssidInfo;
    }

    public CameraStatusModel getCameraStatusModel() {
        return cameraStatusModel;
    }

    public String getChannelInfo() {
        return channelInfo;
    }

    public String getCurrentVersionInfo() {
        return currentVersionInfo;
    }

    public String getFirmwareInfo() {
        return firmwareInfo;
    }

    public String getLocalIpInfo() {
        return localIpInfo;
    }

    public String getMacInfo() {
        return macInfo;
    }

    public String getNetworkInfo() {
        return networkInfo;
    }

    public int getNetworkInfoColor() {
        return networkInfoColor;
    }

    public String getSerialInfo() {
        return serialInfo;
    }

    public String getSignalInfo() {
        return signalInfo;
    }

    public int getSignalInfoColor() {
        return signalInfoColor;
    }

    public String getSsidInfo() {
        return ssidInfo;
    }

    /**
     * Named hasX instead of isX or getX, so JavaBeans introspection does not see these two as
     * properties; call them directly.
     */
    public boolean hasMacInfo() {
        return hasMacInfo;
    }

    public boolean hasTechnicalInfo() {
        return hasTechnicalInfo;
    }

    public void setBssidInfo(String bssidInfo) {
        this.bssidInfo = bssidInfo;
    }

    public void setCameraStatusModel(CameraStatusModel cameraStatusModel) {
        this.cameraStatusModel = cameraStatusModel;
    }

    public void setChannelInfo(String channelInfo) {
        this.channelInfo = channelInfo;
    }

    public void setCurrentVersionInfo(String currentVersionInfo) {
        this.currentVersionInfo = currentVersionInfo;
    }

    public void setFirmwareInfo(String firmwareInfo) {
        this.firmwareInfo = firmwareInfo;
    }

    public void setHasMacInfo(boolean hasMacInfo) {
        this.hasMacInfo = hasMacInfo;
    }

    public void setHasTechnicalInfo(boolean hasTechnicalInfo) {
        this.hasTechnicalInfo = hasTechnicalInfo;
    }

    public void setLocalIpInfo(String localIpInfo) {
        this.localIpInfo = localIpInfo;
    }

    public void setMacInfo(String macInfo) {
        this.macInfo = macInfo;
    }

    public void setNetworkInfo(String networkInfo) {
        this.networkInfo = networkInfo;
    }

    public void setNetworkInfoColor(int networkInfoColor) {
        this.networkInfoColor = networkInfoColor;
    }

    public void setSerialInfo(String serialInfo) {
        this.serialInfo = serialInfo;
    }

    public void setSignalInfo(String signalInfo) {
        this.signalInfo = signalInfo;
    }

    public void setSignalInfoColor(int signalInfoColor) {
        this.signalInfoColor = signalInfoColor;
    }

    public void setSsidInfo(String ssidInfo) {
        this.ssidInfo = ssidInfo;
    }
}
