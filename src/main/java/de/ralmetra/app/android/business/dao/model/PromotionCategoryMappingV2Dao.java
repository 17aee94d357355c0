/*
 * Stores links between a category id and a promotion id in PROMOTION_CATEGORY_MAPPING_V2, keyed by
 * its own autoincrement _id, and reads them back either alone or joined with their category and
 * promotion rows. Plain reads and writes follow the AbstractDao pattern, with ordinals 0 to 2
 * bound at indices 1 to 3. The deep loaders build one cached SELECT that left-joins
 * PROMOTION_CATEGORY_V2 and PROMOTION_V2, then split each cursor row by column counts; this needs
 * the DaoSession passed to the two-argument constructor. A cached parameterised query serves the
 * promotion-to-mappings lookup and is copied per thread before each use.
 */
package de.ralmetra.app.android.business.dao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import de.ralmetra.app.android.business.persistence.promotion.PromotionV2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "PROMOTION_CATEGORY_MAPPING_V2".
*/
public class PromotionCategoryMappingV2Dao extends AbstractDao<PromotionCategoryMappingV2, Long> {

    public static final String TABLENAME = "PROMOTION_CATEGORY_MAPPING_V2";

    /** Properties of entity PromotionCategoryMappingV2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property CategoryId = new Property(0, long.class, "categoryId", false, "CATEGORY_ID");
        public final static Property Id = new Property(1, Long.class, "id", true, "_id");
        public final static Property PromotionId = new Property(2, long.class, "promotionId", false, "PROMOTION_ID");
    }

    /**
     * Needed by getSelectDeep and loadCurrentDeep; with the one-argument constructor it stays
     * null, and the deep loaders then fail with NullPointerException.
     */
    private DaoSession daoSession;

    /**
     * Built lazily on first use and then shared; callers never run it directly, only through a
     * per-thread copy.
     */
    private Query<PromotionCategoryMappingV2> promotionV2_MappingListQuery;


    public PromotionCategoryMappingV2Dao(DaoConfig config) {
        super(config);
    }
    
