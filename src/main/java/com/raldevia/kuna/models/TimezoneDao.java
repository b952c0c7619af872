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
 * Object relational mapping for table "TIMEZONE".
*/
public class TimezoneDao extends AbstractDao<Timezone, Long> {

    /**
     * Table name. It must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "TIMEZONE";

    /**
     * Properties of entity Timezone.
    */
    public static class Properties {
        /**
         * The first argument of each Property is its cursor column position. readEntity and
         * readKey rely on it, and bind indexes are one higher.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
    }


    public TimezoneDao(DaoConfig config) {
        super(config);
    }
    
    public TimezoneDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY is the SQLite rowid alias, so inserting with a null id makes
        // SQLite pick the key. NAME may be null.
        db.execSQL("CREATE TABLE " + constraint + "\"TIMEZONE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT);"); // 1: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = MiscUtil.newBuilder("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"TIMEZONE\"").toString();
        db.execSQL(sql);
    }

    @Override
    public Long getKey(Timezone entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Throws on a null entity, unlike getKey.
     */
    @Override
    public boolean hasKey(Timezone entity) {
        return entity.getId() != null;
    }

    /**
     * Copies the SQLite row id into the entity so later updates and deletes can address the row.
     */
    @Override
    public final Long updateKeyAfterInsert(Timezone entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Timezone readEntity(Cursor cursor, int offset) {
        // Reads from offset, so the same code works when the row holds other tables' columns too.
        Timezone entity = new Timezone( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Timezone entity, int offset) {
        // Refills an existing entity. It must read the same positions as the constructor version.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    /**
     * Bind positions are 1-based, so they are each property's column index plus one. clearBindings
     * makes a skipped null bind as NULL instead of keeping the value from the previous entity.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Timezone entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When id is null, position 1 stays NULL and SQLite assigns a new rowid on insert.
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    /**
     * Same binding as the DatabaseStatement version. Both must change together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Timezone entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // The null-id rule is the same as in the DatabaseStatement version.
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Rows can be updated in place, addressed by _id.
        return true;
    }

}
