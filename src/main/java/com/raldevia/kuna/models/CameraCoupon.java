package com.raldevia.kuna.models;

import unnamed.Persisted;

/**
 * Persisted coupon data. monthsFree is kept as text and parsed on demand.
 */
public class CameraCoupon {

    /**
     * Sentinel returned when monthsFree is not a valid integer.
     */
    public final static int NO_MONTHS_FREE = -1;

    @Persisted
    private String code;

    @Persisted
    private String monthsFree;

    @Persisted
    private boolean promptCodeInput;

    @Persisted
    private String serialNumber;

    @Persisted
    private String batch;

    @Persisted
    private String codeExpire;

    @Persisted
    private String source;

    @Persisted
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
     * Returns the parsed value, or -1 for null or non-numeric text. For example, "3" gives 3,
     * while "abc" or null gives -1, because parseInt(null) also throws NumberFormatException.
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
