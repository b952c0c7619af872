/*
 * Models one device for the app: its server-reported settings, sight (detection) configuration,
 * thumbnail and firmware-update timing, plus UI state cached on the object. Instances travel
 * between Android components through Parcel, and writeToParcel and the Parcel constructor share
 * one fixed field order. They are stored through a greenDAO session that __setDaoSession attaches,
 * and Location, Subscription and owner are loaded lazily from that session by id, then cached with
 * the key they were loaded for. Serial-number prefixes decide the device family, which picks the
 * stream path, brand code and product type set. Subscription, trial, sharing and build number gate
 * the custom greeting features.
 */
package com.raldevia.kuna.models;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.EnumSet;

import unnamed.AppHelper;
import org.greenrobot.greendao.DaoException;
import unnamed.PlanCatalog;
import unnamed.LightSchedules;
import org.greenrobot.greendao.AbstractDao;
import unnamed.AnalyticsTracker;

/**
 * Equality is by serial number, and most family checks read serialNumber prefixes, so a Camera
 * needs a non-null serial number before any of them run.
 */
public class Camera implements Parcelable {

    // Status
    public static final transient int SIGHT_PEOPLE_ENABLED = 0;
    public static final transient int SIGHT_VEHICLES_ENABLED = 1;
    /**
     * SIGHT_BOTH_ENABLED also feeds hasDetectionSoundOn, where 2 + 8 gives the one
     * detectionMessage value, 10, that reads as sound off.
     */
    public static final transient int SIGHT_BOTH_ENABLED = 2;
    /**
     * Stored in status; isOnline and isOffline compare case-insensitively, while getViewStatus
     * matches busy exactly.
     */
    public static final transient String STATUS_OFFLINE = "offline";
    public static final transient String STATUS_ONLINE = "online";
    public static final transient String STATUS_BUSY = "busy";
    /**
     * Bit mask that isEligibleForSight tests against sightPermissions.
     */
    public static final transient int SIGHT_PERMISSION_ALLOWED = 1;
    
    // Devices
    public static final transient String TYPE_KUNA = "KUNA_KNP01";
    /**
     * Codes returned by getType; serial prefix checks decide which one applies, not any stored
     * field holding these strings.
     */
    public static final transient String TYPE_KUNA2 = "KUNA_KNP03";
    public static final transient String TYPE_FLOODLIGHT = "KUNA_KNP04";
    public static final transient String TYPE_TOUCAN = "KUNA_LTC01";
    public static final transient String TYPE_TOUCAN2 = "KUNA_LTC03";
    public static final transient String TYPE_DOORBELL = "KUNA_VJW01";

    // Streams
    public static final transient String RTSP_STREAM_0 = "/stream0";    // V2 devices
    /**
     * getRtspStream chooses among these paths, testing doorbells before other V2 devices.
     */
    public static final transient String RTSP_STREAM_1 = "/stream1";    // Doorbell
    public static final transient String RTSP_STREAM_2 = "/stream2";    // Kuna1, Toucan1

    // Util
    public static final transient int THUMBNAIL_OLD_MS = 1000 * 60 * 30; // 30 minutes
    /**
     * MAX_SENSITIVITY on the next line is 0xff, which is 255.
     */
    public static final transient int DEFAULT_SENSITIVITY = 12;
    public static final transient int MAX_SENSITIVITY = 0xff;
    /**
     * hasCustomGreetingsFirmwareSupport requires build >= 30070000.
     */
    public static final transient int BUILD_NUMBER_CUSTOM_GREETINGS_SUPPORTED = 30070000;

    /**
     * canUpdateFirmwareManually is false only when build equals exactly this value; 1269 or 1271
     * both give true.
     */
    public static final transient int BUILD_NUMBER_MANUAL_UPDATE_NOT_SUPPORTED = 1270;
    /**
     * 20 * 60 * 1000 = 1,200,000 ms, the window hasFirmwareUpdateStarted measures from
     * updatingFirmwareStartTime.
     */
    public static final transient int CAMERA_MAX_UPDATE_TIME_MS = 20 * 60 * 1000;

    /**
     * Compared by equals and read by every family check (isToucan, isFloodlight, isDoorbell and
     * others) through its prefix.
     */
    private String serialNumber;
    private long id;
    private String name;
    private String address;
    /**
     * One of the STATUS_ strings; null is tolerated by isOnline and isOffline but not by
     * getViewStatus, which calls equals on it.
     */
    private String status;
    private String nonce;
    private String commonName;
    private String timezone;
    private boolean light;
    private boolean ledMask;
    private boolean alarm;
    private String url;
    private String recordingsUrl;
    private int sensitivity;
    /**
     * Firmware build number, compared against 1224, 1270 and 30070000 to gate features.
     */
    private int build;
    private int volume;                             // Speaker volume
    private boolean isActive;
    /**
     * Raw thumbnail bytes are parcelled as they are; the decoded Bitmap in thumbnail is transient
     * and must be rebuilt after unparcelling.
     */
    private byte[] imageBytes;                      // Thumbnail
    /**
     * Foreign key of subscription; null means no subscription and is parcelled as a single 0 byte.
     */
    private Long subscriptionId;
    private Subscription subscription;
    /**
     * Id that the cached subscription was loaded for; a mismatch with subscriptionId makes
     * getSubscription query again.
     */
    private transient Long subscription__resolvedKey;
    /**
     * Holds the owner's email, since setOwner fills it from BasicUser.getEmail() and getOwner
     * loads by it.
     */
    private String basicUserId;
    private BasicUser owner;
    private transient String owner__resolvedKey;
    private boolean notificationsEnabled;           // Enable/disable all notifications
    private boolean doorPressNotificationsEnabled;  // Enable/disable door press notifications
    private int position;
    private String locationAddress;
    /**
     * Foreign key of location, parcelled with the same presence byte scheme as subscriptionId.
     */
    private Long locationId;
    private Location location;
    /**
     * Id the cached location belongs to; while it stays null, getLocation queries the session on
     * every call.
     */
    private transient Long location__resolvedKey;

