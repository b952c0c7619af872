/*
 * Maps LightSchedule objects to rows of the LIGHT_SCHEDULE table through greenDAO's AbstractDao,
 * keyed by a nullable Long id. Static methods create and drop the table and its unique index on
 * schedule type plus serial number. readEntity and readKey read cursor columns by offset, and
 * bindValues fills statement parameters by position. Column order must agree across Properties,
 * the CREATE TABLE text, readEntity and both bindValues methods. Booleans are stored as 0 or 1
 * integers.
 */
package com.raldevia.kuna.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.AbstractDao;
import unnamed.MiscUtil;
import org.greenrobot.greendao.Property;

/**
 * Object relational mapping for table "LIGHT_SCHEDULE".
*/
public class LightScheduleDao extends AbstractDao<LightSchedule, Long> {

    /**
     * Table name; the SQL in createTable and dropTable writes it out again literally.
     */
    public static final String TABLENAME = "LIGHT_SCHEDULE";
    
    /**
     * Properties of entity LightSchedule.
    */
    public static class Properties {
        /**
         * The first argument of each Property is its cursor column position. readEntity and
         * readKey rely on it, and bind indexes are one higher.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property NoSchedule = new Property(1, boolean.class, "noSchedule", false, "NO_SCHEDULE");
        public static final Property UseDawn = new Property(2, boolean.class, "useDawn", false, "USE_DAWN");
        public static final Property UseDusk = new Property(3, boolean.class, "useDusk", false, "USE_DUSK");
        public static final Property OnTime = new Property(4, int.class, "onTime", false, "ON_TIME");
        public static final Property OffTime = new Property(5, int.class, "offTime", false, "OFF_TIME");
        public static final Property Motion = new Property(6, int.class, "motion", false, "MOTION");
        public static final Property SerialNumber = new Property(7, String.class, "serialNumber", false, "SERIAL_NUMBER");
        public static final Property ScheduleType = new Property(8, int.class, "scheduleType", false, "SCHEDULE_TYPE");
    }


    /**
     * Builds a DAO with no session. DaoSession uses the two-argument form.
     */
    public LightScheduleDao(DaoConfig config) {
        super(config);
    }
    
    public LightScheduleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same IF NOT EXISTS prefix is applied to the index, so a repeated call with
        // ifNotExists true creates neither twice.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an INTEGER PRIMARY KEY, so SQLite assigns the rowid when it is left NULL. The
        // unique index rejects a second row with the same schedule type and serial number. SQLite
        // treats NULLs as distinct, so rows with a null serial do not clash.
        db.execSQL("CREATE TABLE " + constraint + "\"LIGHT_SCHEDULE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NO_SCHEDULE\" INTEGER NOT NULL ," + // 1: noSchedule
                "\"USE_DAWN\" INTEGER NOT NULL ," + // 2: useDawn
                "\"USE_DUSK\" INTEGER NOT NULL ," + // 3: useDusk
                "\"ON_TIME\" INTEGER NOT NULL ," + // 4: onTime
                "\"OFF_TIME\" INTEGER NOT NULL ," + // 5: offTime
                "\"MOTION\" INTEGER NOT NULL ," + // 6: motion
                "\"SERIAL_NUMBER\" TEXT," + // 7: serialNumber
                "\"SCHEDULE_TYPE\" INTEGER NOT NULL );"); // 8: scheduleType
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_LIGHT_SCHEDULE_SCHEDULE_TYPE_SERIAL_NUMBER ON \"LIGHT_SCHEDULE\"" +
                " (\"SCHEDULE_TYPE\" ASC,\"SERIAL_NUMBER\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops the table's indexes along with the table.
        String sql = MiscUtil.newBuilder("DROP TABLE ")
                .append(ifExists? "IF EXISTS ": "")
                .append("\"LIGHT_SCHEDULE\"")
                .toString();
        db.execSQL(sql);
    }

    @Override
    public Long getKey(LightSchedule entity) {
        // Null-safe: a null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LightSchedule entity) {
        // Unlike getKey, this dereferences entity, so a null entity throws NullPointerException.
        return entity.getId() != null;
    }

    @Override    
    public final Long updateKeyAfterInsert(LightSchedule entity, long rowId) {
        // Writes the new rowid back into the entity, so the same object has its id after an
        // insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    @Override
    public LightSchedule readEntity(Cursor cursor, int offset) {
        // Booleans are read as short values, where any nonzero value means true. Only id and
        // serialNumber can be null; the other columns are declared NOT NULL and are read directly.
        LightSchedule entity = new LightSchedule( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // noSchedule
            cursor.getShort(offset + 2) != 0, // useDawn
            cursor.getShort(offset + 3) != 0, // useDusk
            cursor.getInt(offset + 4), // onTime
            cursor.getInt(offset + 5), // offTime
            cursor.getInt(offset + 6), // motion
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // serialNumber
            cursor.getInt(offset + 8) // scheduleType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LightSchedule entity, int offset) {
        // Refreshes an existing instance in place, using the same columns and conversions as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNoSchedule(cursor.getShort(offset + 1) != 0);
        entity.setUseDawn(cursor.getShort(offset + 2) != 0);
        entity.setUseDusk(cursor.getShort(offset + 3) != 0);
        entity.setOnTime(cursor.getInt(offset + 4));
        entity.setOffTime(cursor.getInt(offset + 5));
        entity.setMotion(cursor.getInt(offset + 6));
        entity.setSerialNumber(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setScheduleType(cursor.getInt(offset + 8));
    }
    
    @Override
    public final void bindValues(DatabaseStatement stmt, LightSchedule entity) {
        // Statements are reused, so bindings are cleared first. That way an unbound id or serial
        // number goes in as NULL rather than a value left over from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter index is the Property position plus one. A null id is left unbound, so
            // SQLite assigns the row id.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getNoSchedule() ? 1L: 0L);
        stmt.bindLong(3, entity.getUseDawn() ? 1L: 0L);
        stmt.bindLong(4, entity.getUseDusk() ? 1L: 0L);
        stmt.bindLong(5, entity.getOnTime());
        stmt.bindLong(6, entity.getOffTime());
        stmt.bindLong(7, entity.getMotion());
 
        String serialNumber = entity.getSerialNumber();
        if (serialNumber != null) {
            stmt.bindString(8, serialNumber);
        }
        stmt.bindLong(9, entity.getScheduleType());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LightSchedule entity) {
        // Same bindings as the DatabaseStatement version, for the platform SQLiteStatement. The
        // two methods must be kept identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getNoSchedule() ? 1L: 0L);
        stmt.bindLong(3, entity.getUseDawn() ? 1L: 0L);
        stmt.bindLong(4, entity.getUseDusk() ? 1L: 0L);
        stmt.bindLong(5, entity.getOnTime());
        stmt.bindLong(6, entity.getOffTime());
        stmt.bindLong(7, entity.getMotion());
 
        String serialNumber = entity.getSerialNumber();
        if (serialNumber != null) {
            stmt.bindString(8, serialNumber);
        }
        stmt.bindLong(9, entity.getScheduleType());
    }

    /**
     * Lets greenDAO run UPDATE statements for this entity, matched by _id.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }    
    
}
