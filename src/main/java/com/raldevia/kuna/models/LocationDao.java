/*
 * Maps Location entities to rows of the LOCATION table through greenDAO. createTable and dropTable
 * manage the schema, the two bindValues overloads copy an entity into an insert or update
 * statement, and the readEntity methods rebuild one from a cursor row. The double-array
 * coordinates never reach SQLite as numbers: a shared CoordinatesConverter turns them into a TEXT
 * value on the way in and parses that text on the way out. The row id is the key, and it is filled
 * in after an insert.
 */
package com.raldevia.kuna.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.CoordinatesConverter;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import unnamed.MiscUtil;

/**
 * DAO for the LOCATION table. Column order is id, type, coordinates, and the Property ordinals,
 * the SQL columns, the bind indexes and the cursor offsets must all keep that same order.
 */
public class LocationDao extends AbstractDao<Location, Long> {

    public static final String TABLENAME = "LOCATION";
    /**
     * Every bind and read path uses this one converter, so the text that bindValues writes has the
     * same format that readEntity parses.
     */
    private final CoordinatesConverter coordinatesConverter = new CoordinatesConverter();

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Type = new Property(1, String.class, "type", false, "TYPE");
        public static final Property Coordinates = new Property(2, String.class, "coordinates", false,
                "COORDINATES");
    }


    public LocationDao(DaoConfig config) {
        super(config);
    }

    public LocationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "LOCATION" (...), so
        // calling it against an existing schema does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOCATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" TEXT," + // 1: type
                "\"COORDINATES\" TEXT);"); // 2: coordinates
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = MiscUtil.newBuilder("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"LOCATION\"").toString();
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Location entity) {
        // Statements are reused across entities, and null fields below are skipped rather than
        // bound. Without this clear, a skipped slot would keep the previous entity's value instead
        // of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 as NULL, which lets the AUTOINCREMENT primary key assign a new
        // row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }

        double[] coordinates = entity.getCoordinates();
        if (coordinates != null) {
            stmt.bindString(3, coordinatesConverter.convertToDatabaseValue(coordinates));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Location entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }

        double[] coordinates = entity.getCoordinates();
        if (coordinates != null) {
            stmt.bindString(3, coordinatesConverter.convertToDatabaseValue(coordinates));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset + 0 is the id column. A NULL there becomes a null key instead of being read as a
        // number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Location readEntity(Cursor cursor, int offset) {
        Location entity = new Location( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
                cursor.isNull(offset + 2) ? null : coordinatesConverter.convertToEntityProperty(cursor.getString(offset + 2)) // coordinates
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Location entity, int offset) {
        // Overwrites every field of an existing entity from the row, and sets a field to null
        // wherever its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCoordinates(cursor.isNull(offset + 2) ? null : coordinatesConverter.convertToEntityProperty(cursor.getString(offset + 2)));
    }

    @Override
    public final Long updateKeyAfterInsert(Location entity, long rowId) {
        // Writes the row id that SQLite assigned back into the entity, so an entity inserted with
        // a null id carries it afterwards, e.g. 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Location entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Location entity) {
        // Unlike getKey, this method needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
