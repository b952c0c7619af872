/*
 * Maps Camera objects to and from the CAMERA SQLite table and loads them together with their
 * linked subscription, owner and location rows. The schema, the bind positions in both bindValues
 * overloads and the cursor offsets in both readEntity overloads all follow one column order, the
 * ordinal order of Properties, so any column change must touch all of them together. Deep loading
 * builds one cached SELECT with three LEFT JOINs. It then slices each result row into the camera
 * and each related object by adding up column counts. The deep methods read the other DAOs from
 * the DaoSession, so they need the two-argument constructor.
 */
package com.raldevia.kuna.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.AbstractDao;
import unnamed.IntArrayConverter;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.SqlUtils;
import unnamed.MiscUtil;

/** 
 * DAO for table "CAMERA".
*/
public class CameraDao extends AbstractDao<Camera, String> {

	/**
	 * Table name used by the schema statements; the SQL built in this class writes "CAMERA" out
	 * literally rather than reading this constant.
	 */
	public static final String TABLENAME = "CAMERA";

	/**
	 * Column descriptors in ordinal order. Each ordinal is the column's position in createTable
	 * and its cursor offset in readEntity, and ordinal plus one is its bind index in bindValues.
	 * SerialNumber is the only property flagged as primary key, so camera keys are strings.
	 */
	public static class Properties {
		/**
		 * The primary key: getKey, hasKey, readKey and updateKeyAfterInsert all work from this
		 * text column.
		 */
		public static final Property SerialNumber = new Property(0, String.class, "serialNumber", true, "SERIAL_NUMBER");
		public static final Property Id = new Property(1, long.class, "id", false, "ID");
		public static final Property Name = new Property(2, String.class, "name", false, "NAME");
		public static final Property Address = new Property(3, String.class, "address", false, "ADDRESS");
		public static final Property Status = new Property(4, String.class, "status", false, "STATUS");
		public static final Property Nonce = new Property(5, String.class, "nonce", false, "NONCE");
		public static final Property CommonName = new Property(6, String.class, "commonName", false, "COMMON_NAME");
		public static final Property Timezone = new Property(7, String.class, "timezone", false, "TIMEZONE");
		public static final Property Light = new Property(8, boolean.class, "light", false, "LIGHT");
		public static final Property LedMask = new Property(9, boolean.class, "ledMask", false, "LED_MASK");
		public static final Property Alarm = new Property(10, boolean.class, "alarm", false, "ALARM");
		public static final Property Url = new Property(11, String.class, "url", false, "URL");
		public static final Property RecordingsUrl = new Property(12, String.class, "recordingsUrl", false, "RECORDINGS_URL");
		public static final Property Sensitivity = new Property(13, int.class, "sensitivity", false, "SENSITIVITY");
		public static final Property Build = new Property(14, int.class, "build", false, "BUILD");
		public static final Property Volume = new Property(15, int.class, "volume", false, "VOLUME");
		public static final Property IsActive = new Property(16, boolean.class, "isActive", false, "IS_ACTIVE");
		/**
		 * Raw image data stored as a BLOB; it is bound and read only when not null.
		 */
		public static final Property ImageBytes = new Property(17, byte[].class, "imageBytes", false, "IMAGE_BYTES");
		/**
		 * Foreign key that getSelectDeep joins against SUBSCRIPTION._id; it is nullable, so a
		 * camera may have no subscription.
		 */
		public static final Property SubscriptionId = new Property(18, Long.class, "subscriptionId", false, "SUBSCRIPTION_ID");
		/**
		 * Joined against BASIC_USER.EMAIL, not a numeric id, in the deep SELECT; the joined row
		 * becomes the camera's owner.
		 */
		public static final Property BasicUserId = new Property(19, String.class, "basicUserId", false, "BASIC_USER_ID");
		public static final Property NotificationsEnabled = new Property(20, boolean.class, "notificationsEnabled", false, "NOTIFICATIONS_ENABLED");
		public static final Property DoorPressNotificationsEnabled = new Property(21, boolean.class, "doorPressNotificationsEnabled", false, "DOOR_PRESS_NOTIFICATIONS_ENABLED");
		public static final Property Position = new Property(22, int.class, "position", false, "POSITION");
		public static final Property LocationAddress = new Property(23, String.class, "locationAddress", false, "LOCATION_ADDRESS");
		/**
		 * Joined against LOCATION._id in the deep SELECT; nullable like the other foreign keys.
		 */
		public static final Property LocationId = new Property(24, Long.class, "locationId", false, "LOCATION_ID");
		public static final Property SightConfidence = new Property(25, int.class, "sightConfidence", false, "SIGHT_CONFIDENCE");
		public static final Property SightNotification = new Property(26, int.class, "sightNotification", false, "SIGHT_NOTIFICATION");
		/**
		 * Held on the entity as int[] and stored as TEXT through personTilesConverter.
		 */
		public static final Property PersonTiles = new Property(27, String.class, "personTiles", false, "PERSON_TILES");
		public static final Property VehicleTiles = new Property(28, String.class, "vehicleTiles", false, "VEHICLE_TILES");
		public static final Property DawnOffset = new Property(29, int.class, "dawnOffset", false, "DAWN_OFFSET");
		public static final Property DuskOffset = new Property(30, int.class, "duskOffset", false, "DUSK_OFFSET");
		public static final Property MotionTimeout = new Property(31, int.class, "motionTimeout", false, "MOTION_TIMEOUT");
		public static final Property MeshGroupId = new Property(32, int.class, "meshGroupId", false, "MESH_GROUP_ID");
		public static final Property CompanionsCount = new Property(33, int.class, "companionsCount", false, "COMPANIONS_COUNT");
		public static final Property LastUpdatedAt = new Property(34, String.class, "lastUpdatedAt", false, "LAST_UPDATED_AT");
		public static final Property DetectionMessage = new Property(35, int.class, "detectionMessage", false, "DETECTION_MESSAGE");
		public static final Property UpdatedAt = new Property(36, String.class, "updatedAt", false, "UPDATED_AT");
		public static final Property SightOption = new Property(37, int.class, "sightOption", false, "SIGHT_OPTION");
		public static final Property DownAt = new Property(38, String.class, "downAt", false, "DOWN_AT");
		public static final Property Brightness = new Property(39, int.class, "brightness", false, "BRIGHTNESS");
		public static final Property VideoFlip = new Property(40, boolean.class, "videoFlip", false, "VIDEO_FLIP");
		public static final Property SightOnOverride = new Property(41, boolean.class, "sightOnOverride", false, "SIGHT_ON_OVERRIDE");
		public static final Property SightOn = new Property(42, boolean.class, "sightOn", false, "SIGHT_ON");
		public static final Property Autosight = new Property(43, boolean.class, "autosight", false, "AUTOSIGHT");
		public static final Property DateThumbnailUpdated = new Property(44, long.class, "dateThumbnailUpdated", false, "DATE_THUMBNAIL_UPDATED");
		public static final Property SightPermissions = new Property(45, int.class, "sightPermissions", false, "SIGHT_PERMISSIONS");
		public static final Property HasCustomGreetings = new Property(46, boolean.class, "hasCustomGreetings", false, "HAS_CUSTOM_GREETINGS");
		public static final Property HasDefaultChimeDuration = new Property(47, boolean.class, "hasDefaultChimeDuration", false, "HAS_DEFAULT_CHIME_DURATION");
		/**
		 * The only REAL column, bound with bindDouble and read with getDouble.
		 */
		public static final Property ChimeDuration = new Property(48, double.class, "chimeDuration", false, "CHIME_DURATION");
		public static final Property UpdatingFirmwareStartTime = new Property(49, long.class, "updatingFirmwareStartTime", false, "UPDATING_FIRMWARE_START_TIME");
	}

