package com.raldevia.kuna.models.cameraInfo;

import unnamed.JsonField;
import unnamed.JsonName;

/**
 * Bitrate summary under the "wifi.bitrate" key. Mean and stdev are doubles and time is an int,
 * each null when absent.
 */
public class WifiBitrate {

    @JsonName("mean")
    @JsonField
    private Double mean;
    @JsonName("stdev")
    @JsonField
    private Double stdev;
    @JsonName("time")
    @JsonField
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
