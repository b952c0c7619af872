/*
 * Maps Subscription objects to rows of one SQLite table for greenDAO's AbstractDao. The Long key
 * lives in an "_id" INTEGER PRIMARY KEY column, so a subscription inserted with a null id gets its
 * number from SQLite, and updateKeyAfterInsert copies that number into the object. The Properties
 * positions, the CREATE TABLE column list, the readEntity offsets and the bind positions share one
 * order and must change together. Values pass between columns and objects through Subscription's
 * ten-argument constructor, its getters and its setters.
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
 * Object relational mapping for table "SUBSCRIPTION".
 * Cameras point at a row through CAMERA.SUBSCRIPTION_ID; CameraJsonParser finds an existing row by
 * stripe id and plan id before inserting.
*/
public class SubscriptionDao extends AbstractDao<Subscription, Long> {

    /**
     * Quoted into the SQL of createTable and dropTable, so a rename must change those strings too.
     */
    public static final String TABLENAME = "SUBSCRIPTION";

    /**
     * Properties of entity Subscription.
    */
    public static class Properties {
        /**
         * The first argument of each Property is its cursor column position. readEntity and
         * readKey rely on it, and bind indexes are one higher.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property StripeId = new Property(1, String.class, "stripeId", false, "STRIPE_ID");
        public static final Property PlanId = new Property(2, String.class, "planId", false, "PLAN_ID");
        public static final Property Quantity = new Property(3, int.class, "quantity", false, "QUANTITY");
        public static final Property Status = new Property(4, String.class, "status", false, "STATUS");
        public static final Property CurrentPeriodStart = new Property(5, String.class, "currentPeriodStart", false, "CURRENT_PERIOD_START");
        public static final Property CurrentPeriodEnd = new Property(6, String.class, "currentPeriodEnd", false, "CURRENT_PERIOD_END");
        public static final Property CreatedAt = new Property(7, String.class, "createdAt", false, "CREATED_AT");
        public static final Property UpdatedAt = new Property(8, String.class, "updatedAt", false, "UPDATED_AT");
        /**
         * A boolean held in an INTEGER column as 1 or 0.
         */
        public static final Property EligibleForSight = new Property(9, boolean.class, "eligibleForSight", false, "ELIGIBLE_FOR_SIGHT");
    }


    public SubscriptionDao(DaoConfig config) {
        super(config);
    }
    