	/**
	 * Lazily built deep SELECT text, cached after the first call to getSelectDeep and reused by
	 * loadDeep and queryDeep.
	 */
	private String selectDeep;

	/**
	 * Turns the int[] person tiles into the TEXT stored in PERSON_TILES and back; used by both
	 * bindValues overloads and both readEntity overloads.
	 */
	private final IntArrayConverter personTilesConverter = new IntArrayConverter();
	/**
	 * Same conversion for VEHICLE_TILES, kept as a separate instance from the person tiles
	 * converter.
	 */
	private final IntArrayConverter vehicleTilesConverter = new IntArrayConverter();
	/**
	 * Set only by the two-argument constructor; the deep-load methods and attachEntity read it, so
	 * they need a session-backed instance.
	 */
	private DaoSession daoSession;

	/**
	 * Builds the SELECT once and caches it. Columns appear in a fixed order: camera (alias T),
	 * then subscription (T0), user (T1) and location (T2). loadCurrentDeep depends on this exact
	 * order to find each object's columns. LEFT JOINs keep a camera row even when a foreign key is
	 * null or has no match. The trailing space lets callers append "WHERE ..." straight on.
	 */
	public String getSelectDeep() {
		if (selectDeep == null) {
			StringBuilder builder = new StringBuilder("SELECT ");
			// Camera columns come first so loadCurrentDeep can read the camera at offset 0.
			SqlUtils.appendColumns(builder, "T", getAllColumns());
			builder.append(',');
			SqlUtils.appendColumns(builder, "T0", daoSession.getSubscriptionDao().getAllColumns());
			builder.append(',');
			SqlUtils.appendColumns(builder, "T1", daoSession.getBasicUserDao().getAllColumns());
			builder.append(',');
			SqlUtils.appendColumns(builder, "T2", daoSession.getLocationDao().getAllColumns());
			builder.append(" FROM CAMERA T");
			builder.append(" LEFT JOIN SUBSCRIPTION T0 ON T.\"SUBSCRIPTION_ID\"=T0.\"_id\"");
			// The owner join matches BASIC_USER_ID to the user's EMAIL column, so the stored id is
			// expected to be an email string.
			builder.append(" LEFT JOIN BASIC_USER T1 ON T.\"BASIC_USER_ID\"=T1.\"EMAIL\"");
			builder.append(" LEFT JOIN LOCATION T2 ON T.\"LOCATION_ID\"=T2.\"_id\"");
			// The trailing space separates the joins from whatever loadDeep or queryDeep appends
			// next.
			builder.append(' ');
			selectDeep = builder.toString();
		}
		return selectDeep;
	}
    
