/*
 * Maps CameraMapper entities to the CAMERA_MAPPER SQLite table through greenDAO's AbstractDao,
 * keyed by a Long row id in the _id column. A unique index on ADDRESS allows at most one row per
 * non-null address, so the table maps an address to a serial number. The column order id, address,
 * serialNumber is shared by Properties, the CREATE statement, the cursor offsets and the 1-based
 * bind indexes. After an insert, the row id SQLite assigns is written back into the entity as its
 * key.
 */
package com.raldevia.kuna.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import unnamed.MiscUtil;

/**
 * DAO for table "CAMERA_MAPPER".
*/
public class CameraMapperDao extends AbstractDao<CameraMapper, Long> {

    public static final String TABLENAME = "CAMERA_MAPPER";

    /**
     * Properties of entity CameraMapper.
    */
    public static class Properties {
        /**
         * The primary key, stored in the "_id" column; ordinal 0 means cursor offset+0 and bind
         * index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Address = new Property(1, String.class, "address", false, "ADDRESS");
        public final static Property SerialNumber = new Property(2, String.class, "serialNumber", false, "SERIAL_NUMBER");
    }

    

    public CameraMapperDao(DaoConfig config) {
        super(config);
    }
    
    public CameraMapperDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY aliases SQLite's rowid, so a row inserted with a NULL id gets the
        // next row id automatically.
        db.execSQL("CREATE TABLE " + constraint + "\"CAMERA_MAPPER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ADDRESS\" TEXT," + // 1: address
                "\"SERIAL_NUMBER\" TEXT);"); // 2: serialNumber
        // A second row with the same address fails the unique constraint, while several NULL
        // addresses are allowed. The same IF NOT EXISTS prefix keeps a repeat call from failing
        // here too.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CAMERA_MAPPER_ADDRESS ON \"CAMERA_MAPPER\""
                + " (\"ADDRESS\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = MiscUtil.newBuilder("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"CAMERA_MAPPER\"").toString();
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public Long getKey(CameraMapper entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CameraMapper entity) {
        // Expects a non-null entity; an entity that has not yet been inserted, with a null id,
        // reports no key.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CameraMapper readEntity(Cursor cursor, int offset) {
        CameraMapper entity = new CameraMapper( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // address
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // serialNumber
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CameraMapper entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSerialNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(CameraMapper entity, long rowId) {
        // If the insert returns row id 7, the entity's id becomes 7 and 7 is returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, CameraMapper entity) {
        // The statement may be reused, so old values are cleared; an unbound id stays NULL and
        // lets SQLite assign one.
        stmt.clearBindings();
     
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
     
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }
     
        String serialNumber = entity.getSerialNumber();
        if (serialNumber != null) {
            stmt.bindString(3, serialNumber);
        }
    }
    
    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, CameraMapper entity) {
        // Same binding as the DatabaseStatement overload; keep both in step with the column order.
        stmt.clearBindings();
     
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
     
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }
     
        String serialNumber = entity.getSerialNumber();
        if (serialNumber != null) {
            stmt.bindString(3, serialNumber);
        }
    }
    
}
