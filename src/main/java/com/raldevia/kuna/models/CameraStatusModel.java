/*
 * Holds one camera status for display: a color int, a short status text, a longer explanatory text
 * and two button visibility flags, as built by CameraInfoTransformer.getCameraStatusModel.
 * Equality compares all five fields through EqualsBuilder. The two button flags can only be set
 * through the full constructor, because only the color and the two texts have setters.
 */
package com.raldevia.kuna.models;

import unnamed.EqualsBuilder;

public class CameraStatusModel {
    /**
     * The transformer passes an already resolved color value here, not a resource id.
     */
    public int statusInfoColor;
    public String statusInfo;
    public String expandedStatusInfo;
    private boolean isStatusReadMoreButtonVisible;
    private boolean isStatusUpdateFirmwareButtonVisible;

    public CameraStatusModel(int statusInfoColor, String statusInfo, String expandedStatusInfo, boolean isStatusReadMoreButtonVisible, boolean isStatusUpdateFirmwareButtonVisible) {
        this.statusInfoColor = statusInfoColor;
        this.statusInfo = statusInfo;
        this.expandedStatusInfo = expandedStatusInfo;
        this.isStatusReadMoreButtonVisible = isStatusReadMoreButtonVisible;
        this.isStatusUpdateFirmwareButtonVisible = isStatusUpdateFirmwareButtonVisible;
    }

    /**
     * Leaves both texts null, the color 0 and both flags false until the setters are called.
     */
    public CameraStatusModel() {

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CameraStatusModel that = (CameraStatusModel) o;

        // Each field pair is appended in turn, and the combined result is read from isEqual.
        EqualsBuilder builder = new EqualsBuilder();
        builder.append(statusInfoColor, that.statusInfoColor);
        builder.append(isStatusReadMoreButtonVisible, that.isStatusReadMoreButtonVisible);
        builder.append(isStatusUpdateFirmwareButtonVisible, that.isStatusUpdateFirmwareButtonVisible);
        builder.append(statusInfo, that.statusInfo);
        builder.append(expandedStatusInfo, that.expandedStatusInfo);
        return builder.isEqual;
    }

    public String getExpandedStatusInfo() {
        return expandedStatusInfo;
    }

    public String getStatusInfo() {
        return statusInfo;
    }

    public int getStatusInfoColor() {
        return statusInfoColor;
    }

    public boolean isStatusReadMoreButtonVisible() {
        return isStatusReadMoreButtonVisible;
    }

    public boolean isStatusUpdateFirmwareButtonVisible() {
        return isStatusUpdateFirmwareButtonVisible;
    }

    public void setExpandedStatusInfo(String expandedStatusInfo) {
        this.expandedStatusInfo = expandedStatusInfo;
    }

    public void setStatusInfo(String statusInfo) {
        this.statusInfo = statusInfo;
    }

    public void setStatusInfoColor(int statusInfoColor) {
        this.statusInfoColor = statusInfoColor;
    }
}