    public PromotionCategoryMappingV2Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CATEGORY_ID and PROMOTION_ID carry no foreign-key constraint, so a mapping can reference
        // a row that does not exist; the deep join then yields null for that side.
        db.execSQL("CREATE TABLE " + constraint + "\"PROMOTION_CATEGORY_MAPPING_V2\" (" +
                "\"CATEGORY_ID\" INTEGER NOT NULL ," + // 0: categoryId
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 1: id
                "\"PROMOTION_ID\" INTEGER NOT NULL );"); // 2: promotionId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROMOTION_CATEGORY_MAPPING_V2\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PromotionCategoryMappingV2 entity) {
        stmt.clearBindings();
        // categoryId and promotionId are primitives and are always bound; id is left NULL when
        // absent so SQLite assigns one on insert.
        stmt.bindLong(1, entity.getCategoryId());
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
        stmt.bindLong(3, entity.getPromotionId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PromotionCategoryMappingV2 entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCategoryId());
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
        stmt.bindLong(3, entity.getPromotionId());
    }

    @Override
    protected final void attachEntity(PromotionCategoryMappingV2 entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long getKey(PromotionCategoryMappingV2 entity) {
        if(entity != null) {
            // Null for a null entity or for one that has not been inserted yet.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(PromotionCategoryMappingV2 entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public PromotionCategoryMappingV2 readEntity(Cursor cursor, int offset) {
        // Columns follow Properties: categoryId at offset, id at offset+1, promotionId at
        // offset+2; only id is checked for NULL, so a missing id stays null rather than becoming
        // 0.
        PromotionCategoryMappingV2 entity = new PromotionCategoryMappingV2(
            cursor.getLong(offset + 0), // categoryId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.getLong(offset + 2) // promotionId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PromotionCategoryMappingV2 entity, int offset) {
        entity.setCategoryId(cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPromotionId(cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PromotionCategoryMappingV2 entity, long rowId) {
        // Writes the assigned row id back so later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }
    
    /** Internal query to resolve the "promotionV2_MappingList" to-many relationship of PromotionV2. */
    public List<PromotionCategoryMappingV2> _queryPromotionV2_MappingList(long promotionId) {
        // The lock only guards building the shared query once; without it, two threads arriving
        // first at the same time could each build one.
        synchronized (this) {
            if (promotionV2_MappingListQuery == null) {
                QueryBuilder<PromotionCategoryMappingV2> queryBuilder = queryBuilder();
                // eq(null) only reserves the parameter slot; the real value is set on each call as
                // parameter 0.
                queryBuilder.where(Properties.PromotionId.eq(null));
                promotionV2_MappingListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy owned by this thread, so setting the parameter here
        // cannot change the value another thread's call uses. For example, promotionId 42 lists
        // every mapping whose PROMOTION_ID is 42.
        Query<PromotionCategoryMappingV2> query = promotionV2_MappingListQuery.forCurrentThread();
        query.setParameter(0, promotionId);
        return query.list();
    }

    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            // Built once and cached; every deep read starts from this string.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getPromotionCategoryV2Dao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getPromotionV2Dao().getAllColumns());
            builder.append(" FROM PROMOTION_CATEGORY_MAPPING_V2 T");
            builder.append(" LEFT JOIN PROMOTION_CATEGORY_V2 T0 ON T.\"CATEGORY_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN PROMOTION_V2 T1 ON T.\"PROMOTION_ID\"=T1.\"_id\"");
            // The trailing space lets callers append a WHERE clause directly, as loadDeep and
            // queryDeep do.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected PromotionCategoryMappingV2 loadCurrentDeep(Cursor cursor, boolean lock) {
        // This row's own three columns come first, so the category's columns start at offset 3 and
        // the promotion's start after the category DAO's column count; this order must match the
        // SELECT list in getSelectDeep.
        PromotionCategoryMappingV2 entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        PromotionCategoryV2 category = loadCurrentOther(daoSession.getPromotionCategoryV2Dao(), cursor, offset);
        // On a LEFT JOIN miss the related columns are NULL, and this check leaves the entity's
        // current reference unchanged.
        if (category != null) {
            entity.setCategory(category);
        }
        offset += daoSession.getPromotionCategoryV2Dao().getAllColumns().length;

        PromotionV2 promotion = loadCurrentOther(daoSession.getPromotionV2Dao(), cursor, offset);
        if (promotion != null) {
            entity.setPromotion(promotion);
        }

        return entity;    
    }
    
    public PromotionCategoryMappingV2 loadDeep(Long key) {
        // The WHERE clause built below binds a single value, so only a one-column key works here.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as a string argument for the placeholder that appendColumnsEqValue
        // writes for _id.
        String[] keysArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keysArray);
        
        try {
            // No row returns null, and more than one row throws IllegalStateException; in each
            // case, including the throw, the finally block closes the cursor.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because this single load is not already inside an identity-scope lock.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new PromotionCategoryMappingV2 objects. */
    public List<PromotionCategoryMappingV2> loadAllDeepFromCursor(Cursor cursor) {
        // The cursor is left open, so the caller must close it, as loadDeepAllAndCloseCursor does.
        int count = cursor.getCount();
        List<PromotionCategoryMappingV2> list = new ArrayList<PromotionCategoryMappingV2>(count);
        
        // An empty cursor returns an empty list without touching the identity scope.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The scope is locked once for the whole batch, with room reserved for count
                // entries, so each row loads with lock false; the finally block unlocks even if a
                // row fails.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<PromotionCategoryMappingV2> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<PromotionCategoryMappingV2> queryDeep(String where, String... selectionArg) {
        // where is appended right after the SELECT's trailing space, so it must start with a
        // keyword such as WHERE and name columns through the aliases T, T0 and T1. For example,
        // "WHERE T.\"PROMOTION_ID\"=?" with selectionArg "42". The cursor is closed after reading.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

}
