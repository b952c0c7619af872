/*
 * Stores User objects in a SQLite table named USER and reads them back, through the greenDAO
 * AbstractDao base class with the email string as the key. createTable and dropTable manage the
 * schema. bindValues copies an entity's 23 fields into a prepared statement, and readKey and the
 * two readEntity methods rebuild fields from a cursor row. The Properties ordinals, the column
 * order in the CREATE statement, the bind indices and the cursor offsets must all line up: the
 * property with ordinal n is bind parameter n + 1 and cursor column offset + n, so reordering one
 * place without the others scrambles every row.
 */
package com.raldevia.kuna.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "USER".
*/
public class UserDao extends AbstractDao<User, String> {

    /**
     * The SQL in createTable and dropTable writes the quoted table name out again rather than
     * using this constant, so a rename has to change all three places.
     */
    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.
     */
    public static class Properties {
        /**
         * Each Property holds an ordinal, a Java type, a field name, a primary-key flag and a
         * column name; Email is the only one flagged as primary key, and ordinals run 0 to 22 with
         * no gaps.
         */
        public final static Property Email = new Property(0, String.class, "email", true, "EMAIL");
        /**
         * Id is a nullable Long and not the key, so rows can hold a NULL ID, and the SQLite row id
         * plays no part in identifying a User.
         */
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property FirstName = new Property(3, String.class, "firstName", false, "FIRST_NAME");
        public final static Property LastName = new Property(4, String.class, "lastName", false, "LAST_NAME");
        public final static Property CamerasUrl = new Property(5, String.class, "camerasUrl", false, "CAMERAS_URL");
        /**
         * Primitive boolean properties map to INTEGER NOT NULL columns holding 1 or 0, so they can
         * never be read back as null.
         */
        public final static Property NotificationsEnabled = new Property(6, boolean.class, "notificationsEnabled", false, "NOTIFICATIONS_ENABLED");
        public final static Property NotificationsEnableAt = new Property(7, String.class, "notificationsEnableAt", false, "NOTIFICATIONS_ENABLE_AT");
        public final static Property TrialEnd = new Property(8, String.class, "trialEnd", false, "TRIAL_END");
        public final static Property HasSubscriptions = new Property(9, boolean.class, "hasSubscriptions", false, "HAS_SUBSCRIPTIONS");
        public final static Property UpdatedAt = new Property(10, String.class, "updatedAt", false, "UPDATED_AT");
        /**
         * Primitive int properties map to INTEGER NOT NULL columns, unlike the Long Id, which
         * allows NULL.
         */
        public final static Property PromoId = new Property(11, int.class, "promoId", false, "PROMO_ID");
        public final static Property PromoText = new Property(12, String.class, "promoText", false, "PROMO_TEXT");
        public final static Property TrialCountdownBannerId = new Property(13, int.class, "trialCountdownBannerId", false, "TRIAL_COUNTDOWN_BANNER_ID");
        public final static Property TrialCountdownBannerText = new Property(14, String.class, "trialCountdownBannerText", false, "TRIAL_COUNTDOWN_BANNER_TEXT");
        public final static Property TrialCountdownBannerCardUrl = new Property(15, String.class, "trialCountdownBannerCardUrl", false, "TRIAL_COUNTDOWN_BANNER_CARD_URL");
        public final static Property TrialCountdownBannerContentUrl = new Property(16, String.class, "trialCountdownBannerContentUrl", false, "TRIAL_COUNTDOWN_BANNER_CONTENT_URL");
        public final static Property TrialCountdownBannerLeftLink = new Property(17, String.class, "trialCountdownBannerLeftLink", false, "TRIAL_COUNTDOWN_BANNER_LEFT_LINK");
        public final static Property TrialCountdownBannerRightLink = new Property(18, String.class, "trialCountdownBannerRightLink", false, "TRIAL_COUNTDOWN_BANNER_RIGHT_LINK");
        /**
         * The field name and the column name use the same spelling, so changing either one stops
         * existing tables from matching this mapping.
         */
        public final static Property HastTrialCountdownBanner = new Property(19, boolean.class, "hastTrialCountdownBanner", false, "HAST_TRIAL_COUNTDOWN_BANNER");
        public final static Property HasOverrideBanner = new Property(20, boolean.class, "hasOverrideBanner", false, "HAS_OVERRIDE_BANNER");
        public final static Property CouponTrialEnd = new Property(21, String.class, "couponTrialEnd", false, "COUPON_TRIAL_END");
        public final static Property MaxCustomGreetingSounds = new Property(22, int.class, "maxCustomGreetingSounds", false, "MAX_CUSTOM_GREETING_SOUNDS");
    }


