/*
 * Holds one subscription record and moves it between three forms. As JSON, its fields are marked
 * @Expose for Gson. As a row in the local table, it is built through the ten-argument constructor
 * and the setters that SubscriptionDao calls. As an Android Parcel, it travels through the Parcel
 * constructor, writeToParcel and CREATOR. formatDate turns the two period dates into short local
 * dates on demand, while every other getter returns its field as stored.
 */
package com.raldevia.kuna.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.text.SimpleDateFormat;
import java.util.Locale;

import unnamed.DateFormatter;

/**
 * A camera's paid recording plan as the server reports it (a Stripe subscription). Dates are kept
 * as the server's ISO-8601 strings. subscribedCount is transient: it is filled by the plans screen
 * and neither stored, sent nor parcelled. Field order in the Parcel constructor must match
 * writeToParcel exactly.
 */
public class Subscription implements Parcelable {

    /**
     * Null until the row is inserted; SubscriptionDao then writes SQLite's row id back through
     * setId.
     */
    @Expose
    private Long id;

    @Expose
    private String stripeId;

    @Expose
    private String planId;

    /**
     * A primitive, so it stays 0 when the JSON leaves it out.
     */
    @Expose
    private int quantity;

    @Expose
    private String status;

    @Expose
    private String currentPeriodStart;

    @Expose
    private String currentPeriodEnd;

    @Expose
    private String createdAt;

    @Expose
    private String updatedAt;

    /**
     * Sent by the server; false when the server does not say so.
     */
    @Expose
    private boolean eligibleForSight;

    /**
     * Starts at 0 on every instance, including one rebuilt from a Parcel, until setSubscribedCount
     * is called.
     */
    private transient int subscribedCount;

    public Subscription() {
    }

    /**
     * Sets only the id; the strings stay null, quantity stays 0 and eligibleForSight stays false.
     */
    public Subscription(final Long id) {
        this.id = id;
    }

    /**
     * Takes the values in the table's column order; SubscriptionDao.readEntity calls it with one
     * argument per column.
     */
    public Subscription(final Long id, final String stripeId, final String planId, final int quantity,
            final String status, final String currentPeriodStart, final String currentPeriodEnd,
            final String createdAt, final String updatedAt, final boolean eligibleForSight) {
        this.id = id;
        this.stripeId = stripeId;
        this.planId = planId;
        this.quantity = quantity;
        this.status = status;
        this.currentPeriodStart = currentPeriodStart;
        this.currentPeriodEnd = currentPeriodEnd;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.eligibleForSight = eligibleForSight;
    }

    public Subscription(final Parcel in) {
        // A leading flag byte tells whether an id follows: 0 means null and no long is read,
        // otherwise the next long is the id. This mirrors writeToParcel, and reading any field out
        // of order shifts every later field.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        stripeId = in.readString();
        planId = in.readString();
        quantity = in.readInt();
        status = in.readString();
        currentPeriodStart = in.readString();
        currentPeriodEnd = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
        // The boolean travels as a single byte, 1 or 0.
        eligibleForSight = in.readByte() != 0;
    }

    public Long getId() {
        return id;
    }

    public String getStripeId() {
        return stripeId;
    }

    public String getPlanId() {
        return planId;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getStatus() {
        return status;
    }

    public String getCurrentPeriodStart() {
        return currentPeriodStart;
    }

    public String getCurrentPeriodEnd() {
        return currentPeriodEnd;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * getEligibleForSight and isEligibleForSight return the same field; SubscriptionDao calls the
     * get form.
     */
    public boolean getEligibleForSight() {
        return eligibleForSight;
    }

    public boolean isEligibleForSight() {
        return eligibleForSight;
    }

    public int getSubscribedCount() {
        return subscribedCount;
    }

    /**
     * The period start as a short date, e.g. "Mar 4, 2019"; the raw value when it is not an
     * ISO-8601 date time.
     */
    public String getFormattedPeriodStart() {
        return formatDate(currentPeriodStart);
    }

    /**
     * Same format and fallback as getFormattedPeriodStart, applied to the period end.
     */
    public String getFormattedPeriodEnd() {
        return formatDate(currentPeriodEnd);
    }

    /**
     * Null input gives null. The pattern "MMM d, yyyy" uses the device's default locale, so the
     * month name follows the device language. A fresh SimpleDateFormat per call means no instance
     * is shared between threads, which that class does not support. If DateFormatter throws
     * IllegalArgumentException, the unformatted string is returned.
     */
    private static String formatDate(final String isoDate) {
        if (isoDate == null) {
            return null;
        }
        try {
            return DateFormatter.formatIsoDate(isoDate, new SimpleDateFormat("MMM d, yyyy", Locale.getDefault()));
        } catch (IllegalArgumentException e) {
            return isoDate;
        }
    }

    /**
     * SubscriptionDao.updateKeyAfterInsert calls this to store the new row id.
     */
    public void setId(final Long id) {
        this.id = id;
    }

    public void setStripeId(final String stripeId) {
        this.stripeId = stripeId;
    }

    public void setPlanId(final String planId) {
        this.planId = planId;
    }

    public void setQuantity(final int quantity) {
        this.quantity = quantity;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    public void setCurrentPeriodStart(final String currentPeriodStart) {
        this.currentPeriodStart = currentPeriodStart;
    }

    public void setCurrentPeriodEnd(final String currentPeriodEnd) {
        this.currentPeriodEnd = currentPeriodEnd;
    }

    public void setCreatedAt(final String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(final String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setEligibleForSight(final boolean eligibleForSight) {
        this.eligibleForSight = eligibleForSight;
    }

    public void setSubscribedCount(final int subscribedCount) {
        this.subscribedCount = subscribedCount;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the Parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Writes flag byte 1 followed by the long, or 0 alone for a null id; the Parcel
        // constructor reads the same sequence.
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(id);
        }
        dest.writeString(stripeId);
        dest.writeString(planId);
        dest.writeInt(quantity);
        dest.writeString(status);
        dest.writeString(currentPeriodStart);
        dest.writeString(currentPeriodEnd);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeByte((byte) (eligibleForSight ? 1 : 0));
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild a Subscription from
     * a Parcel.
     */
    public static final Creator<Subscription> CREATOR = new Creator<Subscription>() {
        @Override
        public Subscription createFromParcel(final Parcel in) {
            return new Subscription(in);
        }

        @Override
        public Subscription[] newArray(final int size) {
            // Returns an array of nulls of the given size, which Android fills when unparcelling
            // an array.
            return new Subscription[size];
        }
    };

}
