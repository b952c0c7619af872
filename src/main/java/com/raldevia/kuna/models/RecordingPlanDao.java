/*
 * Maps RecordingPlan objects to rows of one SQLite table for greenDAO's AbstractDao, which calls
 * these methods. createTable and dropTable manage the table, the readEntity overloads and readKey
 * turn a cursor row into a plan or its key, and the bindValues overloads fill an insert or update
 * statement from a plan. Four places share one column order: the Properties positions, the CREATE
 * TABLE column list, the readEntity offsets and the bind positions. A column that is added or
 * moved must change in all four together. The key is the plan's own string id, not a number
 * assigned by the database.
 */
package com.raldevia.kuna.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.MiscUtil;

/**
 * Object relational mapping for table "RECORDING_PLAN".
 * The plan id is the primary key; the free plan has the empty id. RecordingPlansRequest replaces
 * all rows with the server's list.
*/
public class RecordingPlanDao extends AbstractDao<RecordingPlan, String> {

    /**
     * The same name is quoted into the SQL of createTable and dropTable, so renaming the table
     * means changing those strings too.
     */
    public static final String TABLENAME = "RECORDING_PLAN";

    /**
     * Properties of entity RecordingPlan.
    */
    public static class Properties {
        /**
         * The first argument of each Property is its cursor column position. readEntity and
         * readKey rely on it, and bind indexes are one higher.
         */
        public static final Property Id = new Property(0, String.class, "id", true, "ID");
        public static final Property DisplayName = new Property(1, String.class, "displayName", false, "DISPLAY_NAME");
        public static final Property RecordingDurationTimeunit = new Property(2, String.class, "recordingDurationTimeunit", false, "RECORDING_DURATION_TIMEUNIT");
        public static final Property Interval = new Property(3, String.class, "interval", false, "INTERVAL");
        /**
         * A boolean property that the table holds as INTEGER 1 or 0; readEntity treats any
         * non-zero value as true.
         */
        public static final Property Recommended = new Property(4, boolean.class, "recommended", false, "RECOMMENDED");
        public static final Property Amount = new Property(5, double.class, "amount", false, "AMOUNT");
        public static final Property Prompt = new Property(6, String.class, "prompt", false, "PROMPT");
        public static final Property RecordingDuration = new Property(7, int.class, "recordingDuration", false, "RECORDING_DURATION");
        public static final Property SimilarPlanId = new Property(8, String.class, "similarPlanId", false, "SIMILAR_PLAN_ID");
        public static final Property DisplayDetails = new Property(9, boolean.class, "displayDetails", false, "DISPLAY_DETAILS");
        public static final Property CameraLimit = new Property(10, int.class, "cameraLimit", false, "CAMERA_LIMIT");
        public static final Property DownloadLimit = new Property(11, int.class, "downloadLimit", false, "DOWNLOAD_LIMIT");
        public static final Property SaveLimit = new Property(12, int.class, "saveLimit", false, "SAVE_LIMIT");
    }


