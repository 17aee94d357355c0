/*
 * Maps PromotionCategoryV2 entities to rows of the PROMOTION_CATEGORY_V2 SQLite table for
 * greenDAO. The static createTable and dropTable build the schema statements. The two bindValues
 * overloads write an entity's fields into a prepared statement, and the readEntity overloads and
 * readKey turn a cursor row back into fields. All of them depend on one column order, fixed by the
 * ordinals in Properties: ordinal n is bind index n+1 and cursor column offset+n. After an insert,
 * the row id SQLite assigned is written back into the entity as its key.
 */
package de.ralmetra.app.android.business.dao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrilix.core.db.greendao.StringBuilderFactory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;


public class PromotionCategoryV2Dao extends AbstractDao<PromotionCategoryV2, Long> {

    public static final String TABLENAME = "PROMOTION_CATEGORY_V2";

    public PromotionCategoryV2Dao(DaoConfig config) {
        super(config);
    }

    public PromotionCategoryV2Dao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    public static void createTable(Database database, boolean ifNotExists) {
        // Binding and reading both go by position, so the column order here must follow the
        // Properties ordinals. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when
        // no id is bound. The two flag columns are NOT NULL because they are always bound as 1 or
        // 0.
        StringBuilderFactory.executeSql("CREATE TABLE ", ifNotExists ? "IF NOT EXISTS " : "", "\"PROMOTION_CATEGORY_V2\" (\"CURRENT_PAGE\" INTEGER,\"DEFAULT_CATEGORY\" INTEGER NOT NULL ,\"HAS_MORE_ITEMS\" INTEGER NOT NULL ,\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"NAME\" TEXT,\"PRODUCT_COUNT\" INTEGER,\"UUID\" TEXT);", database);
    }

    public static void dropTable(Database database, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes the statement fail instead
        // of being skipped.
        StringBuilderFactory.appendAndExecute(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"PROMOTION_CATEGORY_V2\"", database);
    }


    @Override
    protected final void bindValues(SQLiteStatement sQLiteStatement, PromotionCategoryV2 promotionCategoryV2) {
        // Statements are reused and a null field is left unbound, so this clear is what makes it
        // NULL. Without it, the slot would keep the previous entity's value.
        sQLiteStatement.clearBindings();

        Integer currentPage = promotionCategoryV2.getCurrentPage();
        if (currentPage != null) {
            sQLiteStatement.bindLong(1, currentPage);
        }
        // Booleans are stored as 1 or 0; readEntity turns them back with getShort != 0.
        sQLiteStatement.bindLong(2, promotionCategoryV2.getDefaultCategory() ? 1 : 0);
        sQLiteStatement.bindLong(3, promotionCategoryV2.getHasMoreItems() ? 1 : 0);

        Long id = promotionCategoryV2.getId();
        // A null id leaves index 4 NULL, so on insert SQLite generates the key, which
        // updateKeyAfterInsert then copies into the entity.
        if (id != null) {
            sQLiteStatement.bindLong(4, id);
        }

        String name = promotionCategoryV2.getName();
        if (name != null) {
            sQLiteStatement.bindString(5, name);
        }

        Integer productCount = promotionCategoryV2.getProductCount();
        if (productCount != null) {
            sQLiteStatement.bindLong(6, productCount);
        }

        String uuid = promotionCategoryV2.getUuid();
        if (uuid != null) {
            sQLiteStatement.bindString(7, uuid);
        }
    }


