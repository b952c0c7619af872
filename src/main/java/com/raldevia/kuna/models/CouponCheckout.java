package com.raldevia.kuna.models;

import com.google.gson.annotations.Expose;

/**
 * The cloud's answer to a coupon code at setup: whether it was applied to the account, the
 * messages to show, and the coupon (its free months and expiry) when the code is known.
 */
public class CouponCheckout {

    @Expose
    private boolean success;

    @Expose
    private String code;

    @Expose
    private String messageTitle;

    @Expose
    private String messageSubtitle;

    /**
     * This is null when the server sends no coupon, so check it before reading months or expiry.
     */
    @Expose
    private CameraCoupon coupon;

    /**
     * A response without "success" leaves this false, the default for a primitive.
     */
    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getMessageSubtitle() {
        return messageSubtitle;
    }

    public CameraCoupon getCoupon() {
        return coupon;
    }
}
