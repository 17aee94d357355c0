/*
 * Maps rows of the PROMOTION_CATEGORY_V2 table onto PromotionCategoryV2 objects through greenDAO's
 * AbstractDao. One column order is shared by createTable, bindValues and readEntity: currentPage,
 * defaultCategory, hasMoreItems, id, name, productCount, uuid. Booleans are stored as 0 or 1
 * integers. Nullable fields are left unbound or read back as null when their column is NULL. The
 * key sits in the fourth column, offset 3.
 */
package de.ralmetra.app.android.dao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PROMOTION_CATEGORY_V2".
*/
public class PromotionCategoryV2Dao extends AbstractDao<PromotionCategoryV2, Long> {

    public static final String TABLENAME = "PROMOTION_CATEGORY_V2";

    /**
     * Properties of entity PromotionCategoryV2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 3 for Id means the key is not the first column, so readKey and readEntity both
         * read it at offset + 3.
         */
        public final static Property CurrentPage = new Property(0, Integer.class, "currentPage", false, "CURRENT_PAGE");
        public final static Property DefaultCategory = new Property(1, boolean.class, "defaultCategory", false, "DEFAULT_CATEGORY");
        public final static Property HasMoreItems = new Property(2, boolean.class, "hasMoreItems", false, "HAS_MORE_ITEMS");
        public final static Property Id = new Property(3, Long.class, "id", true, "_id");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property ProductCount = new Property(5, Integer.class, "productCount", false, "PRODUCT_COUNT");
        public final static Property Uuid = new Property(6, String.class, "uuid", false, "UUID");
    }

    public PromotionCategoryV2Dao(DaoConfig config) {
        super(config);
    }
    
    public PromotionCategoryV2Dao(DaoConfig config, DaoSession daoSession) {
        // Unlike the mapping DAO, this one keeps no session reference and attaches nothing to its
        // entities.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Only the booleans are NOT NULL, matching their primitive Java types; _id is
        // autoincrement, so SQLite fills it when it is left unbound.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PROMOTION_CATEGORY_V2\" (" + //
                "\"CURRENT_PAGE\" INTEGER," + // 0: currentPage
                "\"DEFAULT_CATEGORY\" INTEGER NOT NULL ," + // 1: defaultCategory
                "\"HAS_MORE_ITEMS\" INTEGER NOT NULL ," + // 2: hasMoreItems
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 3: id
                "\"NAME\" TEXT," + // 4: name
                "\"PRODUCT_COUNT\" INTEGER," + // 5: productCount
                "\"UUID\" TEXT);"); // 6: uuid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL(new StringBuilder("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"PROMOTION_CATEGORY_V2\"").toString());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PromotionCategoryV2 entity) {
        // Clearing makes every null field stay NULL instead of inheriting a value bound for an
        // earlier entity on this reused statement.
        stmt.clearBindings();
 
        Integer currentPage = entity.getCurrentPage();
        if (currentPage != null) {
            stmt.bindLong(1, currentPage);
        }
        // Booleans are stored as integers: true becomes 1 and false becomes 0.
        stmt.bindLong(2, entity.getDefaultCategory() ? 1L: 0L);
        stmt.bindLong(3, entity.getHasMoreItems() ? 1L: 0L);
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(4, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        Integer productCount = entity.getProductCount();
        if (productCount != null) {
            stmt.bindLong(6, productCount);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(7, uuid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PromotionCategoryV2 entity) {
        // Same binding as the DatabaseStatement overload; both must change together if a column is
        // added or reordered.
        stmt.clearBindings();
 
        Integer currentPage = entity.getCurrentPage();
        if (currentPage != null) {
            stmt.bindLong(1, currentPage);
        }
        stmt.bindLong(2, entity.getDefaultCategory() ? 1L: 0L);
        stmt.bindLong(3, entity.getHasMoreItems() ? 1L: 0L);
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(4, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        Integer productCount = entity.getProductCount();
        if (productCount != null) {
            stmt.bindLong(6, productCount);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(7, uuid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the fourth column of the slice that starts at offset.
        return cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3);
    }    

    /** @inheritdoc */
    @Override
    public PromotionCategoryV2 readEntity(Cursor cursor, int offset) {
        PromotionCategoryV2 entity = new PromotionCategoryV2( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // currentPage
            cursor.getShort(offset + 1) != 0, // defaultCategory
            cursor.getShort(offset + 2) != 0, // hasMoreItems
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // productCount
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // uuid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PromotionCategoryV2 entity, int offset) {
        // Refills an existing instance in place, in the same order and with the same null rules as
        // the constructor-based readEntity.
        entity.setCurrentPage(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setDefaultCategory(cursor.getShort(offset + 1) != 0);
        entity.setHasMoreItems(cursor.getShort(offset + 2) != 0);
        entity.setId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setProductCount(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setUuid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PromotionCategoryV2 entity, long rowId) {
        // The row id returned by the insert becomes the entity's key, so later updates and deletes
        // can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PromotionCategoryV2 entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PromotionCategoryV2 entity) {
        // Dereferences entity, so unlike getKey a null argument throws NullPointerException.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
