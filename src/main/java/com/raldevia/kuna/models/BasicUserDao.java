/*
 * Maps BasicUser entities to and from the BASIC_USER SQLite table through greenDAO's AbstractDao,
 * keyed by the email string rather than a numeric id. The column order email, id, url, firstName,
 * lastName, updatedAt is fixed by the Properties ordinals, and createTable, the cursor offsets in
 * readKey and readEntity, and the 1-based parameter indexes in bindValues all follow that order,
 * so a column change must touch each of them. Reading walks cursor columns from a caller-given
 * offset and turns SQL NULL into Java null. Writing clears the statement and binds only the
 * non-null fields, so missing fields are stored as NULL. Because the key is natural, the SQLite
 * row id returned by an insert is never stored.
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
 * DAO for table "BASIC_USER".
*/
public class BasicUserDao extends AbstractDao<BasicUser, String> {

    /**
     * Must match the quoted table name used in the create and drop SQL below.
     */
    public static final String TABLENAME = "BASIC_USER";

    /**
     * Properties of entity BasicUser.
    */
    public static class Properties {
        /**
         * The fourth argument marks Email as the primary key; ordinal 0 means cursor column
         * offset+0 and bind index 1.
         */
        public final static Property Email = new Property(0, String.class, "email", true, "EMAIL");
        /**
         * Despite its name, Id is an ordinary nullable INTEGER column and not the key.
         */
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property FirstName = new Property(3, String.class, "firstName", false, "FIRST_NAME");
        public final static Property LastName = new Property(4, String.class, "lastName", false, "LAST_NAME");
        public final static Property UpdatedAt = new Property(5, String.class, "updatedAt", false, "UPDATED_AT");
    }

    

    public BasicUserDao(DaoConfig config) {
        super(config);
    }
    
    public BasicUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the prefix makes a repeat call a no-op instead of an error when
        // the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // EMAIL is NOT NULL, so inserting an entity whose email is null fails: bindValues leaves
        // that parameter unbound, which SQLite treats as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BASIC_USER\" (" + //
                "\"EMAIL\" TEXT PRIMARY KEY NOT NULL ," + // 0: email
                "\"ID\" INTEGER," + // 1: id
                "\"URL\" TEXT," + // 2: url
                "\"FIRST_NAME\" TEXT," + // 3: firstName
                "\"LAST_NAME\" TEXT," + // 4: lastName
                "\"UPDATED_AT\" TEXT);"); // 5: updatedAt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS "BASIC_USER"; with false the quoted
        // name follows DROP TABLE directly.
        String sql = MiscUtil.newBuilder("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"BASIC_USER\"").toString();
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public String getKey(BasicUser entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getEmail();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BasicUser entity) {
        // Expects a non-null entity; an entity whose email is null reports no key.
        return entity.getEmail() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the email text in the first column of the row slice.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BasicUser readEntity(Cursor cursor, int offset) {
        // Arguments are columns offset+0 to offset+5 in property order; only ID is read with
        // getLong, and every column is null-checked first, so a NULL never becomes 0 or an empty
        // string.
        BasicUser entity = new BasicUser( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // email
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // firstName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lastName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // updatedAt
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BasicUser entity, int offset) {
        // Refreshes an existing instance in place with the same column mapping, instead of
        // allocating a new entity.
        entity.setEmail(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFirstName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLastName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUpdatedAt(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(BasicUser entity, long rowId) {
        // The email is already the key, so the rowId is ignored and the entity is not changed.
        return entity.getEmail();
    }
    
    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, BasicUser entity) {
        // The statement may be reused across rows, so earlier values are cleared first; without
        // this a null field would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(1, email);
        }
     
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are the property ordinal plus one, so Id (ordinal 1) binds to parameter
            // 2.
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
     
        String updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindString(6, updatedAt);
        }
    }
    
    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, BasicUser entity) {
        // Same binding as the DatabaseStatement overload, for the platform statement type. Keep both in
        // step when columns change.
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
     
        String updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindString(6, updatedAt);
        }
    }
    
}
