package com.raldevia.kuna.models;

import com.google.gson.annotations.Expose;

/**
 * A news item's requirements: the lowest app version, per platform, that may show it (e.g.
 * "2.11.0"). Only the digits matter to the caller.
 */
public class Reqs {

    /**
     * Each field is null when the item gives no requirement for that platform.
     */
    @Expose
    private String android;

    @Expose
    private String ios;

    public Reqs() {
    }

    public String getAndroid() {
        return android;
    }

    public String getIos() {
        return ios;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

    public void setIos(String ios) {
        this.ios = ios;
    }
}
