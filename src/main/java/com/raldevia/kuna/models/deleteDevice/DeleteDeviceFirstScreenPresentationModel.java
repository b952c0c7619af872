package com.raldevia.kuna.models.deleteDevice;

/**
 * Display-ready values for the first page of the delete-device flow: the question naming the
 * camera, and a subtitle on whether the camera is online with its resolved color.
 */
public class DeleteDeviceFirstScreenPresentationModel {

    private String title;
    private String subTitle;
    private int colorSubTitle;

    public int getColorSubTitle() {
        return colorSubTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setColorSubTitle(int colorSubTitle) {
        this.colorSubTitle = colorSubTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
