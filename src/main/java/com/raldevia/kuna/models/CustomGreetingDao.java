/*
 * Maps CustomGreeting objects to rows of the CUSTOM_GREETING table for greenDAO, with a unique
 * index on slot and owner. The column order is shared by createTable, the Properties ordinals, the
 * 1-based bindings in bindValues and the 0-based cursor offsets in readEntity, so a column change
 * must be made in all four. greenDAO binds values for insert and update, writes the new row id
 * back through updateKeyAfterInsert, and rebuilds entities from cursors with readEntity.
 */
package com.raldevia.kuna.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;

public class CustomGreetingDao extends AbstractDao<CustomGreeting, Long> {

    public static final String TABLENAME = "CUSTOM_GREETING";

    public CustomGreetingDao(DaoConfig config) {
        super(config);
    }

    public CustomGreetingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CustomGreeting entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSlot());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindString(4, updatedAt);
        }

        String uniqueFileId = entity.getUniqueFileId();
        if (uniqueFileId != null) {
            stmt.bindString(5, uniqueFileId);
        }
        stmt.bindLong(6, entity.getAudioMessageId());

        String owner = entity.getOwner();
        if(owner != null) {
            stmt.bindString(7, owner);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CustomGreeting entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSlot());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindString(4, updatedAt);
        }

        String uniqueFileId = entity.getUniqueFileId();
        if (uniqueFileId != null) {
            stmt.bindString(5, uniqueFileId);
        }

        stmt.bindLong(6, entity.getAudioMessageId());

        String owner = entity.getOwner();
        if(owner != null) {
            stmt.bindString(7, owner);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CustomGreeting readEntity(Cursor cursor, int offset) {
        CustomGreeting entity = new CustomGreeting(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.getInt(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.getInt(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6)
        );

        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CustomGreeting entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSlot(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpdatedAt(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUniqueFileId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAudioMessageId(cursor.getInt(offset + 5));
        entity.setOwner(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    public final Long updateKeyAfterInsert(CustomGreeting entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CustomGreeting entity) {
        if (entity != null) {
            return entity.getId();
        }
        return null;
    }

    @Override
    public boolean hasKey(CustomGreeting entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Ordinals follow the createTable column order. The properties are used to build queries such
     * as where(Properties.Owner.eq(owner)).
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Slot = new Property(1, int.class, "slot", false, "SLOT");
        public static final Property Name = new Property(2, String.class, "name", false, "NAME");
        public static final Property UpdatedAt = new Property(3, String.class, "updatedAt", false, "UPDATED_AT");
        public static final Property UniqueFileId = new Property(4, String.class, "uniqueFileId", false, "UNIQUE_FILE_ID");
        public static final Property AudioMessageId = new Property(5, int.class, "audioMessageId", false, "AUDIO_MESSAGE_ID");
        public static final Property Owner = new Property(6, String.class, "owner", false, "OWNER");
    }

    /**
     * AUTOINCREMENT keeps SQLite from handing out a deleted row's id again. The IF NOT EXISTS
     * prefix applies to the index too, so with ifNotExists true neither statement fails on an
     * existing database. The unique index rejects a second row with the same slot and owner. Since
     * SQLite treats NULLs as distinct in unique indexes, rows with a null owner can repeat a slot.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOM_GREETING\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SLOT\" INTEGER NOT NULL ," + // 1: slot
                "\"NAME\" TEXT," + // 2: name
                "\"UPDATED_AT\" TEXT," + // 3: updatedAt
                "\"UNIQUE_FILE_ID\" TEXT," + // 4: uniqueFileId
                "\"AUDIO_MESSAGE_ID\" INTEGER NOT NULL ," + //5: audioMessageId
                "\"OWNER\" TEXT);"); // 6: owner
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CUSTOM_GREETING_SLOT_OWNER ON \"CUSTOM_GREETING\"" + " (\"SLOT\" ASC,\"OWNER\" ASC);");
    }

    /**
     * In SQLite, dropping the table also drops its unique index.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOM_GREETING\"";
        db.execSQL(sql);
    }
}