    public RecordingPlanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Like the one-argument constructor, but also passes the DaoSession on to AbstractDao.
     */
    public RecordingPlanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS", so running it
        // on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL, so a plan needs a non-null id to be stored; an empty
        // string is accepted. The columns for primitive fields (boolean, double, int) are NOT
        // NULL, which is why readEntity reads them without an isNull check. The five other TEXT
        // columns may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"RECORDING_PLAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"DISPLAY_NAME\" TEXT," + // 1: displayName
                "\"RECORDING_DURATION_TIMEUNIT\" TEXT," + // 2: recordingDurationTimeunit
                "\"INTERVAL\" TEXT," + // 3: interval
                "\"RECOMMENDED\" INTEGER NOT NULL ," + // 4: recommended
                "\"AMOUNT\" REAL NOT NULL ," + // 5: amount
                "\"PROMPT\" TEXT," + // 6: prompt
                "\"RECORDING_DURATION\" INTEGER NOT NULL ," + // 7: recordingDuration
                "\"SIMILAR_PLAN_ID\" TEXT," + // 8: similarPlanId
                "\"DISPLAY_DETAILS\" INTEGER NOT NULL ," + // 9: displayDetails
                "\"CAMERA_LIMIT\" INTEGER NOT NULL ," + // 10: cameraLimit
                "\"DOWNLOAD_LIMIT\" INTEGER NOT NULL ," + // 11: downloadLimit
                "\"SAVE_LIMIT\" INTEGER NOT NULL);"); // 12: saveLimit
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this runs DROP TABLE IF EXISTS "RECORDING_PLAN", which does nothing
        // on a missing table; with false, SQLite reports an error when the table is absent.
        String sql = MiscUtil.newBuilder("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"RECORDING_PLAN\"").toString();
        db.execSQL(sql);
    }

    @Override
    public String getKey(RecordingPlan entity) {
        // A null entity gives a null key here rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RecordingPlan entity) {
        // Unlike getKey, this needs a non-null entity. Only a null id counts as keyless, so a plan
        // with the empty id "" has a key, and greenDAO's save() updates it rather than inserting
        // it.
        return entity.getId() != null;
    }

    /**
     * The key is the id itself, so the SQLite row id is ignored.
     */
    @Override
    public final String updateKeyAfterInsert(RecordingPlan entity, long rowId) {
        // The plan object is not modified after an insert, since its key already exists before the
        // row does.
        return entity.getId();
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this table's columns begin, 0 when the query selects
        // only this table; with offset 13 the id is read from column 13. SQL NULL gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public RecordingPlan readEntity(Cursor cursor, int offset) {
        // Values are passed in column order, matching the order of RecordingPlan's
        // thirteen-argument constructor. Each string column maps SQL NULL to null, while the NOT
        // NULL numeric and boolean columns are read directly.
        RecordingPlan entity = new RecordingPlan( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // displayName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // recordingDurationTimeunit
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // interval
            cursor.getShort(offset + 4) != 0, // recommended
            cursor.getDouble(offset + 5), // amount
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // prompt
            cursor.getInt(offset + 7), // recordingDuration
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // similarPlanId
            cursor.getShort(offset + 9) != 0, // displayDetails
            cursor.getInt(offset + 10), // cameraLimit
            cursor.getInt(offset + 11), // downloadLimit
            cursor.getInt(offset + 12) // saveLimit
        );
        return entity;
    }

    /**
     * Fills an existing plan instead of creating one, setting all thirteen fields, the id
     * included, from the same offsets that the constructor-based readEntity uses.
     */
    @Override
    public void readEntity(Cursor cursor, RecordingPlan entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDisplayName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRecordingDurationTimeunit(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setInterval(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // getShort(...) != 0 turns the stored 1 or 0 back into a boolean; any non-zero integer
        // reads as true.
        entity.setRecommended(cursor.getShort(offset + 4) != 0);
        entity.setAmount(cursor.getDouble(offset + 5));
        entity.setPrompt(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRecordingDuration(cursor.getInt(offset + 7));
        entity.setSimilarPlanId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDisplayDetails(cursor.getShort(offset + 9) != 0);
        entity.setCameraLimit(cursor.getInt(offset + 10));
        entity.setDownloadLimit(cursor.getInt(offset + 11));
        entity.setSaveLimit(cursor.getInt(offset + 12));
    }

    /**
     * Bind positions are 1-based, so they are each property's column index plus one. clearBindings
     * makes a skipped null bind as NULL instead of keeping the value from the previous entity.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, RecordingPlan entity) {
        stmt.clearBindings();
 
        // A null id leaves position 1 NULL, which the NOT NULL primary key column does not accept,
        // so a plan needs an id before it is inserted or updated.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(2, displayName);
        }
 
        String recordingDurationTimeunit = entity.getRecordingDurationTimeunit();
        if (recordingDurationTimeunit != null) {
            stmt.bindString(3, recordingDurationTimeunit);
        }
 
        String interval = entity.getInterval();
        if (interval != null) {
            stmt.bindString(4, interval);
        }
        // Booleans bind as 1L or 0L, the values that readEntity's getShort(...) != 0 reads back.
        stmt.bindLong(5, entity.getRecommended() ? 1L: 0L);
        // Position 6 is AMOUNT, property index 5; the double goes into the REAL column unchanged.
        stmt.bindDouble(6, entity.getAmount());
 
        String prompt = entity.getPrompt();
        if (prompt != null) {
            stmt.bindString(7, prompt);
        }
        // int fields are widened to long for bindLong; for example, a recordingDuration of 30
        // binds as 30L.
        stmt.bindLong(8, entity.getRecordingDuration());
 
        String similarPlanId = entity.getSimilarPlanId();
        if (similarPlanId != null) {
            stmt.bindString(9, similarPlanId);
        }
        stmt.bindLong(10, entity.getDisplayDetails() ? 1L: 0L);
        stmt.bindLong(11, entity.getCameraLimit());
        stmt.bindLong(12, entity.getDownloadLimit());
        // Position 13 is SAVE_LIMIT, column index 12, the last of the thirteen columns.
        stmt.bindLong(13, entity.getSaveLimit());
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a plain Android SQLiteStatement.
     * Both bodies must change together, or rows written through one path will differ from rows
     * written through the other.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, RecordingPlan entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(2, displayName);
        }
 
        String recordingDurationTimeunit = entity.getRecordingDurationTimeunit();
        if (recordingDurationTimeunit != null) {
            stmt.bindString(3, recordingDurationTimeunit);
        }
 
        String interval = entity.getInterval();
        if (interval != null) {
            stmt.bindString(4, interval);
        }
        stmt.bindLong(5, entity.getRecommended() ? 1L: 0L);
        stmt.bindDouble(6, entity.getAmount());
 
        String prompt = entity.getPrompt();
        if (prompt != null) {
            stmt.bindString(7, prompt);
        }
        stmt.bindLong(8, entity.getRecordingDuration());
 
        String similarPlanId = entity.getSimilarPlanId();
        if (similarPlanId != null) {
            stmt.bindString(9, similarPlanId);
        }
        stmt.bindLong(10, entity.getDisplayDetails() ? 1L: 0L);
        stmt.bindLong(11, entity.getCameraLimit());
        stmt.bindLong(12, entity.getDownloadLimit());
        stmt.bindLong(13, entity.getSaveLimit());
    }

    /**
     * Returning true marks the plan's fields as settable, which the in-place readEntity relies on.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