	/**
	 * Reads one joined row from the cursor's current position. The camera comes from offset 0,
	 * then each related DAO reads from a running offset that grows by the previous DAO's column
	 * count. With the 50 camera columns in Properties, the subscription starts at index 50; if the
	 * subscription has s columns, the user starts at 50 + s. The order here must match
	 * getSelectDeep or values land in the wrong objects.
	 */
	public Camera loadCurrentDeep(Cursor cursor, boolean lock) {
		// The lock flag goes to the camera load only. loadAllDeepFromCursor passes false because
		// it already holds the identity scope lock.
		Camera entity = loadCurrent(cursor, 0, lock);
		int offset = getAllColumns().length;

		// LEFT JOIN columns for a missing subscription are all NULL; whatever loadCurrentOther
		// builds from them is stored as is.
		Subscription subscription = loadCurrentOther(daoSession.getSubscriptionDao(), cursor, offset);
		entity.setSubscription(subscription);
		// Advances past the subscription columns so the user read starts at the first T1 column.
		offset += daoSession.getSubscriptionDao().getAllColumns().length;

		BasicUser owner = loadCurrentOther(daoSession.getBasicUserDao(), cursor, offset);
		entity.setOwner(owner);
		offset += daoSession.getBasicUserDao().getAllColumns().length;

		// No offset update follows because location is the last joined block.
		Location location = loadCurrentOther(daoSession.getLocationDao(), cursor, offset);
		entity.setLocation(location);

		return entity;    
	}

	/**
	 * Loads one camera and its related rows by primary key. A null key returns null without a
	 * query. The key is turned into a string and bound to the single placeholder that
	 * appendColumnsEqValue puts on T's primary key column. No row gives null, and more than one
	 * row throws. The cursor is closed in every case.
	 */
	public Camera loadDeep(Long key) {
		// Stops here unless the DAO has exactly one primary key column, because the WHERE clause
		// below binds just one value.
		assertSinglePk();
		if (key == null) {
			return null;
		}

		StringBuilder builder = new StringBuilder(getSelectDeep());
		builder.append("WHERE ");
		SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
		String sql = builder.toString();

		String[] keyArray = new String[] { key.toString() };
		Cursor cursor = db.rawQuery(sql, keyArray);
		
		try {
			// moveToFirst is false on an empty result, which is the "not found" case.
			boolean available = cursor.moveToFirst();
			if (!available) {
				return null;
			} else if (!cursor.isLast()) {
				throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
			}
			// Passes true so the camera load takes the identity scope lock itself, since nothing
			// here holds it.
			return loadCurrentDeep(cursor, true);
		} finally {
			cursor.close();
		}
	}
    
