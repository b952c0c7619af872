/*
 * Maps Companion objects to rows of the COMPANION table for greenDAO. Column positions follow one
 * order shared by createTable, the Properties ordinals, the 1-based statement bindings in
 * bindValues and the 0-based cursor offsets in readEntity, so a column change must be made in all
 * four. On insert greenDAO calls bindValues, then updateKeyAfterInsert writes the new row id back
 * into the entity. On load it calls readKey and readEntity.
 */
package com.raldevia.kuna.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;

public class CompanionDao extends AbstractDao<Companion, Long> {

    public static final String TABLENAME = "COMPANION";

    /**
     * With ifNotExists true, a database that already has the table is left untouched. _id is an
     * INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases SQLite's rowid, and the id of a
     * deleted highest row can be given out again.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMPANION\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"UUID\" TEXT," + // 1: uuid
                "\"UUID_HASH\" INTEGER NOT NULL ," + // 2: uuidHash
                "\"NAME\" TEXT," + // 3: name
                "\"MESH_ID\" INTEGER NOT NULL ," + // 4: meshId
                "\"MESH_GROUP_ID\" INTEGER NOT NULL ," + // 5: meshGroupId
                "\"CAMERA\" TEXT);"); // 6: camera
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMPANION\"";
        db.execSQL(sql);
    }

    public CompanionDao(DaoConfig config) {
        super(config);
    }

    public CompanionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Companion entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if(id != null) {
            stmt.bindLong(1, id);
        }

        String uuid = entity.getUuid();
        if(uuid != null) {
            stmt.bindString(2, uuid);
        }
        stmt.bindLong(3, entity.getUuidHash());

        String name = entity.getName();
        if(name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getMeshId());
        stmt.bindLong(6, entity.getMeshGroupId());

        String camera = entity.getCamera();
        if(camera != null) {
            stmt.bindString(7, camera);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Companion entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if(id != null) {
            stmt.bindLong(1, id);
        }

        String uuid = entity.getUuid();
        if(uuid != null) {
            stmt.bindString(2, uuid);
        }
        stmt.bindLong(3, entity.getUuidHash());

        String name = entity.getName();
        if(name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getMeshId());
        stmt.bindLong(6, entity.getMeshGroupId());

        String camera = entity.getCamera();
        if(camera != null) {
            stmt.bindString(7, camera);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Companion readEntity(Cursor cursor, int offset) {
        Companion entity = new Companion(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.getInt(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.getInt(offset + 4),
                cursor.getInt(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));

        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Companion entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUuidHash(cursor.getInt(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMeshId(cursor.getInt(offset + 4));
        entity.setMeshGroupId(cursor.getInt(offset + 5));
        entity.setCamera(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    public final Long updateKeyAfterInsert(Companion entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Companion entity) {
        if(entity != null) {
            return entity.getId();
        }
        return null;
    }

    @Override
    public boolean hasKey(Companion entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Each Property gives the ordinal, Java type, field name, primary-key flag and column name.
     * The properties are used to build queries such as
     * queryBuilder().where(Properties.Uuid.eq(uuid)), and their ordinals must match the
     * createTable column order.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Uuid = new Property(1, String.class, "uuid", false, "UUID");
        public static final Property UuidHash = new Property(2, int.class, "uuidHash", false, "UUID_HASH");
        public static final Property Name = new Property(3, String.class, "name", false, "NAME");
        public static final Property MeshId = new Property(4, int.class, "meshId", false, "MESH_ID");
        public static final Property MeshGroupId = new Property(5, int.class, "meshGroupId", false, "MESH_GROUP_ID");
        public static final Property Camera = new Property(6, String.class, "camera", false, "CAMERA");
    }

}