    @Override
    protected final void bindValues(DatabaseStatement databaseStatement, PromotionCategoryV2 promotionCategoryV2) {
        // Same mapping as the SQLiteStatement overload through greenDAO's statement abstraction;
        // both must change together when a column is added or moved.
        databaseStatement.clearBindings();

        Integer currentPage = promotionCategoryV2.getCurrentPage();
        if (currentPage != null) {
            databaseStatement.bindLong(1, currentPage.intValue());
        }
        databaseStatement.bindLong(2, promotionCategoryV2.getDefaultCategory() ? 1 : 0);
        databaseStatement.bindLong(3, promotionCategoryV2.getHasMoreItems() ? 1 : 0);


        Long id = promotionCategoryV2.getId();
        if (id != null) {
            databaseStatement.bindLong(4, id.longValue());
        }

        String name = promotionCategoryV2.getName();
        if (name != null) {
            databaseStatement.bindString(5, name);
        }

        Integer productCount = promotionCategoryV2.getProductCount();
        if (productCount != null) {
            databaseStatement.bindLong(6, productCount.intValue());
        }

        String uuid = promotionCategoryV2.getUuid();
        if (uuid != null) {
            databaseStatement.bindString(7, uuid);
        }
    }


    @Override
    public Long getKey(PromotionCategoryV2 promotionCategoryV2) {
        // A null entity yields a null key instead of an exception.
        if (promotionCategoryV2 != null) {
            return promotionCategoryV2.getId();
        }
        return null;
    }

    @Override
    public boolean hasKey(PromotionCategoryV2 promotionCategoryV2) {
        // An entity whose id is still null counts as not yet stored.
        return promotionCategoryV2.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public PromotionCategoryV2 readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row that starts at offset. Nullable columns are checked
        // with isNull first, so a NULL PRODUCT_COUNT gives productCount null rather than a number.
        return new PromotionCategoryV2(
                cursor.isNull(offset + 0) ? null : Integer.valueOf(cursor.getInt(offset + 0)),
                cursor.getShort(offset + 1) != 0,
                cursor.getShort(offset + 2)  != 0,
                cursor.isNull(offset + 3) ? null : Long.valueOf(cursor.getLong(offset + 3)),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : Integer.valueOf(cursor.getInt(offset + 5)),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6)
        );
    }


    @Override
    public void readEntity(Cursor cursor, PromotionCategoryV2 promotionCategoryV2, int offset) {
        // Overwrites every field of an existing instance, with the same positions and null
        // handling as the constructor path.
        promotionCategoryV2.setCurrentPage(cursor.isNull(offset + 0) ? null : Integer.valueOf(cursor.getInt(offset + 0)));
        promotionCategoryV2.setDefaultCategory(cursor.getShort(offset + 1) != 0);
        promotionCategoryV2.setHasMoreItems(cursor.getShort(offset + 2) != 0);
        promotionCategoryV2.setId(cursor.isNull(offset + 3) ? null : Long.valueOf(cursor.getLong(offset + 3)));
        promotionCategoryV2.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        promotionCategoryV2.setProductCount(cursor.isNull(offset + 5) ? null : Integer.valueOf(cursor.getInt(offset + 5)));
        promotionCategoryV2.setUuid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Id has ordinal 3, so with offset 0 the key is read from the fourth column, _id.
        return cursor.isNull(offset + 3) ? null :  Long.valueOf(cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(PromotionCategoryV2 item, long rowId) {
        // rowId is what SQLite assigned, and _id as INTEGER PRIMARY KEY holds that same value, so
        // entity and row now share the key.
        item.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }


    /**
     * Each entry gives ordinal, Java type, property name, primary-key flag and column name.
     * Boolean.TYPE marks the primitive flags that are never NULL.
     */
    public static class Properties {
        public static final Property CurrentPage = new Property(0, Integer.class, "currentPage", false, "CURRENT_PAGE");
        public static final Property DefaultCategory = new Property(1, Boolean.TYPE, "defaultCategory", false, "DEFAULT_CATEGORY");
        public static final Property HasMoreItems = new Property(2, Boolean.TYPE, "hasMoreItems", false, "HAS_MORE_ITEMS");
        public static final Property Id = new Property(3, Long.class, "id", true, "_id");
        public static final Property Name = new Property(4, String.class, "name", false, "NAME");
        public static final Property ProductCount = new Property(5, Integer.class, "productCount", false, "PRODUCT_COUNT");
        public static final Property Uuid = new Property(6, String.class, "uuid", false, "UUID");
    }

}
