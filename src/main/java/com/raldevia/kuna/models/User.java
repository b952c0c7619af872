/*
 * Holds one account's profile, notification settings, trial and subscription state, promo and
 * banner data, and passes it between Android components as a Parcelable. The trial end and
 * notification re-enable times are kept as ISO-8601 strings and parsed with Joda-Time whenever a
 * status check runs. Trial state decides where getLongestPlan looks: during a trial it reads every
 * stored RecordingPlan from the greenDAO session, and otherwise it reads each camera's
 * subscription through CameraQueries and PlanCatalog. writeToParcel and the User(Parcel)
 * constructor must handle the fields in exactly the same order.
 */
package com.raldevia.kuna.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldevia.kuna.KunaApplication;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import unnamed.PlanCatalog;
import unnamed.CameraQueries;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * A mutable bean with no validation. The no-argument constructor leaves every String null, every
 * int 0 and every boolean false, and the setters change fields one at a time.
 */
public class User implements Parcelable {
    private String email, url, firstName, lastName;
    private Long id;
    /**
     * notificationsEnableAt is an ISO-8601 timestamp. hasEnabledNotifications reads it only while
     * notificationsEnabled is false.
     */
    private String camerasUrl, notificationsEnableAt;
    private boolean notificationsEnabled;
    /**
     * An ISO-8601 string, or null when no trial has started. hasTrialStarted, hasTrialExpired and
     * isOnTrial all derive their answers from it.
     */
    private String trialEnd;
    private String updatedAt;
    private int promoId;
    private String promoText;
    private int trialCountdownBannerId;
    private String trialCountdownBannerText;
    private String trialCountdownBannerCardUrl;
    private String trialCountdownBannerContentUrl;
    private String trialCountdownBannerLeftLink;
    private String trialCountdownBannerRightLink;
    /**
     * The spelling is used as is by the getter, setter, both constructors and the parcel code, so
     * renaming it means changing all of them together.
     */
    private boolean hastTrialCountdownBanner;
    private boolean hasOverrideBanner;
    private String couponTrialEnd;
    private boolean hasSubscriptions;
    /**
     * isEligibleForCustomGreetings treats any value above zero as eligible.
     */
    private int maxCustomGreetingSounds;

    public User() {
    }

    public String getCamerasUrl() {
        return camerasUrl;
    }