    // Sight management
    private int sightConfidence;
    private int sightNotification;
    private int[] personTiles;
    private int[] vehicleTiles;
    private int dawnOffset;
    private int duskOffset;
    private int motionTimeout;
    private int meshGroupId;
    private int companionsCount;
    /**
     * isDirty compares lastUpdatedAt with updatedAt as plain strings, not as parsed times.
     */
    private String lastUpdatedAt;
    private int detectionMessage;
    private String updatedAt;
    private int sightOption;                        // 0 = People, 1 = Vehicles, 2 = Both
    private String downAt;
    private int brightness;
    private boolean videoFlip;
    private boolean sightOnOverride;
    private boolean sightOn;
    private boolean autosight;
    /**
     * Epoch milliseconds of the last thumbnail update; a value of 0 makes isThumbnailOld return
     * true.
     */
    private long dateThumbnailUpdated;
    private int sightPermissions;

    // This is used to calculate timers.
    private long updatingFirmwareStartTime;
    private boolean hasCustomGreetings;
    private boolean hasDefaultChimeDuration;
    private double chimeDuration;

    // Non-inbound attributes
    private transient Bitmap thumbnail;
    private transient boolean hasThumbnailError;
    private transient boolean isUpdatingLight;
    private transient boolean isThumbnailRefreshing;        // True if a thumbnail download is in progress
    private transient boolean isThumbnailDirty = true;

    private transient int rssi;

    // Schedulers
    private transient LightSchedule weekdaySchedule;
    private transient LightSchedule weekendSchedule;

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient CameraDao myDao;

    /**
     * True for every serial starting with LTC; any Toucan 2 serial also passes isToucan.
     */
    public boolean canFlipVideo() {
        return isToucan() || isToucan2();
    }

    public boolean canUpdateFirmwareManually() {
        return build != BUILD_NUMBER_MANUAL_UPDATE_NOT_SUPPORTED;
    }

    /**
     * Rebuilds a Camera through the Parcel constructor; the result has no DAO session until
     * __setDaoSession is called.
     */
    public static final Creator<Camera> CREATOR = new Creator<Camera>() {
        @Override
        public Camera createFromParcel(Parcel in) {
            return new Camera(in);
        }

        @Override
        public Camera[] newArray(int size) {
            return new Camera[size];
        }
    };

    /**
     * Leaves isThumbnailDirty true and every other field at its Java default, including a null
     * serial number.
     */
    public Camera() {
    }