	/** Reads all available rows from the given cursor and returns a list of new Camera objects. */
	public List<Camera> loadAllDeepFromCursor(Cursor cursor) {
		int count = cursor.getCount();
		// Presizes the list to the row count, which is known before iteration starts.
		List<Camera> list = new ArrayList<Camera>(count);
		
		if (cursor.moveToFirst()) {
			if (identityScope != null) {
				identityScope.lock();
				// Reserving room for every row up front avoids repeated growth while the rows are
				// added under the lock.
				identityScope.reserveRoom(count);
			}
			try {
				do {
					list.add(loadCurrentDeep(cursor, false));
				} while (cursor.moveToNext());
			} finally {
				if (identityScope != null) {
					identityScope.unlock();
				}
			}
		}
		return list;
	}
	
	/**
	 * Same as loadAllDeepFromCursor but always closes the cursor, even if loading throws.
	 */
	public List<Camera> loadDeepAllAndCloseCursor(Cursor cursor) {
		try {
			return loadAllDeepFromCursor(cursor);
		} finally {
			cursor.close();
		}
	}
	

	/** A raw-style query where you can pass any WHERE clause and arguments. */
	public List<Camera> queryDeep(String where, String... selectionArg) {
		Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
		return loadDeepAllAndCloseCursor(cursor);
	}
 