    public SubscriptionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement gains IF NOT EXISTS, so the call does nothing when
        // the table is already present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY makes the column SQLite's rowid. Because it has no NOT NULL,
        // inserting NULL there lets SQLite choose the id, normally one above the largest present:
        // 8 when the highest is 7. QUANTITY and ELIGIBLE_FOR_SIGHT are NOT NULL because they hold
        // primitives; the seven TEXT columns may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SUBSCRIPTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"STRIPE_ID\" TEXT," + // 1: stripeId
                "\"PLAN_ID\" TEXT," + // 2: planId
                "\"QUANTITY\" INTEGER NOT NULL ," + // 3: quantity
                "\"STATUS\" TEXT," + // 4: status
                "\"CURRENT_PERIOD_START\" TEXT," + // 5: currentPeriodStart
                "\"CURRENT_PERIOD_END\" TEXT," + // 6: currentPeriodEnd
                "\"CREATED_AT\" TEXT," + // 7: createdAt
                "\"UPDATED_AT\" TEXT," + // 8: updatedAt
                "\"ELIGIBLE_FOR_SIGHT\" INTEGER NOT NULL);"); // 9: eligibleForSight
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this runs DROP TABLE IF EXISTS "SUBSCRIPTION", which does nothing on
        // a missing table; with false, SQLite reports an error when the table is absent.
        String sql = MiscUtil.newBuilder("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"SUBSCRIPTION\"").toString();
        db.execSQL(sql);
    }

    @Override
    public Long getKey(Subscription entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Subscription entity) {
        // Needs a non-null entity. A null id means the subscription is not yet stored; greenDAO's
        // save() inserts when this returns false and updates when it returns true.
        return entity.getId() != null;
    }

    /**
     * Stores SQLite's new row id in the entity and returns it as the key. For example, an insert
     * with a null id that lands as row 8 leaves getId() returning 8.
     */
    @Override
    public final Long updateKeyAfterInsert(Subscription entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor. SQL NULL gives a null key
        // instead of the 0 that getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Subscription readEntity(Cursor cursor, int offset) {
        // Passes the ten columns, in order, to the ten-argument constructor. Text columns map NULL
        // to null, while quantity and the boolean are read without a NULL check because their
        // columns are NOT NULL.
        Subscription entity = new Subscription( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // stripeId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // planId
            cursor.getInt(offset + 3), // quantity
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // status
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // currentPeriodStart
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // currentPeriodEnd
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // createdAt
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // updatedAt
            cursor.getShort(offset + 9) != 0 // eligibleForSight
        );
        return entity;
    }

    /**
     * Refills an existing Subscription from the same offsets, id included; subscribedCount has no
     * column and keeps its value.
     */
    @Override
    public void readEntity(Cursor cursor, Subscription entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStripeId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPlanId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setQuantity(cursor.getInt(offset + 3));
        entity.setStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCurrentPeriodStart(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCurrentPeriodEnd(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreatedAt(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUpdatedAt(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Any non-zero stored integer reads as true.
        entity.setEligibleForSight(cursor.getShort(offset + 9) != 0);
    }

    /**
     * Bind positions are 1-based, so they are each property's column index plus one. clearBindings
     * makes a skipped null bind as NULL instead of keeping the value from the previous entity.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Subscription entity) {
        stmt.clearBindings();
 
        // A null id leaves position 1 NULL, which on insert lets SQLite assign the rowid as
        // described in createTable.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String stripeId = entity.getStripeId();
        if (stripeId != null) {
            stmt.bindString(2, stripeId);
        }
 
        String planId = entity.getPlanId();
        if (planId != null) {
            stmt.bindString(3, planId);
        }
        // quantity is always bound, widened to long, since its column cannot be NULL.
        stmt.bindLong(4, entity.getQuantity());
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(5, status);
        }
 
        String currentPeriodStart = entity.getCurrentPeriodStart();
        if (currentPeriodStart != null) {
            stmt.bindString(6, currentPeriodStart);
        }
 
        String currentPeriodEnd = entity.getCurrentPeriodEnd();
        if (currentPeriodEnd != null) {
            stmt.bindString(7, currentPeriodEnd);
        }
 
        String createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindString(8, createdAt);
        }
 
        String updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindString(9, updatedAt);
        }
        // Binds 1L or 0L at position 10, ELIGIBLE_FOR_SIGHT, column index 9.
        stmt.bindLong(10, entity.getEligibleForSight() ? 1L: 0L);
    }

    /**
     * Same binding as the DatabaseStatement overload, for a plain Android SQLiteStatement; keep
     * both bodies identical so either path writes the same row.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Subscription entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String stripeId = entity.getStripeId();
        if (stripeId != null) {
            stmt.bindString(2, stripeId);
        }
 
        String planId = entity.getPlanId();
        if (planId != null) {
            stmt.bindString(3, planId);
        }
        stmt.bindLong(4, entity.getQuantity());
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(5, status);
        }
 
        String currentPeriodStart = entity.getCurrentPeriodStart();
        if (currentPeriodStart != null) {
            stmt.bindString(6, currentPeriodStart);
        }
 
        String currentPeriodEnd = entity.getCurrentPeriodEnd();
        if (currentPeriodEnd != null) {
            stmt.bindString(7, currentPeriodEnd);
        }
 
        String createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindString(8, createdAt);
        }
 
        String updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindString(9, updatedAt);
        }
        stmt.bindLong(10, entity.getEligibleForSight() ? 1L: 0L);
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returns true because Subscription has a setter for every column, which the in-place
        // readEntity uses.
        return true;
    }

}
