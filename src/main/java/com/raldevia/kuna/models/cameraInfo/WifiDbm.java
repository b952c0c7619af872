/*
 * Holds the mean, stdev and time values Gson reads from the wifi.dbm object inside WifiStats;
 * fields and accessors match WifiBitrate one for one.
 */
package com.raldevia.kuna.models.cameraInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WifiDbm {

    @SerializedName("mean")
    @Expose
    private Double mean;
    @SerializedName("stdev")
    @Expose
    private Double stdev;
    /**
     * Like mean and stdev, a boxed value that is null whenever its key is missing.
     */
    @SerializedName("time")
    @Expose
    private Integer time;

    public Double getMean() {
        return mean;
    }

    public Double getStdev() {
        return stdev;
    }

    public Integer getTime() {
        return time;
    }

    public void setMean(Double mean) {
        this.mean = mean;
    }

    public void setStdev(Double stdev) {
        this.stdev = stdev;
    }

    public void setTime(Integer time) {
        this.time = time;
    }
}