    /**
     * Builds the DAO from a configuration alone, without a session.
     */
    public UserDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes the session to the base class.
     */
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins "CREATE TABLE IF NOT EXISTS \"USER\"", so
        // calling it on a database that already has the table does nothing; with false, SQLite
        // rejects the statement if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // String and Long fields become nullable TEXT or INTEGER columns, and primitive fields
        // become NOT NULL. Because EMAIL is PRIMARY KEY NOT NULL, SQLite rejects a row with a null
        // email even though bindValues would simply leave that parameter unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"EMAIL\" TEXT PRIMARY KEY NOT NULL ," + // 0: email
                "\"ID\" INTEGER," + // 1: id
                "\"URL\" TEXT," + // 2: url
                "\"FIRST_NAME\" TEXT," + // 3: firstName
                "\"LAST_NAME\" TEXT," + // 4: lastName
                "\"CAMERAS_URL\" TEXT," + // 5: camerasUrl
                "\"NOTIFICATIONS_ENABLED\" INTEGER NOT NULL ," + // 6: notificationsEnabled
                "\"NOTIFICATIONS_ENABLE_AT\" TEXT," + // 7: notificationsEnableAt
                "\"TRIAL_END\" TEXT," + // 8: trialEnd
                "\"HAS_SUBSCRIPTIONS\" INTEGER NOT NULL ," + // 9: hasSubscriptions
                "\"UPDATED_AT\" TEXT," + // 10: updatedAt
                "\"PROMO_ID\" INTEGER NOT NULL ," + // 11: promoId
                "\"PROMO_TEXT\" TEXT," + // 12: promoText
                "\"TRIAL_COUNTDOWN_BANNER_ID\" INTEGER NOT NULL ," + // 13: trialCountdownBannerId
                "\"TRIAL_COUNTDOWN_BANNER_TEXT\" TEXT," + // 14: trialCountdownBannerText
                "\"TRIAL_COUNTDOWN_BANNER_CARD_URL\" TEXT," + // 15: trialCountdownBannerCardUrl
                "\"TRIAL_COUNTDOWN_BANNER_CONTENT_URL\" TEXT," + // 16: trialCountdownBannerContentUrl
                "\"TRIAL_COUNTDOWN_BANNER_LEFT_LINK\" TEXT," + // 17: trialCountdownBannerLeftLink
                "\"TRIAL_COUNTDOWN_BANNER_RIGHT_LINK\" TEXT," + // 18: trialCountdownBannerRightLink
                "\"HAST_TRIAL_COUNTDOWN_BANNER\" INTEGER NOT NULL ," + // 19: hastTrialCountdownBanner
                "\"HAS_OVERRIDE_BANNER\" INTEGER NOT NULL ," + // 20: hasOverrideBanner
                "\"COUPON_TRIAL_END\" TEXT," + // 21: couponTrialEnd
                "\"MAX_CUSTOM_GREETING_SOUNDS\" INTEGER NOT NULL );"); // 22: maxCustomGreetingSounds
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite raise an error
        // instead of skipping.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    /**
     * Fills the 23 positional parameters with the entity's fields, in ordinal order.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, User entity) {
        // Statements are reused for many entities, and null fields are skipped instead of bound.
        // Clearing first resets every parameter to NULL, so a skipped field does not keep the
        // previous entity's value.
        stmt.clearBindings();
 
        // A null email leaves parameter 1 as NULL, which the primary-key constraint then rejects
        // on insert.
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(1, email);
        }
 
        // Unboxing happens only after the null check, so a null Id is written as NULL rather than
        // throwing.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(4, firstName);
        }
 
        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(5, lastName);
        }
 
        String camerasUrl = entity.getCamerasUrl();
        if (camerasUrl != null) {
            stmt.bindString(6, camerasUrl);
        }
        // Booleans are bound as 1 or 0, which readEntity turns back into true or false by testing
        // for nonzero.
        stmt.bindLong(7, entity.getNotificationsEnabled() ? 1L: 0L);
 
        String notificationsEnableAt = entity.getNotificationsEnableAt();
        if (notificationsEnableAt != null) {
            stmt.bindString(8, notificationsEnableAt);
        }
 
        String trialEnd = entity.getTrialEnd();
        if (trialEnd != null) {
            stmt.bindString(9, trialEnd);
        }
        stmt.bindLong(10, entity.getHasSubscriptions() ? 1L: 0L);
 
        String updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindString(11, updatedAt);
        }
        // The int is widened to long for binding; ints cannot be null, so there is no check.
        stmt.bindLong(12, entity.getPromoId());
 
        String promoText = entity.getPromoText();
        if (promoText != null) {
            stmt.bindString(13, promoText);
        }
        stmt.bindLong(14, entity.getTrialCountdownBannerId());
 
        String trialCountdownBannerText = entity.getTrialCountdownBannerText();
        if (trialCountdownBannerText != null) {
            stmt.bindString(15, trialCountdownBannerText);
        }
 
        String trialCountdownBannerCardUrl = entity.getTrialCountdownBannerCardUrl();
        if (trialCountdownBannerCardUrl != null) {
            stmt.bindString(16, trialCountdownBannerCardUrl);
        }
 
        String trialCountdownBannerContentUrl = entity.getTrialCountdownBannerContentUrl();
        if (trialCountdownBannerContentUrl != null) {
            stmt.bindString(17, trialCountdownBannerContentUrl);
        }
 
        String trialCountdownBannerLeftLink = entity.getTrialCountdownBannerLeftLink();
        if (trialCountdownBannerLeftLink != null) {
            stmt.bindString(18, trialCountdownBannerLeftLink);
        }
 
        String trialCountdownBannerRightLink = entity.getTrialCountdownBannerRightLink();
        if (trialCountdownBannerRightLink != null) {
            stmt.bindString(19, trialCountdownBannerRightLink);
        }
        stmt.bindLong(20, entity.getHastTrialCountdownBanner() ? 1L: 0L);
        stmt.bindLong(21, entity.getHasOverrideBanner() ? 1L: 0L);
 
        String couponTrialEnd = entity.getCouponTrialEnd();
        if (couponTrialEnd != null) {
            stmt.bindString(22, couponTrialEnd);
        }
        // Parameter 23 is the last one, matching the 23rd column, MAX_CUSTOM_GREETING_SOUNDS.
        stmt.bindLong(23, entity.getMaxCustomGreetingSounds());
    }

    /**
     * Same mapping as the DatabaseStatement overload, for the Android statement type; any change
     * to one body must be copied to the other, or the two write paths will store different rows.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, User entity) {
        // Same reason as the other overload: reused statements must not carry old values into NULL
        // slots.
        stmt.clearBindings();
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(1, email);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(4, firstName);
        }
 
        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(5, lastName);
        }
 
        String camerasUrl = entity.getCamerasUrl();
        if (camerasUrl != null) {
            stmt.bindString(6, camerasUrl);
        }
        stmt.bindLong(7, entity.getNotificationsEnabled() ? 1L: 0L);
 
        String notificationsEnableAt = entity.getNotificationsEnableAt();
        if (notificationsEnableAt != null) {
            stmt.bindString(8, notificationsEnableAt);
        }
 
        String trialEnd = entity.getTrialEnd();
        if (trialEnd != null) {
            stmt.bindString(9, trialEnd);
        }
        stmt.bindLong(10, entity.getHasSubscriptions() ? 1L: 0L);
 
        String updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindString(11, updatedAt);
        }
        stmt.bindLong(12, entity.getPromoId());
 
        String promoText = entity.getPromoText();
        if (promoText != null) {
            stmt.bindString(13, promoText);
        }
        stmt.bindLong(14, entity.getTrialCountdownBannerId());
 
        String trialCountdownBannerText = entity.getTrialCountdownBannerText();
        if (trialCountdownBannerText != null) {
            stmt.bindString(15, trialCountdownBannerText);
        }
 
        String trialCountdownBannerCardUrl = entity.getTrialCountdownBannerCardUrl();
        if (trialCountdownBannerCardUrl != null) {
            stmt.bindString(16, trialCountdownBannerCardUrl);
        }
 
        String trialCountdownBannerContentUrl = entity.getTrialCountdownBannerContentUrl();
        if (trialCountdownBannerContentUrl != null) {
            stmt.bindString(17, trialCountdownBannerContentUrl);
        }
 
        String trialCountdownBannerLeftLink = entity.getTrialCountdownBannerLeftLink();
        if (trialCountdownBannerLeftLink != null) {
            stmt.bindString(18, trialCountdownBannerLeftLink);
        }
 
        String trialCountdownBannerRightLink = entity.getTrialCountdownBannerRightLink();
        if (trialCountdownBannerRightLink != null) {
            stmt.bindString(19, trialCountdownBannerRightLink);
        }
        stmt.bindLong(20, entity.getHastTrialCountdownBanner() ? 1L: 0L);
        stmt.bindLong(21, entity.getHasOverrideBanner() ? 1L: 0L);
 
        String couponTrialEnd = entity.getCouponTrialEnd();
        if (couponTrialEnd != null) {
            stmt.bindString(22, couponTrialEnd);
        }
        // The final parameter is 23 here too, so both overloads bind the same 23 slots.
        stmt.bindLong(23, entity.getMaxCustomGreetingSounds());
    }

    /**
     * Returning true lets the base class fill an existing User object from a row via the
     * three-argument readEntity, instead of always building a new one.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Gives null for a null entity; for any other entity it returns the email, which may itself be
     * null.
     */
    @Override
    public String getKey(User entity) {
        if(entity != null) {
            return entity.getEmail();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this calls a method on entity directly, so the caller must pass a non-null
     * User.
     */
    @Override
    public boolean hasKey(User entity) {
        return entity.getEmail() != null;
    }

    /**
     * The row id SQLite assigns on insert is ignored, because the key is the email the entity
     * already holds, not the row id.
     */
    @Override
    public final String updateKeyAfterInsert(User entity, long rowId) {
        return entity.getEmail();
    }
    
    /**
     * offset is the cursor column where this table's columns begin, so EMAIL is read at offset +
     * 0; with offset 5, for example, the key is column 5.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    
    
    /**
     * Builds a new User from one cursor row, passing the constructor arguments in ordinal order.
     */
    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull before reading, so NULL becomes a null
        // reference. Boolean columns are read with getShort and compared with zero, so a stored 1
        // (or any nonzero value) gives true. int columns are read directly with getInt. For
        // example, with offset 0, column 6 holding 1 gives notificationsEnabled true, and column
        // 22 holding 3 gives maxCustomGreetingSounds 3.
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // email
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // firstName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lastName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // camerasUrl
            cursor.getShort(offset + 6) != 0, // notificationsEnabled
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // notificationsEnableAt
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // trialEnd
            cursor.getShort(offset + 9) != 0, // hasSubscriptions
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // updatedAt
            cursor.getInt(offset + 11), // promoId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // promoText
            cursor.getInt(offset + 13), // trialCountdownBannerId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // trialCountdownBannerText
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // trialCountdownBannerCardUrl
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // trialCountdownBannerContentUrl
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // trialCountdownBannerLeftLink
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // trialCountdownBannerRightLink
            cursor.getShort(offset + 19) != 0, // hastTrialCountdownBanner
            cursor.getShort(offset + 20) != 0, // hasOverrideBanner
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // couponTrialEnd
            cursor.getInt(offset + 22) // maxCustomGreetingSounds
        );
        // Each call returns a separate object; whether it is cached by key is up to the base
        // class.
        return entity;
    }
     
    /**
     * Fills an existing User from a row rather than allocating one, using the same offsets and
     * conversions as the constructor-based readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // The email is overwritten too, so if the row belongs to another email, the object's key
        // changes along with its other fields.
        entity.setEmail(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // A NULL ID column sets the Long to null rather than 0, matching how bindValues leaves a
        // null Id unbound.
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFirstName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLastName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCamerasUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Any nonzero stored value sets true, so a row written with 1 by bindValues reads back as
        // true.
        entity.setNotificationsEnabled(cursor.getShort(offset + 6) != 0);
        entity.setNotificationsEnableAt(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTrialEnd(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHasSubscriptions(cursor.getShort(offset + 9) != 0);
        entity.setUpdatedAt(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // getInt gives the value as written by bindLong; NOT NULL on this column means no null
        // check is needed.
        entity.setPromoId(cursor.getInt(offset + 11));
        entity.setPromoText(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTrialCountdownBannerId(cursor.getInt(offset + 13));
        entity.setTrialCountdownBannerText(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTrialCountdownBannerCardUrl(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTrialCountdownBannerContentUrl(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTrialCountdownBannerLeftLink(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTrialCountdownBannerRightLink(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // Column offset + 19 matches bind parameter 20 in bindValues, one more than the ordinal,
        // as for every field.
        entity.setHastTrialCountdownBanner(cursor.getShort(offset + 19) != 0);
        entity.setHasOverrideBanner(cursor.getShort(offset + 20) != 0);
        entity.setCouponTrialEnd(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // The last column, offset + 22, is read here; a cursor with fewer columns after offset
        // fails when this column is reached.
        entity.setMaxCustomGreetingSounds(cursor.getInt(offset + 22));
     }
    
}
