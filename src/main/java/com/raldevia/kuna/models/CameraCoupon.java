/*
 * A coupon record whose @Expose fields Gson reads and writes. monthsFree is kept as text and
 * parsed only on request, with -1 standing for "no usable value". The rest is plain get and set
 * access.
 */
package com.raldevia.kuna.models;

import com.google.gson.annotations.Expose;

public class CameraCoupon {

    /**
     * Sentinel returned by getMonthsFreeInt when monthsFree is not a valid integer.
     */
    public final static int NO_MONTHS_FREE = -1;

    @Expose
    private String code;

    @Expose
    private String monthsFree;

    @Expose
    private boolean promptCodeInput;

    @Expose
    private String serialNumber;

    @Expose
    private String batch;

    @Expose
    private String codeExpire;

    @Expose
    private String source;

    @Expose
    private boolean showCouponApplied;

    public String getBatch() {
        return batch;
    }

    public String getCode() {
        return code;
    }

    public String getCodeExpire() {
        return codeExpire;
    }

    public String getMonthsFree() {
        return monthsFree;
    }

    /**
     * "3" gives 3. Null, "" or "three" make Integer.parseInt throw NumberFormatException, so the
     * result stays -1. A stored "-1" cannot be told apart from the sentinel.
     */
    public int getMonthsFreeInt() {
        int monthsFreeInt = NO_MONTHS_FREE;
        try {
            monthsFreeInt = Integer.parseInt(monthsFree);
        } catch (NumberFormatException e) {
        }
        return monthsFreeInt;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getSource() {
        return source;
    }

    public boolean isPromptCodeInput() {
        return promptCodeInput;
    }

    public boolean isShowCouponApplied() {
        return showCouponApplied;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeExpire(String codeExpire) {
        this.codeExpire = codeExpire;
    }

    public void setMonthsFree(String monthsFree) {
        this.monthsFree = monthsFree;
    }

    public void setPromptCodeInput(boolean promptCodeInput) {
        this.promptCodeInput = promptCodeInput;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setShowCouponApplied(boolean showCouponApplied) {
        this.showCouponApplied = showCouponApplied;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