    /**
     * Without a session, daoSession stays null, so the deep-load methods and attachEntity cannot
     * be used on this instance.
     */
    public CameraDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the session so getSelectDeep and loadCurrentDeep can reach the subscription, user and
     * location DAOs.
     */
    public CameraDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CAMERA\" (" + //
                "\"SERIAL_NUMBER\" TEXT PRIMARY KEY NOT NULL ," + // 0: serialNumber
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"NAME\" TEXT," + // 2: name
                "\"ADDRESS\" TEXT," + // 3: address
                "\"STATUS\" TEXT," + // 4: status
                "\"NONCE\" TEXT," + // 5: nonce
                "\"COMMON_NAME\" TEXT," + // 6: commonName
                "\"TIMEZONE\" TEXT," + // 7: timezone
                "\"LIGHT\" INTEGER NOT NULL ," + // 8: light
                "\"LED_MASK\" INTEGER NOT NULL ," + // 9: ledMask
                "\"ALARM\" INTEGER NOT NULL ," + // 10: alarm
                "\"URL\" TEXT," + // 11: url
                "\"RECORDINGS_URL\" TEXT," + // 12: recordingsUrl
                "\"SENSITIVITY\" INTEGER NOT NULL ," + // 13: sensitivity
                "\"BUILD\" INTEGER NOT NULL ," + // 14: build
                "\"VOLUME\" INTEGER NOT NULL ," + // 15: volume
                "\"IS_ACTIVE\" INTEGER NOT NULL ," + // 16: isActive
                "\"IMAGE_BYTES\" BLOB," + // 17: imageBytes
                "\"SUBSCRIPTION_ID\" INTEGER," + // 18: subscriptionId
                "\"BASIC_USER_ID\" TEXT," + // 19: basicUserId
                "\"NOTIFICATIONS_ENABLED\" INTEGER NOT NULL ," + // 20: notificationsEnabled
                "\"DOOR_PRESS_NOTIFICATIONS_ENABLED\" INTEGER NOT NULL ," + // 21: doorPressNotificationsEnabled
                "\"POSITION\" INTEGER NOT NULL ," + // 22: position
                "\"LOCATION_ADDRESS\" TEXT," + // 23: locationAddress
                "\"LOCATION_ID\" INTEGER," + // 24: locationId
                "\"SIGHT_CONFIDENCE\" INTEGER NOT NULL ," + // 25: sightConfidence
                "\"SIGHT_NOTIFICATION\" INTEGER NOT NULL ," + // 26: sightNotification
                "\"PERSON_TILES\" TEXT," + // 27: personTiles
                "\"VEHICLE_TILES\" TEXT," + // 28: vehicleTiles
                "\"DAWN_OFFSET\" INTEGER NOT NULL ," + // 29: dawnOffset
                "\"DUSK_OFFSET\" INTEGER NOT NULL ," + // 30: duskOffset
                "\"MOTION_TIMEOUT\" INTEGER NOT NULL ," + // 31: motionTimeout
                "\"MESH_GROUP_ID\" INTEGER NOT NULL ," + // 32: meshGroupId
                "\"COMPANIONS_COUNT\" INTEGER NOT NULL ," + // 33: companionsCount
                "\"LAST_UPDATED_AT\" TEXT," + // 34: lastUpdatedAt
                "\"DETECTION_MESSAGE\" INTEGER NOT NULL ," + // 35: detectionMessage
                "\"UPDATED_AT\" TEXT," + // 36: updatedAt
                "\"SIGHT_OPTION\" INTEGER NOT NULL ," + // 37: sightOption
                "\"DOWN_AT\" TEXT," + // 38: downAt
                "\"BRIGHTNESS\" INTEGER NOT NULL ," + // 39: brightness
                "\"VIDEO_FLIP\" INTEGER NOT NULL ," + // 40: videoFlip
                "\"SIGHT_ON_OVERRIDE\" INTEGER NOT NULL ," + // 41: sightOnOverride
                "\"SIGHT_ON\" INTEGER NOT NULL ," + // 42: sightOn
                "\"AUTOSIGHT\" INTEGER NOT NULL ," + // 43: autosight
                "\"DATE_THUMBNAIL_UPDATED\" INTEGER NOT NULL ," + // 44: dateThumbnailUpdated
                "\"SIGHT_PERMISSIONS\" INTEGER NOT NULL ," + // 45: sightPermissions
                "\"HAS_CUSTOM_GREETINGS\" INTEGER NOT NULL ," + // 46: hasCustomGreetings
                "\"HAS_DEFAULT_CHIME_DURATION\" INTEGER NOT NULL ," + // 47: hasDefaultChimeDuration
                "\"CHIME_DURATION\" REAL NOT NULL ," + // 48: chimeDuration
                "\"UPDATING_FIRMWARE_START_TIME\" INTEGER NOT NULL );"); // 49: updatingFirmwareStartTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds "IF EXISTS " so dropping a missing table does nothing instead of failing.
        String sql = MiscUtil.newBuilder("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"CAMERA\"").toString();
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement whose placeholders follow the Properties order, with
     * bind index equal to ordinal plus one. Clearing first matters because null object fields are
     * skipped, not bound. Without the clear, a value left from an earlier entity would be written
     * where NULL is meant. Booleans become 1 or 0, and the tile arrays become text through their
     * converters.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Camera entity) {
        stmt.clearBindings();
 
        String serialNumber = entity.getSerialNumber();
        if (serialNumber != null) {
            // A null serial number is left unbound, so the statement sees NULL for the NOT NULL
            // primary key column.
            stmt.bindString(1, serialNumber);
        }
        // Primitive fields are bound unconditionally because their columns are NOT NULL.
        stmt.bindLong(2, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(5, status);
        }
 
        String nonce = entity.getNonce();
        if (nonce != null) {
            stmt.bindString(6, nonce);
        }
 
        String commonName = entity.getCommonName();
        if (commonName != null) {
            stmt.bindString(7, commonName);
        }
 
        String timezone = entity.getTimezone();
        if (timezone != null) {
            stmt.bindString(8, timezone);
        }
        // Booleans are stored as 1L for true and 0L for false; readEntity treats any nonzero value
        // as true.
        stmt.bindLong(9, entity.getLight() ? 1L: 0L);
        stmt.bindLong(10, entity.getLedMask() ? 1L: 0L);
        stmt.bindLong(11, entity.getAlarm() ? 1L: 0L);
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(12, url);
        }
 
        String recordingsUrl = entity.getRecordingsUrl();
        if (recordingsUrl != null) {
            stmt.bindString(13, recordingsUrl);
        }
        stmt.bindLong(14, entity.getSensitivity());
        stmt.bindLong(15, entity.getBuild());
        stmt.bindLong(16, entity.getVolume());
        stmt.bindLong(17, entity.getIsActive() ? 1L: 0L);
 
        byte[] imageBytes = entity.getImageBytes();
        if (imageBytes != null) {
            stmt.bindBlob(18, imageBytes);
        }
 
        Long subscriptionId = entity.getSubscriptionId();
        if (subscriptionId != null) {
            stmt.bindLong(19, subscriptionId);
        }
 
        String basicUserId = entity.getBasicUserId();
        if (basicUserId != null) {
            stmt.bindString(20, basicUserId);
        }
        stmt.bindLong(21, entity.getNotificationsEnabled() ? 1L: 0L);
        stmt.bindLong(22, entity.getDoorPressNotificationsEnabled() ? 1L: 0L);
        stmt.bindLong(23, entity.getPosition());
 
        String locationAddress = entity.getLocationAddress();
        if (locationAddress != null) {
            stmt.bindString(24, locationAddress);
        }
 
        Long locationId = entity.getLocationId();
        if (locationId != null) {
            stmt.bindLong(25, locationId);
        }
        stmt.bindLong(26, entity.getSightConfidence());
        stmt.bindLong(27, entity.getSightNotification());
 
        int[] personTiles = entity.getPersonTiles();
        if (personTiles != null) {
            // The array is written as the converter's text form; readEntity uses the same
            // converter type to rebuild it.
            stmt.bindString(28, personTilesConverter.convertToDatabaseValue(personTiles));
        }
 
        int[] vehicleTiles = entity.getVehicleTiles();
        if (vehicleTiles != null) {
            stmt.bindString(29, vehicleTilesConverter.convertToDatabaseValue(vehicleTiles));
        }
        stmt.bindLong(30, entity.getDawnOffset());
        stmt.bindLong(31, entity.getDuskOffset());
        stmt.bindLong(32, entity.getMotionTimeout());
        stmt.bindLong(33, entity.getMeshGroupId());
        stmt.bindLong(34, entity.getCompanionsCount());
 
        String lastUpdatedAt = entity.getLastUpdatedAt();
        if (lastUpdatedAt != null) {
            stmt.bindString(35, lastUpdatedAt);
        }
        stmt.bindLong(36, entity.getDetectionMessage());
 
        String updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindString(37, updatedAt);
        }
        stmt.bindLong(38, entity.getSightOption());
 
        String downAt = entity.getDownAt();
        if (downAt != null) {
            stmt.bindString(39, downAt);
        }
        stmt.bindLong(40, entity.getBrightness());
        stmt.bindLong(41, entity.getVideoFlip() ? 1L: 0L);
        stmt.bindLong(42, entity.getSightOnOverride() ? 1L: 0L);
        stmt.bindLong(43, entity.getSightOn() ? 1L: 0L);
        stmt.bindLong(44, entity.getAutosight() ? 1L: 0L);
        stmt.bindLong(45, entity.getDateThumbnailUpdated());
        stmt.bindLong(46, entity.getSightPermissions());
        stmt.bindLong(47, entity.getHasCustomGreetings() ? 1L: 0L);
        stmt.bindLong(48, entity.getHasDefaultChimeDuration() ? 1L: 0L);
        stmt.bindDouble(49, entity.getChimeDuration());
        stmt.bindLong(50, entity.getUpdatingFirmwareStartTime());
    }

    /**
     * Same mapping as the DatabaseStatement overload for a raw SQLiteStatement; both overloads
     * must keep identical indexes and conversions.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Camera entity) {
        // Clears the previous bindings so skipped null fields are written as NULL rather than
        // stale values.
        stmt.clearBindings();
 
        String serialNumber = entity.getSerialNumber();
        if (serialNumber != null) {
            stmt.bindString(1, serialNumber);
        }
        stmt.bindLong(2, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(5, status);
        }
 
        String nonce = entity.getNonce();
        if (nonce != null) {
            stmt.bindString(6, nonce);
        }
 
        String commonName = entity.getCommonName();
        if (commonName != null) {
            stmt.bindString(7, commonName);
        }
 
        String timezone = entity.getTimezone();
        if (timezone != null) {
            stmt.bindString(8, timezone);
        }
        stmt.bindLong(9, entity.getLight() ? 1L: 0L);
        stmt.bindLong(10, entity.getLedMask() ? 1L: 0L);
        stmt.bindLong(11, entity.getAlarm() ? 1L: 0L);
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(12, url);
        }
 
        String recordingsUrl = entity.getRecordingsUrl();
        if (recordingsUrl != null) {
            stmt.bindString(13, recordingsUrl);
        }
        stmt.bindLong(14, entity.getSensitivity());
        stmt.bindLong(15, entity.getBuild());
        stmt.bindLong(16, entity.getVolume());
        stmt.bindLong(17, entity.getIsActive() ? 1L: 0L);
 
        byte[] imageBytes = entity.getImageBytes();
        if (imageBytes != null) {
            stmt.bindBlob(18, imageBytes);
        }
 
        Long subscriptionId = entity.getSubscriptionId();
        if (subscriptionId != null) {
            stmt.bindLong(19, subscriptionId);
        }
 
        String basicUserId = entity.getBasicUserId();
        if (basicUserId != null) {
            stmt.bindString(20, basicUserId);
        }
        stmt.bindLong(21, entity.getNotificationsEnabled() ? 1L: 0L);
        stmt.bindLong(22, entity.getDoorPressNotificationsEnabled() ? 1L: 0L);
        stmt.bindLong(23, entity.getPosition());
 
        String locationAddress = entity.getLocationAddress();
        if (locationAddress != null) {
            stmt.bindString(24, locationAddress);
        }
 
        Long locationId = entity.getLocationId();
        if (locationId != null) {
            stmt.bindLong(25, locationId);
        }
        stmt.bindLong(26, entity.getSightConfidence());
        stmt.bindLong(27, entity.getSightNotification());
 
        int[] personTiles = entity.getPersonTiles();
        if (personTiles != null) {
            // Person tiles are converted to text the same way as in the other overload so both
            // statement paths store the same form.
            stmt.bindString(28, personTilesConverter.convertToDatabaseValue(personTiles));
        }
 
        int[] vehicleTiles = entity.getVehicleTiles();
        if (vehicleTiles != null) {
            stmt.bindString(29, vehicleTilesConverter.convertToDatabaseValue(vehicleTiles));
        }
        stmt.bindLong(30, entity.getDawnOffset());
        stmt.bindLong(31, entity.getDuskOffset());
        stmt.bindLong(32, entity.getMotionTimeout());
        stmt.bindLong(33, entity.getMeshGroupId());
        stmt.bindLong(34, entity.getCompanionsCount());
 
        String lastUpdatedAt = entity.getLastUpdatedAt();
        if (lastUpdatedAt != null) {
            stmt.bindString(35, lastUpdatedAt);
        }
        stmt.bindLong(36, entity.getDetectionMessage());
 
        String updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindString(37, updatedAt);
        }
        stmt.bindLong(38, entity.getSightOption());
 
        String downAt = entity.getDownAt();
        if (downAt != null) {
            stmt.bindString(39, downAt);
        }
        stmt.bindLong(40, entity.getBrightness());
        stmt.bindLong(41, entity.getVideoFlip() ? 1L: 0L);
        stmt.bindLong(42, entity.getSightOnOverride() ? 1L: 0L);
        stmt.bindLong(43, entity.getSightOn() ? 1L: 0L);
        stmt.bindLong(44, entity.getAutosight() ? 1L: 0L);
        stmt.bindLong(45, entity.getDateThumbnailUpdated());
        stmt.bindLong(46, entity.getSightPermissions());
        stmt.bindLong(47, entity.getHasCustomGreetings() ? 1L: 0L);
        stmt.bindLong(48, entity.getHasDefaultChimeDuration() ? 1L: 0L);
        stmt.bindDouble(49, entity.getChimeDuration());
        stmt.bindLong(50, entity.getUpdatingFirmwareStartTime());
    }

    /**
     * The key is the serial number in the first column of the block starting at offset; a NULL
     * there gives a null key.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Camera readEntity(Cursor cursor, int offset) {
        Camera entity = new Camera( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // serialNumber
            cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // address
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // status
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // nonce
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // commonName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // timezone
            cursor.getShort(offset + 8) != 0, // light
            cursor.getShort(offset + 9) != 0, // ledMask
            cursor.getShort(offset + 10) != 0, // alarm
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // url
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // recordingsUrl
            cursor.getInt(offset + 13), // sensitivity
            cursor.getInt(offset + 14), // build
            cursor.getInt(offset + 15), // volume
            cursor.getShort(offset + 16) != 0, // isActive
            cursor.isNull(offset + 17) ? null : cursor.getBlob(offset + 17), // imageBytes
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // subscriptionId
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // basicUserId
            cursor.getShort(offset + 20) != 0, // notificationsEnabled
            cursor.getShort(offset + 21) != 0, // doorPressNotificationsEnabled
            cursor.getInt(offset + 22), // position
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // locationAddress
            cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24), // locationId
            cursor.getInt(offset + 25), // sightConfidence
            cursor.getInt(offset + 26), // sightNotification
            cursor.isNull(offset + 27) ? null : personTilesConverter.convertToEntityProperty(cursor.getString(offset + 27)), // personTiles
            cursor.isNull(offset + 28) ? null : vehicleTilesConverter.convertToEntityProperty(cursor.getString(offset + 28)), // vehicleTiles
            cursor.getInt(offset + 29), // dawnOffset
            cursor.getInt(offset + 30), // duskOffset
            cursor.getInt(offset + 31), // motionTimeout
            cursor.getInt(offset + 32), // meshGroupId
            cursor.getInt(offset + 33), // companionsCount
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // lastUpdatedAt
            cursor.getInt(offset + 35), // detectionMessage
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // updatedAt
            cursor.getInt(offset + 37), // sightOption
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // downAt
            cursor.getInt(offset + 39), // brightness
            cursor.getShort(offset + 40) != 0, // videoFlip
            cursor.getShort(offset + 41) != 0, // sightOnOverride
            cursor.getShort(offset + 42) != 0, // sightOn
            cursor.getShort(offset + 43) != 0, // autosight
            cursor.getLong(offset + 44), // dateThumbnailUpdated
            cursor.getInt(offset + 45), // sightPermissions
            cursor.getShort(offset + 46) != 0, // hasCustomGreetings
            cursor.getShort(offset + 47) != 0, // hasDefaultChimeDuration
            cursor.getDouble(offset + 48), // chimeDuration
            cursor.getLong(offset + 49) // updatingFirmwareStartTime
        );
        // Every constructor argument is read in ordinal order; the argument order must match the
        // Camera constructor's parameter order.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Camera entity, int offset) {
        entity.setSerialNumber(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNonce(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCommonName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTimezone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLight(cursor.getShort(offset + 8) != 0);
        entity.setLedMask(cursor.getShort(offset + 9) != 0);
        entity.setAlarm(cursor.getShort(offset + 10) != 0);
        entity.setUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRecordingsUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSensitivity(cursor.getInt(offset + 13));
        entity.setBuild(cursor.getInt(offset + 14));
        entity.setVolume(cursor.getInt(offset + 15));
        entity.setIsActive(cursor.getShort(offset + 16) != 0);
        entity.setImageBytes(cursor.isNull(offset + 17) ? null : cursor.getBlob(offset + 17));
        entity.setSubscriptionId(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setBasicUserId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setNotificationsEnabled(cursor.getShort(offset + 20) != 0);
        entity.setDoorPressNotificationsEnabled(cursor.getShort(offset + 21) != 0);
        entity.setPosition(cursor.getInt(offset + 22));
        entity.setLocationAddress(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setLocationId(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
        entity.setSightConfidence(cursor.getInt(offset + 25));
        entity.setSightNotification(cursor.getInt(offset + 26));
        // A NULL PERSON_TILES column clears the array to null instead of calling the converter.
        entity.setPersonTiles(cursor.isNull(offset + 27) ? null : personTilesConverter.convertToEntityProperty(cursor.getString(offset + 27)));
        entity.setVehicleTiles(cursor.isNull(offset + 28) ? null : vehicleTilesConverter.convertToEntityProperty(cursor.getString(offset + 28)));
        entity.setDawnOffset(cursor.getInt(offset + 29));
        entity.setDuskOffset(cursor.getInt(offset + 30));
        entity.setMotionTimeout(cursor.getInt(offset + 31));
        entity.setMeshGroupId(cursor.getInt(offset + 32));
        entity.setCompanionsCount(cursor.getInt(offset + 33));
        entity.setLastUpdatedAt(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setDetectionMessage(cursor.getInt(offset + 35));
        entity.setUpdatedAt(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setSightOption(cursor.getInt(offset + 37));
        entity.setDownAt(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setBrightness(cursor.getInt(offset + 39));
        entity.setVideoFlip(cursor.getShort(offset + 40) != 0);
        entity.setSightOnOverride(cursor.getShort(offset + 41) != 0);
        entity.setSightOn(cursor.getShort(offset + 42) != 0);
        entity.setAutosight(cursor.getShort(offset + 43) != 0);
        entity.setDateThumbnailUpdated(cursor.getLong(offset + 44));
        entity.setSightPermissions(cursor.getInt(offset + 45));
        entity.setHasCustomGreetings(cursor.getShort(offset + 46) != 0);
        entity.setHasDefaultChimeDuration(cursor.getShort(offset + 47) != 0);
        entity.setChimeDuration(cursor.getDouble(offset + 48));
        // Last column, ordinal 49, read at offset + 49.
        entity.setUpdatingFirmwareStartTime(cursor.getLong(offset + 49));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(Camera entity, long rowId) {
        return entity.getSerialNumber();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Camera entity) {
        if(entity != null) {
            return entity.getSerialNumber();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Camera entity) {
        return entity.getSerialNumber() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public final void attachEntity(Camera entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }
    
}
