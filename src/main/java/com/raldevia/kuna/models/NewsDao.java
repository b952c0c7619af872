/*
 * Stores News items in the NEWS table through greenDAO, with one column each for promoId, the card
 * and content URLs, the custom category and the deleted flag. categoryNames and the JSON maps are
 * not persisted. The DAO has no key (the key type is Void), so every key method returns null or
 * false, and a unique index on PROMO_ID keeps one row per promo. The column order, Property
 * ordinals, bind indexes and cursor offsets all follow the same 0 to 4 sequence.
 */
package com.raldevia.kuna.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import unnamed.MiscUtil;

public class NewsDao extends AbstractDao<News, Void> {

    public static final String TABLENAME = "NEWS";

    /**
     * Ordinals 0 to 4 must match the CREATE TABLE column order and the offsets that readEntity
     * reads.
     */
    public static class Properties {
        public static final Property PromoId = new Property(0, int.class, "promoId", false, "PROMO_ID");
        public static final Property CardUrl = new Property(1, String.class, "cardUrl", false, "CARD_URL");
        public static final Property ContentUrl = new Property(2, String.class, "contentUrl", false, "CONTENT_URL");
        public static final Property CustomCategory = new Property(3, String.class, "customCategory", false, "CUSTOM_CATEGORY");
        public static final Property Deleted = new Property(4, boolean.class, "deleted", false, "DELETED");
    }

    public NewsDao(DaoConfig config) {
        super(config);
    }

    public NewsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS\" (" + //
                "\"PROMO_ID\" INTEGER NOT NULL ," + // 0: promoId
                "\"CARD_URL\" TEXT," + // 1: cardUrl
                "\"CONTENT_URL\" TEXT," + // 2: contentUrl
                "\"CUSTOM_CATEGORY\" TEXT," + // 3: customCategory
                "\"DELETED\" INTEGER NOT NULL );"); // 4: deleted
        // The index uses the same IF NOT EXISTS prefix as the table, so a repeat call skips both.
        // Because it is UNIQUE, inserting a second row with the same promoId fails with a
        // constraint error instead of adding a duplicate.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_NEWS_PROMO_ID ON \"NEWS\"" +
                " (\"PROMO_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = MiscUtil.newBuilder("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"NEWS\"").toString();
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, News entity) {
        // Null strings below are skipped rather than bound, so without this clear a reused
        // statement would still carry the previous item's text.
        stmt.clearBindings();

        // promoId and deleted are primitives and are always bound, which matches their NOT NULL
        // columns.
        stmt.bindLong(1, entity.getPromoId());

        String cardUrl = entity.getCardUrl();
        if (cardUrl != null) {
            stmt.bindString(2, cardUrl);
        }

        String contentUrl = entity.getContentUrl();
        if (contentUrl != null) {
            stmt.bindString(3, contentUrl);
        }

        String customCategory = entity.getCustomCategory();
        if (customCategory != null) {
            stmt.bindString(4, customCategory);
        }
        // Stored as INTEGER 1 or 0; readEntity maps any nonzero value back to true.
        stmt.bindLong(5, entity.getDeleted() ? 1L: 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, News entity) {
        stmt.clearBindings();

        stmt.bindLong(1, entity.getPromoId());

        String cardUrl = entity.getCardUrl();
        if (cardUrl != null) {
            stmt.bindString(2, cardUrl);
        }

        String contentUrl = entity.getContentUrl();
        if (contentUrl != null) {
            stmt.bindString(3, contentUrl);
        }

        String customCategory = entity.getCustomCategory();
        if (customCategory != null) {
            stmt.bindString(4, customCategory);
        }
        stmt.bindLong(5, entity.getDeleted() ? 1L: 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is nothing to read at any offset.
        return null;
    }

    @Override
    public News readEntity(Cursor cursor, int offset) {
        // promoId and deleted are read without an isNull check because their columns are NOT NULL;
        // only the three strings are null-checked.
        News entity = new News( //
                cursor.getInt(offset + 0), // promoId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cardUrl
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // contentUrl
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // customCategory
                cursor.getShort(offset + 4) != 0 // deleted
        );
        return entity;
    }
    
    @Override
    public void readEntity(Cursor cursor, News entity, int offset) {
        entity.setPromoId(cursor.getInt(offset + 0));
        entity.setCardUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContentUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCustomCategory(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDeleted(cursor.getShort(offset + 4) != 0);
     }
    
    @Override
    public final Void updateKeyAfterInsert(News entity, long rowId) {
        return null;
    }
    
    @Override
    public Void getKey(News entity) {
        return null;
    }

    @Override
    public boolean hasKey(News entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