    public String getCouponTrialEnd() {
        return couponTrialEnd;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Returns the same hasOverrideBanner flag as getHasOverrideBanner and hasOverrideBanner, so
     * all three always agree.
     */
    public boolean getHasBluePermBanner() {
        return hasOverrideBanner;
    }

    public boolean getHasOverrideBanner() {
        return hasOverrideBanner;
    }

    public boolean getHasSubscriptions() {
        return hasSubscriptions;
    }

    public boolean getHastTrialCountdownBanner() {
        return hastTrialCountdownBanner;
    }

    public Long getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Returns null if no plan is found, for example when there are no stored plans, or when the
     * list is empty or no camera has a subscription.
     */
    public RecordingPlan getLongestPlan(final List<Camera> cameras) {
        RecordingPlan longestPlan = null;

        // isOnTrial parses trialEnd, so each call here re-checks the trial against the current
        // time.
        if (isOnTrial()) {
            // On trial: take the plan with the longest recording duration
            final QueryBuilder<RecordingPlan> queryBuilder = KunaApplication.daoSession.getRecordingPlanDao().queryBuilder();
            // Sorting by duration in descending order puts the longest plan at index 0. In this
            // branch the cameras argument is ignored, and every stored plan is a candidate.
            queryBuilder.orderDesc(RecordingPlanDao.Properties.RecordingDuration);
            final List<RecordingPlan> recordingPlans = queryBuilder.list();
            if (!recordingPlans.isEmpty()) {
                longestPlan = recordingPlans.get(0);
            }
        } else {
            // Each camera is looked up again by serial number, so the subscription comes from the
            // database copy and not from the passed object.
            for (final Camera camera : cameras) {
                final Camera dbCam = CameraQueries.findCameraBySerial(camera.getSerialNumber());
                if (dbCam.getSubscription() != null) {
                    final RecordingPlan plan = PlanCatalog.findPlanById(dbCam.getSubscription().getPlanId());
                    // The strict greater-than keeps the first plan found on a tie. For example,
                    // durations 7, 30 and 30 give the first 30-day plan.
                    if (plan != null && (longestPlan == null || plan.getDuration() > longestPlan.getDuration())) {
                        longestPlan = plan;
                    }
                }
            }
        }

        return longestPlan;
    }

    public int getMaxCustomGreetingSounds() {
        return maxCustomGreetingSounds;
    }

    public String getNotificationsEnableAt() {
        return notificationsEnableAt;
    }

    public boolean getNotificationsEnabled() {
        return notificationsEnabled;
    }

    public int getPromoId() {
        return promoId;
    }

    public String getPromoText() {
        return promoText;
    }

    public String getTrialCountdownBannerCardUrl() {
        return trialCountdownBannerCardUrl;
    }

    public String getTrialCountdownBannerContentUrl() {
        return trialCountdownBannerContentUrl;
    }

    public int getTrialCountdownBannerId() {
        return trialCountdownBannerId;
    }

    public String getTrialCountdownBannerLeftLink() {
        return trialCountdownBannerLeftLink;
    }

    public String getTrialCountdownBannerRightLink() {
        return trialCountdownBannerRightLink;
    }

    public String getTrialCountdownBannerText() {
        return trialCountdownBannerText;
    }

    public String getTrialEnd() {
        return trialEnd;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Starts from true and only clears it, so an enabled flag returns true without looking at any
     * timestamp.
     */
    public boolean hasEnabledNotifications() {
        boolean hasEnabledNotifications = true;

        if (!isNotificationsEnabled()) {
            // A disabled flag with no re-enable time means notifications stay off.
            if (getNotificationsEnableAt() == null) {
                hasEnabledNotifications = false;
            } else {
                final DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
                df.setTimeZone(TimeZone.getTimeZone("UTC"));
                final Calendar c = Calendar.getInstance(df.getTimeZone());

                try {
                    // Formatting the current UTC time and parsing it back gives "now" at
                    // millisecond precision in the same zone as the pattern.
                    final Date currentDate = df.parse(df.format(c.getTime()));

                    final DateTimeFormatter fmt = ISODateTimeFormat.dateTime();
                    final DateTime dt = fmt.parseDateTime(getNotificationsEnableAt());
                    // The Joda DateTime is turned into a java.util.Date so its epoch milliseconds
                    // can be subtracted directly from currentDate.
                    final Date dateToCompare = new Date(dt.getMillis());

                    // A positive result means the re-enable time is still ahead. With a time 5
                    // minutes ahead, diffMilis is 300000 and the method returns false. With a time
                    // 1 minute past, diffMilis is -60000 and the result stays true.
                    final long diffMilis = dateToCompare.getTime() - currentDate.getTime();

                    // Notifications count as enabled again once the re-enable time has passed
                    if (diffMilis >= 0) {
                        hasEnabledNotifications = false;
                    }
                } catch (final ParseException e) {
                    // Only a failure of df.parse on the freshly formatted current time reaches
                    // this catch, and it is treated as disabled.
                    hasEnabledNotifications = false;
                }
            }
        }

        return hasEnabledNotifications;
    }

    /**
     * Returns false as soon as this user owns any camera in the list. For an empty list, or one
     * holding only other people's cameras, the result is just hasSubscriptions.
     */
    public boolean hasNoMoreCamerasAndIsOnPremium(final List<Camera> cameras) {
        for (final Camera camera : cameras) {
            if (this.isOwnerOf(camera)) {
                return false;
            }
        }

        return this.getHasSubscriptions();
    }

    public boolean hasOverrideBanner() {
        return hasOverrideBanner;
    }

    public boolean hasTrialCountdownBanner() {
        return hastTrialCountdownBanner;
    }

    /**
     * A null trialEnd counts as not expired, so a user who never started a trial is not "expired".
     */
    public boolean hasTrialExpired() {
        boolean hasTrialExpired = true;

        if (getTrialEnd() == null) {
            hasTrialExpired = false;
        } else {

            DateTimeFormatter fmt = ISODateTimeFormat.dateTime();
            DateTime dt = fmt.parseDateTime(getTrialEnd());

            // An end time equal to now is not after now, so it counts as expired.
            if (dt.isAfterNow()) {
                hasTrialExpired = false;
            }

        }


        return hasTrialExpired;
    }

    public boolean hasTrialStarted() {
        return getTrialEnd() != null;
    }

    public boolean isEligibleForCustomGreetings() {
        return this.maxCustomGreetingSounds > 0;
    }

    public boolean isHasSubscriptions() {
        return hasSubscriptions;
    }

    public boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }

    /**
     * True only when trialEnd is set and lies strictly in the future.
     */
    public boolean isOnTrial() {
        return hasTrialStarted() && !hasTrialExpired();
    }

    public boolean isOwnerOf(final Camera camera) {
        // Ownership is decided by comparing e-mail strings, not ids. A camera with no owner never
        // belongs to this user.
        final BasicUser cameraOwner = camera.getOwner();
        return (cameraOwner != null) ? cameraOwner.getEmail().equals(this.getEmail()) : false;
    }

    /**
     * Resets the countdown banner id to 0, nulls its text and links, and clears both banner flags,
     * so a getter checked afterwards reports no countdown or override banner. The promo fields and
     * trial dates are left unchanged.
     */
    public void removeCountdownBanner() {
        trialCountdownBannerId = 0;
        trialCountdownBannerText = null;
        trialCountdownBannerCardUrl = null;
        trialCountdownBannerContentUrl = null;
        trialCountdownBannerLeftLink = null;
        trialCountdownBannerRightLink = null;
        hastTrialCountdownBanner = false;
        hasOverrideBanner = false;
    }

    public void setCamerasUrl(final String camerasUrl) {
        this.camerasUrl = camerasUrl;
    }

    public void setCouponTrialEnd(final String couponTrialEnd) {
        this.couponTrialEnd = couponTrialEnd;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public void setFirstName(final String firstName) {
        this.firstName = firstName;
    }

    public void setHasOverrideBanner(final boolean hasOverrideBanner) {
        this.hasOverrideBanner = hasOverrideBanner;
    }

    public void setHasSubscriptions(boolean hasSubscriptions) {
        this.hasSubscriptions = hasSubscriptions;
    }

    public void setHastTrialCountdownBanner(final boolean hastTrialCountdownBanner) {
        this.hastTrialCountdownBanner = hastTrialCountdownBanner;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setLastName(final String lastName) {
        this.lastName = lastName;
    }

    public void setMaxCustomGreetingSounds(final int maxCustomGreetingSounds) {
        this.maxCustomGreetingSounds = maxCustomGreetingSounds;
    }

    public void setNotificationsEnableAt(final String notificationsEnableAt) {
        this.notificationsEnableAt = notificationsEnableAt;
    }

    public void setNotificationsEnabled(final boolean notificationsEnabled) {
        this.notificationsEnabled = notificationsEnabled;
    }

    public void setPromoId(final int promoId) {
        this.promoId = promoId;
    }

    public void setPromoText(final String promoText) {
        this.promoText = promoText;
    }

    public void setTrialCountdownBannerCardUrl(final String trialCountdownBannerCardUrl) {
        this.trialCountdownBannerCardUrl = trialCountdownBannerCardUrl;
    }

    public void setTrialCountdownBannerContentUrl(final String trialCountdownBannerContentUrl) {
        this.trialCountdownBannerContentUrl = trialCountdownBannerContentUrl;
    }

    public void setTrialCountdownBannerId(final int trialCountdownBannerId) {
        this.trialCountdownBannerId = trialCountdownBannerId;
    }

    public void setTrialCountdownBannerLeftLink(final String trialCountdownBannerLeftLink) {
        this.trialCountdownBannerLeftLink = trialCountdownBannerLeftLink;
    }

    public void setTrialCountdownBannerRightLink(final String trialCountdownBannerRightLink) {
        this.trialCountdownBannerRightLink = trialCountdownBannerRightLink;
    }

    public void setTrialCountdownBannerText(final String trialCountdownBannerText) {
        this.trialCountdownBannerText = trialCountdownBannerText;
    }

    public void setTrialEnd(final String trialEnd) {
        this.trialEnd = trialEnd;
    }

    public void setUpdatedAt(final String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Fields are written in a fixed order that differs from their declaration order. Any field
        // added, removed or moved here must be changed the same way in User(Parcel), or every
        // field after it is read wrongly.
        dest.writeString(this.email);
        // Parcel cannot write a null Long, so a presence byte comes first: 0 means null and 1
        // means a long follows.
        if (this.id == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeLong(this.id);
        }
        dest.writeString(this.url);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.camerasUrl);
        // Booleans go out as a single byte, 1 for true and 0 for false, and are read back as "not
        // zero".
        dest.writeByte((byte) (this.notificationsEnabled ? 0x01 : 0x00));
        dest.writeString(this.notificationsEnableAt);
        dest.writeString(this.trialEnd);
        dest.writeByte((byte) (this.hasSubscriptions ? 1 : 0));
        dest.writeString(this.updatedAt);
        dest.writeInt(this.promoId);
        dest.writeString(this.promoText);
        dest.writeInt(this.trialCountdownBannerId);
        dest.writeString(this.trialCountdownBannerText);
        dest.writeString(this.trialCountdownBannerCardUrl);
        dest.writeString(this.trialCountdownBannerContentUrl);
        dest.writeString(this.trialCountdownBannerLeftLink);
        dest.writeString(this.trialCountdownBannerRightLink);
        dest.writeByte((byte) (this.hastTrialCountdownBanner ? 0x01 : 0x00));
        dest.writeByte(this.hasOverrideBanner ? (byte) 1 : (byte) 0);
        dest.writeString(this.couponTrialEnd);
        // This is the last value written, so the reader must consume exactly this many items in
        // the same order.
        dest.writeInt(this.maxCustomGreetingSounds);
    }

    /**
     * The parameters follow the parcel order, not the field declaration order. Callers must pass,
     * for example, the id second and hasSubscriptions after trialEnd.
     */
    public User(final String email, final Long id, final String url, final String firstName, final String lastName, final String camerasUrl, final boolean notificationsEnabled, final String notificationsEnableAt, final String trialEnd, final boolean hasSubscriptions, final String updatedAt, final int promoId, final String promoText, final int trialCountdownBannerId, final String trialCountdownBannerText, final String trialCountdownBannerCardUrl, final String trialCountdownBannerContentUrl, final String trialCountdownBannerLeftLink, final String trialCountdownBannerRightLink, final boolean hastTrialCountdownBanner, final boolean hasOverrideBanner, final String couponTrialEnd, final int maxCustomGreetingSounds) {
        this.email = email;
        this.id = id;
        this.url = url;
        this.firstName = firstName;
        this.lastName = lastName;
        this.camerasUrl = camerasUrl;
        this.notificationsEnabled = notificationsEnabled;
        this.notificationsEnableAt = notificationsEnableAt;
        this.trialEnd = trialEnd;
        this.hasSubscriptions = hasSubscriptions;
        this.updatedAt = updatedAt;
        this.promoId = promoId;
        this.promoText = promoText;
        this.trialCountdownBannerId = trialCountdownBannerId;
        this.trialCountdownBannerText = trialCountdownBannerText;
        this.trialCountdownBannerCardUrl = trialCountdownBannerCardUrl;
        this.trialCountdownBannerContentUrl = trialCountdownBannerContentUrl;
        this.trialCountdownBannerLeftLink = trialCountdownBannerLeftLink;
        this.trialCountdownBannerRightLink = trialCountdownBannerRightLink;
        this.hastTrialCountdownBanner = hastTrialCountdownBanner;
        this.hasOverrideBanner = hasOverrideBanner;
        this.couponTrialEnd = couponTrialEnd;
        this.maxCustomGreetingSounds = maxCustomGreetingSounds;
    }

    /**
     * Reads the values back in the order writeToParcel wrote them. It is public so that CREATOR
     * can call it, but it only gives correct results on a Parcel filled by writeToParcel.
     */
    public User(final Parcel in) {
        this.email = in.readString();
        // Reads the presence byte written for id. Without this read, the next readString would
        // start on the wrong bytes.
        if (in.readByte() == 0x00) {
            this.id = null;
        } else {
            this.id = in.readLong();
        }
        this.url = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.camerasUrl = in.readString();
        this.notificationsEnabled = in.readByte() != 0x00;
        this.notificationsEnableAt = in.readString();
        this.trialEnd = in.readString();
        this.hasSubscriptions = in.readByte() != 0;
        this.updatedAt = in.readString();
        this.promoId = in.readInt();
        this.promoText = in.readString();
        this.trialCountdownBannerId = in.readInt();
        this.trialCountdownBannerText = in.readString();
        this.trialCountdownBannerCardUrl = in.readString();
        this.trialCountdownBannerContentUrl = in.readString();
        this.trialCountdownBannerLeftLink = in.readString();
        this.trialCountdownBannerRightLink = in.readString();
        this.hastTrialCountdownBanner = in.readByte() != 0x00;
        this.hasOverrideBanner = in.readByte() != 0x00;
        this.couponTrialEnd = in.readString();
        this.maxCustomGreetingSounds = in.readInt();
    }

    /**
     * The Android framework looks up this static field by name to rebuild User objects and arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(final Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(final int size) {
            // Returns an array of nulls of the requested size, which the framework fills in
            // itself.
            return new User[size];
        }
    };
}