    /**
     * Sets every persisted field; relation entities, transient state and the DAO session stay
     * unset.
     */
    public Camera(String serialNumber, long id, String name, String address, String status, String nonce,
            String commonName, String timezone, boolean light, boolean ledMask, boolean alarm, String url,
            String recordingsUrl, int sensitivity, int build, int volume, boolean isActive, byte[] imageBytes,
            Long subscriptionId, String basicUserId, boolean notificationsEnabled, boolean doorPressNotificationsEnabled,
            int position, String locationAddress, Long locationId, int sightConfidence, int sightNotification,
            int[] personTiles, int[] vehicleTiles, int dawnOffset, int duskOffset, int motionTimeout, int meshGroupId,
            int companionsCount, String lastUpdatedAt, int detectionMessage, String updatedAt, int sightOption,
            String downAt, int brightness, boolean videoFlip, boolean sightOnOverride, boolean sightOn,
            boolean autosight, long dateThumbnailUpdated, int sightPermissions, boolean hasCustomGreetings,
            boolean hasDefaultChimeDuration, double chimeDuration, long updatingFirmwareStartTime) {
        this.serialNumber = serialNumber;
        this.id = id;
        this.name = name;
        this.address = address;
        this.status = status;
        this.nonce = nonce;
        this.commonName = commonName;
        this.timezone = timezone;
        this.light = light;
        this.ledMask = ledMask;
        this.alarm = alarm;
        this.url = url;
        this.recordingsUrl = recordingsUrl;
        this.sensitivity = sensitivity;
        this.build = build;
        this.volume = volume;
        this.isActive = isActive;
        this.imageBytes = imageBytes;
        this.subscriptionId = subscriptionId;
        this.basicUserId = basicUserId;
        this.notificationsEnabled = notificationsEnabled;
        this.doorPressNotificationsEnabled = doorPressNotificationsEnabled;
        this.position = position;
        this.locationAddress = locationAddress;
        this.locationId = locationId;
        this.sightConfidence = sightConfidence;
        this.sightNotification = sightNotification;
        this.personTiles = personTiles;
        this.vehicleTiles = vehicleTiles;
        this.dawnOffset = dawnOffset;
        this.duskOffset = duskOffset;
        this.motionTimeout = motionTimeout;
        this.meshGroupId = meshGroupId;
        this.companionsCount = companionsCount;
        this.lastUpdatedAt = lastUpdatedAt;
        this.detectionMessage = detectionMessage;
        this.updatedAt = updatedAt;
        this.sightOption = sightOption;
        this.downAt = downAt;
        this.brightness = brightness;
        this.videoFlip = videoFlip;
        this.sightOnOverride = sightOnOverride;
        this.sightOn = sightOn;
        this.autosight = autosight;
        this.dateThumbnailUpdated = dateThumbnailUpdated;
        this.sightPermissions = sightPermissions;
        this.hasCustomGreetings = hasCustomGreetings;
        this.hasDefaultChimeDuration = hasDefaultChimeDuration;
        this.chimeDuration = chimeDuration;
        this.updatingFirmwareStartTime = updatingFirmwareStartTime;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side only shifts every later read. Optional ids use a presence byte: 0 means
     * null and no long follows, 1 means a long follows. Example: a null subscriptionId writes one
     * 0 byte, so the next read is the Parcelable subscription.
     */
    public Camera(Parcel parcel) {
        serialNumber = parcel.readString();
        this.id = parcel.readLong();
        this.name = parcel.readString();
        this.address = parcel.readString();
        this.status = parcel.readString();
        this.nonce = parcel.readString();
        this.commonName = parcel.readString();
        this.timezone = parcel.readString();
        // Booleans travel as one byte each, written as 1 or 0; any non-zero byte reads as true.
        this.light = (parcel.readByte() != 0);
        this.ledMask = (parcel.readByte() != 0);
        this.alarm = (parcel.readByte() != 0);
        this.url = parcel.readString();
        this.recordingsUrl = parcel.readString();
        this.sensitivity = parcel.readInt();
        this.build = parcel.readInt();
        this.volume = parcel.readInt();
        this.isActive = (parcel.readByte() != 0);
        // createByteArray returns null when a null array was written, so an absent thumbnail
        // survives the round trip.
        imageBytes = parcel.createByteArray();
        boolean noSubscription = parcel.readByte() == 0;
        if (noSubscription) {
            this.subscriptionId = null;
        } else {
            this.subscriptionId = parcel.readLong();
        }
        // The Subscription entity itself is parcelled, but subscription__resolvedKey is not, so
        // getSubscription still queries the session on its first call after unparcelling.
        subscription = parcel.readParcelable(Subscription.class.getClassLoader());
        basicUserId = parcel.readString();
        notificationsEnabled = parcel.readByte() != 0;
        this.position = parcel.readInt();
        this.locationAddress = parcel.readString();
        boolean noLocation = parcel.readByte() == 0;
        if (noLocation) {
            this.locationId = null;
        } else {
            this.locationId = parcel.readLong();
        }
        sightConfidence = parcel.readInt();
        sightNotification = parcel.readInt();
        // Tile arrays may be null; createIntArray mirrors writeIntArray and returns null for them.
        this.personTiles = parcel.createIntArray();
        this.vehicleTiles = parcel.createIntArray();
        this.dawnOffset = parcel.readInt();
        this.duskOffset = parcel.readInt();
        this.motionTimeout = parcel.readInt();
        this.meshGroupId = parcel.readInt();
        this.companionsCount = parcel.readInt();
        this.lastUpdatedAt = parcel.readString();
        this.detectionMessage = parcel.readInt();
        this.updatedAt = parcel.readString();
        this.sightOption = parcel.readInt();
        this.downAt = parcel.readString();
        this.brightness = parcel.readInt();
        this.videoFlip = (parcel.readByte() != 0);
        this.sightOnOverride = (parcel.readByte() != 0);
        this.sightOn = (parcel.readByte() != 0);
        this.autosight = (parcel.readByte() != 0);
        this.dateThumbnailUpdated = parcel.readLong();
        this.sightPermissions = parcel.readInt();
        // Read before the greeting and chime fields, matching its position in writeToParcel rather
        // than the constructor argument order.
        this.updatingFirmwareStartTime = parcel.readLong();
        this.hasCustomGreetings = parcel.readByte() != 0;
        this.hasDefaultChimeDuration = parcel.readByte() != 0;
        this.chimeDuration = parcel.readDouble();
        // Read last, apart from notificationsEnabled, because writeToParcel writes it last.
        this.doorPressNotificationsEnabled = parcel.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order is the format the Parcel constructor reads; the location and owner
        // entities are not written, only their ids.
        parcel.writeString(serialNumber);
        parcel.writeLong(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.address);
        parcel.writeString(this.status);
        parcel.writeString(this.nonce);
        parcel.writeString(this.commonName);
        parcel.writeString(this.timezone);
        parcel.writeByte(this.light ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.ledMask ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.alarm ? (byte) 1 : (byte) 0);
        parcel.writeString(this.url);
        parcel.writeString(this.recordingsUrl);
        parcel.writeInt(this.sensitivity);
        parcel.writeInt(this.build);
        parcel.writeInt(this.volume);
        parcel.writeByte(this.isActive ? (byte) 1 : (byte) 0);
        parcel.writeByteArray(imageBytes);
        // Presence byte before the optional long, read back by the noSubscription check.
        if (this.subscriptionId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(this.subscriptionId);
        }
        // Passes the incoming flags through to the nested Subscription.
        parcel.writeParcelable(subscription, i);
        parcel.writeString(basicUserId);
        parcel.writeByte(this.notificationsEnabled ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.position);
        parcel.writeString(this.locationAddress);
        if (this.locationId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(this.locationId);
        }
        parcel.writeInt(this.sightConfidence);
        parcel.writeInt(this.sightNotification);
        parcel.writeIntArray(this.personTiles);
        parcel.writeIntArray(this.vehicleTiles);
        parcel.writeInt(this.dawnOffset);
        parcel.writeInt(this.duskOffset);
        parcel.writeInt(this.motionTimeout);
        parcel.writeInt(this.meshGroupId);
        parcel.writeInt(this.companionsCount);
        parcel.writeString(this.lastUpdatedAt);
        parcel.writeInt(this.detectionMessage);
        parcel.writeString(this.updatedAt);
        parcel.writeInt(this.sightOption);
        parcel.writeString(this.downAt);
        parcel.writeInt(this.brightness);
        parcel.writeByte(this.videoFlip ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.sightOnOverride ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.sightOn ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.autosight ? (byte) 1 : (byte) 0);
        parcel.writeLong(this.dateThumbnailUpdated);
        parcel.writeInt(this.sightPermissions);
        parcel.writeLong(this.updatingFirmwareStartTime);
        parcel.writeByte(this.hasCustomGreetings ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.hasDefaultChimeDuration ? (byte) 1 : (byte) 0);
        parcel.writeDouble(this.chimeDuration);
        parcel.writeByte(this.doorPressNotificationsEnabled ? (byte) 1 : (byte) 0);
    }

    @Override
    public String toString() {
        // Display name only; may be null.
        return name;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this)
            return true;
        // The other camera's serial number must be non-null, since equals is invoked on it.
        if (object instanceof Camera)
            return ((Camera) object).getSerialNumber().equals(this.serialNumber);
        return false;
    }

