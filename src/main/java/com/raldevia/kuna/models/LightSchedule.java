/*
 * Light schedule for one device serial number and schedule type, with on and off times, dawn and
 * dusk flags and a motion mode. It is persisted by LightScheduleDao and passed between Android
 * components as a Parcelable. setLightOnByDefault writes two fixed field combinations, and
 * isLightOnByDefault recognises only the first of them. equals compares only the settings that are
 * in effect, ignoring id, serial number and schedule type. The Parcel constructor must read fields
 * in exactly the order writeToParcel writes them.
 */
package com.raldevia.kuna.models;

import android.os.Parcel;
import android.os.Parcelable;

public class LightSchedule implements Parcelable {

    /**
     * offTime value that, together with the other field values set in setLightOnByDefault(true),
     * marks the default always-on setting.
     */
    public static final transient int LIGHT_ALWAYS_ON_OFF_TIME = 86400;
    /**
     * Motion modes. Only MOTION_NEVER is tested here: any other value counts as motion being
     * activated.
     */
    public static final transient int MOTION_ALWAYS = 2;
    public static final transient int MOTION_NEVER = 0;
    public static final transient int MOTION_NIGHT = 1;

    public static final transient int SCHEDULE_TYPE_WEEKDAY = 1;
    public static final transient int SCHEDULE_TYPE_WEEKEND = 2;

    private Long id;

    private boolean noSchedule;

    private boolean useDawn;

    private boolean useDusk;

    private int onTime;

    private int offTime;

    private int motion;

    private String serialNumber;

    private int scheduleType;

    /**
     * Starts with dawn and dusk in use and motion at night. Times and scheduleType stay 0, and a 0
     * scheduleType matches neither schedule-type constant.
     */
    public LightSchedule() {
        useDawn = true;
        useDusk = true;
        motion = MOTION_NIGHT;
    }

    public LightSchedule(final Long id, final boolean noSchedule, final boolean useDawn, final boolean useDusk,
            final int onTime, final int offTime, final int motion, final String serialNumber,
            final int scheduleType) {
        this.id = id;
        this.noSchedule = noSchedule;
        this.useDawn = useDawn;
        this.useDusk = useDusk;
        this.onTime = onTime;
        this.offTime = offTime;
        this.motion = motion;
        this.serialNumber = serialNumber;
        this.scheduleType = scheduleType;
    }

    /**
     * The leading byte says whether an id follows: 0 means null, anything else means a long is
     * read next.
     */
    public LightSchedule(final Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        noSchedule = in.readByte() != 0;
        useDawn = in.readByte() != 0;
        useDusk = in.readByte() != 0;
        onTime = in.readInt();
        offTime = in.readInt();
        motion = in.readInt();
        serialNumber = in.readString();
        scheduleType = in.readInt();
    }

    /**
     * Unlike the no-argument constructor, this leaves useDawn and useDusk false and motion at 0,
     * which is MOTION_NEVER.
     */
    public LightSchedule(final int scheduleType, final String serialNumber) {
        this.scheduleType = scheduleType;
        this.serialNumber = serialNumber;
    }

    public Long getId() {
        return id;
    }

    public int getMotion() {
        return motion;
    }

    public boolean getNoSchedule() {
        return noSchedule;
    }

    public int getOffTime() {
        return offTime;
    }

    public int getOnTime() {
        return onTime;
    }

    public int getScheduleType() {
        return scheduleType;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public boolean getUseDawn() {
        return useDawn;
    }

    public boolean getUseDusk() {
        return useDusk;
    }

    public boolean isLightMotionActivated() {
        return motion != MOTION_NEVER;
    }

    /**
     * Mirrors exactly what setLightOnByDefault(true) writes. If one changes, the other must change
     * too, or a saved default will stop being recognised.
     */
    public boolean isLightOnByDefault() {
        return (onTime == 0)
                && !useDawn
                && !useDusk
                && !noSchedule
                && motion == MOTION_NEVER
                && offTime == LIGHT_ALWAYS_ON_OFF_TIME;
    }

    public boolean isNoSchedule() {
        return noSchedule;
    }

    public boolean isUseDawn() {
        return useDawn;
    }

    public boolean isUseDusk() {
        return useDusk;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    /**
     * The false branch turns on dawn, dusk and motion ALWAYS, with both times 0. Because useDawn
     * is then true, isLightOnByDefault returns false afterwards.
     */
    public void setLightOnByDefault(final boolean defaultLightOn) {
        if (defaultLightOn) {
            noSchedule = false;
            useDawn = false;
            useDusk = false;
            onTime = 0;
            motion = LightSchedule.MOTION_NEVER;
            offTime = LightSchedule.LIGHT_ALWAYS_ON_OFF_TIME;
        } else {
            noSchedule = false;
            useDawn = true;
            useDusk = true;
            onTime = 0;
            motion = LightSchedule.MOTION_ALWAYS;
            offTime = 0;
        }
    }

    public void setMotion(final int motion) {
        this.motion = motion;
    }

    public void setNoSchedule(final boolean noSchedule) {
        this.noSchedule = noSchedule;
    }

    public void setOffTime(final int offTime) {
        this.offTime = offTime;
    }

    public void setOnTime(final int onTime) {
        this.onTime = onTime;
    }

    public void setScheduleType(final int scheduleType) {
        this.scheduleType = scheduleType;
    }

    public void setSerialNumber(final String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setUseDawn(final boolean useDawn) {
        this.useDawn = useDawn;
    }

    public void setUseDusk(final boolean useDusk) {
        this.useDusk = useDusk;
    }

    /**
     * id, serialNumber and scheduleType are ignored. When both schedules have noSchedule set, only
     * motion is compared.
     */
    @Override
    public boolean equals(final Object obj) {
        boolean isSame = false;
        if (obj instanceof LightSchedule) {
            final LightSchedule schedule = (LightSchedule) obj;
            isSame = schedule.isNoSchedule() == isNoSchedule()
                    && schedule.getMotion() == getMotion();
            // The dawn flag governs offTime and the dusk flag governs onTime. A time is compared
            // only when its flag is off, so two schedules that both use dawn, with offTime 100 and
            // 200, are equal.
            if (isSame && !schedule.isNoSchedule()) {
                isSame = schedule.isUseDawn() == isUseDawn()
                        && (isUseDawn() || (!isUseDawn() && (schedule.getOffTime() == getOffTime())));
                if (isSame) {
                    isSame = schedule.isUseDusk() == isUseDusk()
                            && (isUseDusk() || (!isUseDusk() && (schedule.getOnTime() == getOnTime())));
                }
            }
        }
        return isSame;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order must match the Parcel constructor. A null id is written as a single 0 byte with
     * no long after it.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(id);
        }
        dest.writeByte((byte) (noSchedule ? 1 : 0));
        dest.writeByte((byte) (useDawn ? 1 : 0));
        dest.writeByte((byte) (useDusk ? 1 : 0));
        dest.writeInt(onTime);
        dest.writeInt(offTime);
        dest.writeInt(motion);
        dest.writeString(serialNumber);
        dest.writeInt(scheduleType);
    }

    /**
     * Recreates instances from a Parcel through the Parcel constructor.
     */
    public static final Creator<LightSchedule> CREATOR = new Creator<LightSchedule>() {
        @Override
        public LightSchedule createFromParcel(final Parcel in) {
            return new LightSchedule(in);
        }

        @Override
        public LightSchedule[] newArray(final int size) {
            return new LightSchedule[size];
        }
    };

}