    public boolean getAlarm() {
        return this.alarm;
    }

    public boolean isAlarm() {
        return this.alarm;
    }

    public void setAlarm(boolean alarm) {
        this.alarm = alarm;
    }

    public boolean getLight() {
        return this.light;
    }

    public boolean isLight() {
        return this.light;
    }

    public void setLight(boolean light) {
        this.light = light;
    }

    public boolean getLedMask() {
        return this.ledMask;
    }

    public boolean isLedMask() {
        return this.ledMask;
    }

    public void setLedMask(boolean ledMask) {
        this.ledMask = ledMask;
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNonce() {
        return this.nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getCommonName() {
        return this.commonName;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public String getTimezone() {
        return this.timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRecordingsUrl() {
        return this.recordingsUrl;
    }

    public void setRecordingsUrl(String recordingsUrl) {
        this.recordingsUrl = recordingsUrl;
    }

    public int getSensitivity() {
        return this.sensitivity;
    }

    public void setSensitivity(int sensitivity) {
        this.sensitivity = sensitivity;
    }

    public int getBuild() {
        return build;
    }

    public void setBuild(int build) {
        this.build = build;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getVolume() {
        return this.volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public boolean isActive() {
        return this.isActive;
    }

    public void setActive(boolean active) {
        this.isActive = active;
    }

    public byte[] getImageBytes() {
        return this.imageBytes;
    }

    public void setImageBytes(byte[] imageBytes) {
        this.imageBytes = imageBytes;
    }

    public boolean getIsActive() {
        return this.isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public Long getSubscriptionId() {
        return this.subscriptionId;
    }

    public void setSubscriptionId(Long subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public String getBasicUserId() {
        return this.basicUserId;
    }

    public void setBasicUserId(String basicUserId) {
        this.basicUserId = basicUserId;
    }

    public boolean getNotificationsEnabled() {
        return this.notificationsEnabled;
    }

    public void setNotificationsEnabled(boolean notificationsEnabled) {
        this.notificationsEnabled = notificationsEnabled;
    }

    public boolean isNotificationsEnabled() {
        return this.notificationsEnabled;
    }

    public boolean getDoorPressNotificationsEnabled() {
        return this.doorPressNotificationsEnabled;
    }

    public void setDoorPressNotificationsEnabled(boolean doorPressNotificationsEnabled) {
        this.doorPressNotificationsEnabled = doorPressNotificationsEnabled;
    }

    public boolean isDoorPressNotificationsEnabled() {
        return this.doorPressNotificationsEnabled;
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getLocationAddress() {
        return this.locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public Long getLocationId() {
        return this.locationId;
    }

    public void setLocationId(Long locationId) {
        this.locationId = locationId;
    }

    /**
     * Autoboxes the id. Neither overload clears the cached location; getLocation reloads on its
     * next call because the resolved key no longer matches.
     */
    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    public int getSightConfidence() {
        return this.sightConfidence;
    }

    public void setSightConfidence(int sightConfidence) {
        this.sightConfidence = sightConfidence;
    }

    public int getSightNotification() {
        return this.sightNotification;
    }

    public void setSightNotification(int sightNotification) {
        this.sightNotification = sightNotification;
    }

    public int[] getPersonTiles() {
        return this.personTiles;
    }

    public void setPersonTiles(int[] personTiles) {
        this.personTiles = personTiles;
    }

    public int[] getVehicleTiles() {
        return this.vehicleTiles;
    }

    public void setVehicleTiles(int[] vehicleTiles) {
        this.vehicleTiles = vehicleTiles;
    }

    public int getDawnOffset() {
        return this.dawnOffset;
    }

    public void setDawnOffset(int dawnOffset) {
        this.dawnOffset = dawnOffset;
    }

    public int getDuskOffset() {
        return this.duskOffset;
    }

    public void setDuskOffset(int duskOffset) {
        this.duskOffset = duskOffset;
    }

    public int getMotionTimeout() {
        return this.motionTimeout;
    }

    public void setMotionTimeout(int motionTimeout) {
        this.motionTimeout = motionTimeout;
    }

    public int getMeshGroupId() {
        return this.meshGroupId;
    }

    public void setMeshGroupId(int meshGroupId) {
        this.meshGroupId = meshGroupId;
    }

    public int getCompanionsCount() {
        return this.companionsCount;
    }

    public void setCompanionsCount(int companionsCount) {
        this.companionsCount = companionsCount;
    }

    public String getLastUpdatedAt() {
        return this.lastUpdatedAt;
    }

    public void setLastUpdatedAt(String lastUpdatedAt) {
        this.lastUpdatedAt = lastUpdatedAt;
    }

    public int getDetectionMessage() {
        return this.detectionMessage;
    }

    public void setDetectionMessage(int detectionMessage) {
        this.detectionMessage = detectionMessage;
    }

    public String getUpdatedAt() {
        return this.updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int getSightOption() {
        return this.sightOption;
    }

    public void setSightOption(int sightOption) {
        this.sightOption = sightOption;
    }

    public String getDownAt() {
        return this.downAt;
    }

    public void setDownAt(String downAt) {
        this.downAt = downAt;
    }

    public int getBrightness() {
        return this.brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public boolean getVideoFlip() {
        return this.videoFlip;
    }

    public void setVideoFlip(boolean videoFlip) {
        this.videoFlip = videoFlip;
    }

    public boolean isVideoFlip() {
        return this.videoFlip;
    }

    public boolean getSightOnOverride() {
        return this.sightOnOverride;
    }

    public void setSightOnOverride(boolean sightOnOverride) {
        this.sightOnOverride = sightOnOverride;
    }

    public boolean getSightOn() {
        return this.sightOn;
    }

    public void setSightOn(boolean sightOn) {
        this.sightOn = sightOn;
    }

    public boolean isSightOn() {
        return this.sightOn;
    }

    public boolean isSightOnOverride() {
        return this.sightOnOverride;
    }

    public boolean getAutosight() {
        return this.autosight;
    }

    public void setAutosight(boolean autosight) {
        this.autosight = autosight;
    }

    public boolean isAutosight() {
        return this.autosight;
    }

    public long getDateThumbnailUpdated() {
        return this.dateThumbnailUpdated;
    }

    public void setDateThumbnailUpdated(long dateThumbnailUpdated) {
        this.dateThumbnailUpdated = dateThumbnailUpdated;
    }

    public int getSightPermissions() {
        return this.sightPermissions;
    }

    public void setSightPermissions(int sightPermissions) {
        this.sightPermissions = sightPermissions;
    }

    public LightSchedule getWeekdaySchedule() {
        return weekdaySchedule;
    }

    public void setWeekdaySchedule(LightSchedule weekdaySchedule) {
        this.weekdaySchedule = weekdaySchedule;
    }

    public LightSchedule getWeekendSchedule() {
        return weekendSchedule;
    }

    public void setWeekendSchedule(LightSchedule weekendSchedule) {
        this.weekendSchedule = weekendSchedule;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public Location getLocation() {
        // Queries the session only when no key has been resolved or locationId has changed since
        // the last load, then caches the entity and key under the object lock. Example: locationId
        // 7 loads once, and later calls return the cached entity, even a null one, until
        // locationId changes.
        Long __key = this.locationId;
        if (location__resolvedKey == null || !location__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LocationDao targetDao = daoSession.getLocationDao();
            Location locationNew = targetDao.load(__key);
            synchronized (this) {
                location = locationNew;
                location__resolvedKey = __key;
            }
        }
        return location;
    }

    /**
     * Sets entity, id and resolved key together, so getLocation returns this entity without a
     * query even when no session is attached; null clears the id.
     */
    public void setLocation(Location location) {
        synchronized (this) {
            this.location = location;
            locationId = location == null ? null : location.getId();
            location__resolvedKey = locationId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public Subscription getSubscription() {
        // Same lazy pattern as getLocation, keyed by subscriptionId. A null subscriptionId keeps
        // the resolved key null, so every call goes back to the session and needs one attached.
        Long __key = this.subscriptionId;
        if (subscription__resolvedKey == null || !subscription__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SubscriptionDao targetDao = daoSession.getSubscriptionDao();
            Subscription subscriptionNew = targetDao.load(__key);
            synchronized (this) {
                subscription = subscriptionNew;
                subscription__resolvedKey = __key;
            }
        }
        return subscription;
    }

    /**
     * Keeps subscriptionId in step with the entity, so a later writeToParcel or DAO update sees
     * the new id.
     */
    public void setSubscription(Subscription subscription) {
        synchronized (this) {
            this.subscription = subscription;
            subscriptionId = subscription == null ? null : subscription.getId();
            subscription__resolvedKey = subscriptionId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public BasicUser getOwner() {
        // Loads the owner through the session by basicUserId, the owner's email, and caches it
        // with the key it was loaded for.
        String __key = this.basicUserId;
        if (owner__resolvedKey == null || owner__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BasicUserDao targetDao = daoSession.getBasicUserDao();
            BasicUser basicUserNew = targetDao.load(__key);
            synchronized (this) {
                owner = basicUserNew;
                owner__resolvedKey = __key;
            }
        }
        return owner;
    }

    /**
     * Stores the owner's email as basicUserId, the key getOwner uses.
     */
    public void setOwner(BasicUser owner) {
        synchronized (this) {
            this.owner = owner;
            basicUserId = owner == null ? null : owner.getEmail();
            owner__resolvedKey = basicUserId;
        }
    }

    public boolean hasThumbnailError() {
        return hasThumbnailError;
    }

    public void setHasThumbnailError(boolean hasThumbnailError) {
        this.hasThumbnailError = hasThumbnailError;
    }

    public boolean isUpdatingLight() {
        return isUpdatingLight;
    }

    public void setIsUpdatingLight(boolean isUpdatingLight) {
        this.isUpdatingLight = isUpdatingLight;
    }

    public boolean isThumbnailRefreshing() {
        return isThumbnailRefreshing;
    }

    public void setThumbnailRefreshing(boolean isThumbnailRefreshing) {
        this.isThumbnailRefreshing = isThumbnailRefreshing;
    }

    /**
     * Age is now minus dateThumbnailUpdated in milliseconds. A thumbnail updated 31 minutes ago
     * gives 1,860,000 >= 1,800,000, so it is old; exactly 30 minutes also counts as old.
     */
    public boolean isThumbnailOld() {
        Date now = new Date();
        Date thumbnailDate = new Date(getDateThumbnailUpdated());
        return now.getTime() - thumbnailDate.getTime() >= THUMBNAIL_OLD_MS;
    }

    public boolean isThumbnailDirty() {
        return isThumbnailDirty;
    }

    public void setIsThumbnailDirty(boolean isThumbnailDirty) {
        this.isThumbnailDirty = isThumbnailDirty;
    }

    /**
     * Both stamps null or equal gives false; updatedAt set with lastUpdatedAt null gives true;
     * lastUpdatedAt set with updatedAt null gives false; both set but different gives true.
     */
    public boolean isDirty() {
        if (lastUpdatedAt != null && updatedAt == null) return false;
        if (lastUpdatedAt == null && updatedAt != null) return true;
        if (lastUpdatedAt != null && !(lastUpdatedAt.equals(updatedAt))) return true;

        return false;
    }
    
    /**
     * Toucan 2 is tested before Toucan because every Toucan 2 serial also starts with LTC; a
     * serial that matches none of the checks falls back to TYPE_KUNA.
     */
    public String getType() {
        if (isToucan2()) return TYPE_TOUCAN2;
        if (isToucan()) return TYPE_TOUCAN;
        if (isFloodlight()) return TYPE_FLOODLIGHT;
        if (isKuna2()) return TYPE_KUNA2;
        if (isDoorbell()) return TYPE_DOORBELL;
        return TYPE_KUNA;
    }
    
    /**
     * Serials that only pass isToucan, or that match no family, are not V2, so getRtspStream gives
     * them RTSP_STREAM_2.
     */
    public boolean isV2Device() {
        return isKuna2() || isFloodlight() || isToucan2() || isDoorbell();
    }

    public int getRssi() {
        return this.rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    /**
     * Shows busy as online; any other value, including offline, passes through unchanged.
     */
    public String getViewStatus() {
        if (status.equals(STATUS_BUSY)) {
            return STATUS_ONLINE;
        }

        return status;
    }

    /**
     * Null-safe and case-insensitive, so OFFLINE and Offline both count.
     */
    public boolean isOffline() {
        return status != null && status.equalsIgnoreCase(STATUS_OFFLINE);
    }

    public boolean isOnline() {
        return status != null && status.equalsIgnoreCase(STATUS_ONLINE);
    }

    /**
     * True while now minus start time is below 1,200,000 ms. A start 5 minutes ago gives 300,000
     * and true; a start time of 0 gives false on any current clock.
     */
    public boolean hasFirmwareUpdateStarted() {
        return (new Date().getTime() - updatingFirmwareStartTime) < CAMERA_MAX_UPDATE_TIME_MS;
    }

    public void setUpdatingFirmwareStartTime(long updatingFirmwareStartTime) {
        this.updatingFirmwareStartTime = updatingFirmwareStartTime;
    }

    public long getUpdatingFirmwareStartTime() {
        return this.updatingFirmwareStartTime;
    }

    /**
     * True only when the owner resolves, a user is given and their emails differ; a null user or a
     * null owner gives false. Needs a session whenever getOwner must load, and the owner's email
     * must be non-null.
     */
    public boolean isShared(User user) {
        BasicUser owner = getOwner();
        return owner != null && user != null && !owner.getEmail().equals(user.getEmail());
    }

    /**
     * Only KNP05 and KNP06 serials skip the up-to-date check.
     */
    public boolean shouldPerformFirmwareUpToDateCheck() {
        return !serialNumber.startsWith("KNP05") && !serialNumber.startsWith("KNP06");
    }

    /**
     * Checks to see if the buildNumber of the device supports Custom Greetings.
     */
    public boolean hasCustomGreetingsFirmwareSupport() {
        return build >= Camera.BUILD_NUMBER_CUSTOM_GREETINGS_SUPPORTED;
    }

    /**
     * Checks to see whether or not we should show the custom greetings message in the live view.
     *
     * @return Whether or not the message should appear
     */
    public boolean shouldShowCustomGreetingsMessageOnLiveView(User currentUser) {
        // On a plan or trial, the message shows when build is below 1224 or when an owner has no
        // custom greetings yet; otherwise it shows only to an owner whose account has
        // subscriptions. Example: an owner on trial with build 2000 and hasCustomGreetings false
        // gets true.
        boolean isShared = isShared(currentUser);

        if (isOnPlanOrTrial(currentUser)) {
            return !isFirmwareCompanionCompatible() || (!isShared && !hasCustomGreetings);
        }

        return (!isShared) && currentUser != null && currentUser.isHasSubscriptions();
    }

    /**
     * Checks to see if we should show a list entry for customGreetings in the settings dialog
     *
     * @param currentUser - Used for determining if the current user is the owner or guest user.
     * @return True if either
     * The User is the owner.
     * OR
     * The User is a guest and the owner has custom greetings / firmware support
     */
    public boolean shouldShowCustomGreetingsOnSettingsView(User currentUser) {
        // A guest sees the entry only when build reaches 30070000 and either a subscription loads
        // or the owner has custom greetings. Example: a guest with build 30070000, no subscription
        // and hasCustomGreetings true gets true.
        return !isShared(currentUser) || (hasCustomGreetingsFirmwareSupport() && (getSubscription() != null || hasCustomGreetings));
    }

    /**
     * Checks to see whether or not the custom greetings controls should be shown in the live view.
     * <p>
     * Requires firmware support and either a subscription, the owner's custom greetings
     * (for shared cameras) or a trial (for owned cameras).
     *
     * @return Whether or not to show the custom greetings controls
     */
    public boolean shouldShowCustomGreetingsOnLiveView(User currentUser) {
        // A null user is logged but not rejected. It makes isShared false and the trial check
        // false, so only a subscription can enable the controls.
        if(currentUser == null) {
            AnalyticsTracker.logError("During greetings db user is null", null);
        }
        return hasCustomGreetingsFirmwareSupport() && (getSubscription() != null || (isShared(currentUser) ? hasCustomGreetings : (currentUser != null && currentUser.isOnTrial())));
    }

    public boolean isOnPlan(RecordingPlan plan) {
        Subscription subscription = getSubscription();
        // plan must be non-null; the match compares the plan id of this camera's subscription with
        // it.
        return subscription != null && subscription.getPlanId().equals(plan.getId());
    }

    public boolean isOnPlanOrTrial(User currentUser) {
        // Guests count the owner's custom greetings flag in place of a trial; owners need a
        // subscription or their own trial. Example: an owner with no subscription and isOnTrial
        // true gets true.
        return isShared(currentUser) ? getSubscription() != null || hasCustomGreetings : getSubscription() != null || (currentUser != null && currentUser.isOnTrial());
    }

    /**
     * Gets whether or not the device is of the cloud absolute motion activated type.
     *
     * @return Whether or not the device is cloud absolute motion triggered
     */
    public boolean isLightMotionActivated() {
        // Reads schedules from LightSchedules by serial with keys 1 and 2. These locals shadow,
        // and do not update, the weekdaySchedule and weekendSchedule fields. Either schedule being
        // motion activated gives true.
        LightSchedule weekdaySchedule = LightSchedules.getSchedule(serialNumber, 1);
        LightSchedule weekendSchedule = LightSchedules.getSchedule(serialNumber, 2);
        return (weekdaySchedule != null && weekdaySchedule.isLightMotionActivated()) ||
                (weekendSchedule != null && weekendSchedule.isLightMotionActivated());
    }

    /**
     * Gets whether or not the device has a plan that has absolute control
     *
     * @return Whether or not the camera has a subscription whose plan has absolute control
     */
    public boolean isOnAbsoluteControlPlan() {
        Subscription subscription = getSubscription();

        if (subscription != null) {
            // No subscription, or a plan id missing from PlanCatalog, gives false.
            RecordingPlan plan = PlanCatalog.getPlan(subscription.getPlanId());
            if (plan != null) {
                return plan.isAbsoluteControl();
            }
        }

        return false;
    }

    /**
     * Gets whether or not the user has custom greetings enabled
     *
     * @return Whether or not the user has custom greetings set
     */
    public boolean getHasCustomGreetings() {
        return hasCustomGreetings;
    }

    public boolean isHasCustomGreetings() {
        return hasCustomGreetings;
    }

    public void setHasCustomGreetings(boolean hasCustomGreetings) {
        this.hasCustomGreetings = hasCustomGreetings;
    }

    public double getChimeDuration() {
        return chimeDuration;
    }

    public void setChimeDuration(double chimeDuration) {
        this.chimeDuration = chimeDuration;
    }

    public boolean getHasDefaultChimeDuration() {
        return this.hasDefaultChimeDuration;
    }

    public void setHasDefaultChimeDuration(boolean hasDefaultChimeDuration) {
        this.hasDefaultChimeDuration = hasDefaultChimeDuration;
    }

    public boolean isKuna2() {
        // Matches KNP03 and KNP05 serials; KNP05 also fails isCompanionCompatible and
        // shouldPerformFirmwareUpToDateCheck.
        return serialNumber.startsWith("KNP03") || serialNumber.startsWith("KNP05");
    }

    /**
     * These devices have a new companion
     *
     * @return Whether or not the camera has companion capabilities
     */
    public boolean isCompanionCompatible() {
        // OOKN serials qualify only when the next two characters are BL or BR, so OOKNBL... gives
        // true and OOKNXY... false. KNP05, KNP06 and doorbell serials never qualify, and every
        // other serial, Toucans included, does.
        if (serialNumber.startsWith("OOKN")) {
            String subStr = serialNumber.substring(4);

            return subStr.startsWith("BL") || subStr.startsWith("BR");
        } else if (serialNumber.startsWith("KNP05") || serialNumber.startsWith("KNP06") || isDoorbell()) {
            return false;
        }

        return true;

    }

    /**
     * @return Whether or not the camera has companion capabilities in the firmware
     */
    public boolean isFirmwareCompanionCompatible() {
        // Threshold build 1224: 1223 gives false and 1224 gives true.
        return build >= 1224;
    }

    /**
     * Whether this device should show brightness setting options.
     * <p>
     * All floodlights have the ability to set brightness.
     *
     * @return Whether or not this device should show brightnesss controls.
     */
    public boolean hasBrightnessControl() {
        return isFloodlight();
    }

    /**
     * Gets whether or not this device is eligible for AutoSight
     *
     * @return True if the device is eligible
     */
    public boolean isEligibleForSight() {
        // Tests bit 0 of sightPermissions: 1 or 3 gives true, 0 or 2 gives false.
        return ((sightPermissions & SIGHT_PERMISSION_ALLOWED) == SIGHT_PERMISSION_ALLOWED);
    }

    public boolean hasDetectionSoundOn() {
        // SIGHT_BOTH_ENABLED + 8 is 10, so only detectionMessage 10 reads as sound off; any other
        // value, including 0, counts as on.
        return detectionMessage != Camera.SIGHT_BOTH_ENABLED + 8;
    }

    /**
     * Checks to see if the device is a Toucan.
     *
     * @return Whether or not this device is a Toucan
     */
    public boolean isToucan() {
        return serialNumber.startsWith("LTC");
    }

    /**
     * Checks to see if the device is a Toucan 2.
     *
     * @return Whether or not this device is a Toucan 2.
     */
    public boolean isToucan2() {
        // LTC1B counts as Toucan 2 unless the next character is K, so LTC1BA... gives true and
        // LTC1BK... false; LTC03 always qualifies.
        boolean isLegacyToucan2 = serialNumber.startsWith("LTC1B") && !serialNumber.startsWith("LTC1BK");
        return serialNumber.startsWith("LTC03") || isLegacyToucan2;
    }

    /**
     * Checks to see if the device is a Floodlight.
     *
     * @return Whether or not this device is a Floodlight
     */
    public boolean isFloodlight() {
        // KNP06 is also excluded from companion support and from the firmware up-to-date check.
        return serialNumber.startsWith("KNP04") ||
                serialNumber.startsWith("SMSL") ||
                serialNumber.startsWith("KNP06");

    }

    /**
     * Checks to see if this device is a doorbell
     *
     * @return Whether or not this camera is a doorbell
     */
    public boolean isDoorbell() {
        return serialNumber.startsWith("DOOR") ||
                serialNumber.startsWith("VJW") ||
                serialNumber.startsWith("V1");
    }

    /**
     * Gets the right rtsp stream path for this device: stream1 for doorbells,
     * stream0 for other V2 devices and stream2 for the rest.
     *
     * @return path of the rtsp stream to query
     */
    public String getRtspStream() {
        String path;

        // Doorbells must be tested before isV2Device, which also includes them and would otherwise
        // give stream0.
        if (isDoorbell()) {
            path = RTSP_STREAM_1;
        } else if (isV2Device()) {
            path = RTSP_STREAM_0;
        } else {
            path = RTSP_STREAM_2;
        }

        return path;
    }

    public boolean isGrandfathered() {
        // Grandfathered user's Cameras will have their sightOnOverride value set to TRUE
        return isSightOnOverride();
    }

    public int getBrandCameraIdentifier() {
        int cameraBrand = 1;

        // Both Toucan checks reduce to an LTC prefix, and Kuna2 or unmatched serials keep 1.
        // Example: KNP04... gives 5, VJW... gives 6, LTC03... gives 3.
        if (isToucan() || isToucan2()) {
            cameraBrand = 3;
        } else if (isFloodlight()) {
            cameraBrand = 5;
        } else if (isDoorbell()) {
            cameraBrand = 6;
        }

        return cameraBrand;
    }

    public EnumSet<AppHelper.ProductType> getProductProperties() {
        // Branch order decides the set. isCompanionCompatible is true for KNP03, KNP04 and SMSL
        // serials, so the Kuna2 branch is reached only by KNP05 and the floodlight branch only by
        // KNP06. Doorbells and OOKN serials without BL or BR end in the last branch.
        // EnumSet.copyOf returns a new set, so callers may change it without touching the shared
        // constants.
        if (isToucan2()) {
            return EnumSet.copyOf(AppHelper.ProductType.s2lmCsrmeshRetrofitTypes);
        } else if (isToucan()) {
            return EnumSet.copyOf(AppHelper.ProductType.a5sCsrmeshRetrofitTypes);
        } else if (isCompanionCompatible()) {
            return EnumSet.copyOf(AppHelper.ProductType.a5sPorchlightTypes);
        } else if (isKuna2()) {
            return EnumSet.copyOf(AppHelper.ProductType.s2lmCsrmeshPorchlightTypes);
        } else if (isFloodlight()) {
            return EnumSet.copyOf(AppHelper.ProductType.s2lmCsrmeshFloodlightTypes);
        } else {
            return EnumSet.copyOf(AppHelper.ProductType.a5sCsrmeshPorchlightTypes);
        }
    }

    /**
     * Refreshes this entity from the database using a new database query. Entity must be attached to a DAO session.
     */
    public void refresh() {
        // The local copy keeps the null check and the call on the same reference, even if
        // __setDaoSession runs in between; delete and update follow the same pattern.
        final AbstractDao myDao = this.myDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Removes this entity from the database. Entity must be attached to a DAO session.
     */
    public void delete() {
        final AbstractDao myDao = this.myDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Updates this entity in the database. Entity must be attached to a DAO session.
     */
    public void update() {
        final AbstractDao myDao = this.myDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(final DaoSession daoSession) {
        // Passing null detaches the entity: both references become null, and every DAO-backed
        // method then throws DaoException once it needs the session. Attaching a session does not
        // reset cached relations; they reload only when their ids change.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCameraDao() : null;
    }
}
