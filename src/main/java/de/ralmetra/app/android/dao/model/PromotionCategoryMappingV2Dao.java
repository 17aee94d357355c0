/*
 * Maps rows of a join table, each linking one category id to one promotion id, onto
 * PromotionCategoryMappingV2 objects through greenDAO's AbstractDao. One column order (0
 * categoryId, 1 id as key, 2 promotionId) is shared by createTable, bindValues, readKey and
 * readEntity. Statement parameters are therefore numbered one above each property ordinal. Besides
 * plain CRUD, it lazily builds a cached query listing the mappings of one promotion. It also
 * builds a "deep" select that left-joins the category and promotion tables, so one cursor row
 * fills a mapping and both related objects. The deep loaders read daoSession, which only the
 * two-argument constructor sets.
 */
package de.ralmetra.app.android.dao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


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
 * DAO for table {@link PromotionCategoryMappingV2}.
 */
public class PromotionCategoryMappingV2Dao extends AbstractDao<PromotionCategoryMappingV2, Long> {

    public static final String TABLENAME = "PROMOTION_CATEGORY_MAPPING_V2";

    /**
     * Properties of entity PromotionCategoryMappingV2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals must match the column order in createTable and the cursor offsets in
         * readEntity; the true flag marks Id as the primary key stored in "_id".
         */
        public final static Property CategoryId = new Property(0, long.class, "categoryId", false, "CATEGORY_ID");
        public final static Property Id = new Property(1, Long.class, "id", true, "_id");
        public final static Property PromotionId = new Property(2, long.class, "promotionId", false, "PROMOTION_ID");
    }

    /**
     * Stays null with the one-argument constructor, yet getSelectDeep and loadCurrentDeep call
     * methods on it.
     */
    private DaoSession daoSession;

    /**
     * Built once on first use and then shared; each call works on a per-thread copy.
     */
    private Query<PromotionCategoryMappingV2> promotionV2_MappingListQuery;
    /**
     * Cached SQL prefix for every deep query, built on first call to getSelectDeep.
     */
    private String selectDeep;

    public PromotionCategoryMappingV2Dao(DaoConfig config) {
        super(config);
    }
    
    public PromotionCategoryMappingV2Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so a second call
        // on an existing table is a no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PROMOTION_CATEGORY_MAPPING_V2\" (" + //
                "\"CATEGORY_ID\" INTEGER NOT NULL ," + // 0: categoryId
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 1: id
                "\"PROMOTION_ID\" INTEGER NOT NULL );"); // 2: promotionId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL(new StringBuilder("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"PROMOTION_CATEGORY_MAPPING_V2\"").toString());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PromotionCategoryMappingV2 entity) {
        // Statements are reused, so clearing first stops an id bound for an earlier entity from
        // leaking into this one; a null id leaves parameter 2 NULL and SQLite then assigns the
        // autoincrement key.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCategoryId());
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
        stmt.bindLong(3, entity.getPromotionId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PromotionCategoryMappingV2 entity) {
        // Same binding as the DatabaseStatement overload, for the platform statement type; both
        // must change together.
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
        // Hands the session to the entity after the base class has registered it.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the second column, so it is read at offset + 1; a NULL column yields a null
        // key.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public PromotionCategoryMappingV2 readEntity(Cursor cursor, int offset) {
        // The offset lets this read a slice of a wider row, as loadCurrentDeep does with joined
        // columns.
        PromotionCategoryMappingV2 entity = new PromotionCategoryMappingV2( //
            cursor.getLong(offset + 0), // categoryId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.getLong(offset + 2) // promotionId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PromotionCategoryMappingV2 entity, int offset) {
        entity.setCategoryId(cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPromotionId(cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PromotionCategoryMappingV2 entity, long rowId) {
        // Copies the row id SQLite generated into the entity, so an entity inserted without an id
        // comes back with its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PromotionCategoryMappingV2 entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PromotionCategoryMappingV2 entity) {
        // Unlike getKey, this dereferences entity directly, so a null argument throws
        // NullPointerException.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "promotionV2_MappingList" to-many relationship of PromotionV2. */
    public List<PromotionCategoryMappingV2> _queryPromotionV2_MappingList(long promotionId) {
        // The lock guards only the one-time build of the shared query, not its execution.
        synchronized (this) {
            if (promotionV2_MappingListQuery == null) {
                QueryBuilder<PromotionCategoryMappingV2> queryBuilder = queryBuilder();
                // eq(null) creates placeholder parameter 0, which setParameter fills with the real
                // promotion id on each call.
                queryBuilder.where(Properties.PromotionId.eq(null));
                promotionV2_MappingListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own instance, so setParameter here cannot change
        // a parameter another thread is using.
        Query<PromotionCategoryMappingV2> query = promotionV2_MappingListQuery.forCurrentThread();
        query.setParameter(0, promotionId);
        return query.list();
    }

    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Columns come in the order T, T0, T1, and loadCurrentDeep relies on it: this table
            // has 3 columns and the category table 7, so category columns start at offset 3 and
            // promotion columns at 10.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getPromotionCategoryV2Dao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getPromotionV2Dao().getAllColumns());
            builder.append(" FROM PROMOTION_CATEGORY_MAPPING_V2 T");
            // LEFT JOIN keeps the mapping row even when no category or promotion matches; the
            // joined columns then come back NULL.
            builder.append(" LEFT JOIN PROMOTION_CATEGORY_V2 T0 ON T.\"CATEGORY_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN PROMOTION_V2 T1 ON T.\"PROMOTION_ID\"=T1.\"_id\"");
            // The trailing space lets callers append "WHERE ..." directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected PromotionCategoryMappingV2 loadCurrentDeep(Cursor cursor, boolean lock) {
        PromotionCategoryMappingV2 entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        // A null result leaves the entity's existing category relation untouched.
        PromotionCategoryV2 category = loadCurrentOther(daoSession.getPromotionCategoryV2Dao(), cursor, offset);
         if(category != null) {
            entity.setCategory(category);
        }

        // Skips past the category columns to where the promotion columns begin.
        offset += daoSession.getPromotionCategoryV2Dao().getAllColumns().length;
        PromotionV2 promotion = loadCurrentOther(daoSession.getPromotionV2Dao(), cursor, offset);
         if(promotion != null) {
            entity.setPromotion(promotion);
        }

        return entity;    
    }
    
    public PromotionCategoryMappingV2 loadDeep(Long key) {
        // The WHERE clause built below assumes exactly one primary-key column.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends a T."_id"=? condition; the key is passed as its string form in keyArray.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null; more than one row gives an exception, since a key lookup must be
            // unique.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock true because no outer identity-scope lock is held here, unlike in
            // loadAllDeepFromCursor.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new PromotionCategoryMappingV2 objects. */
    public List<PromotionCategoryMappingV2> loadAllDeepFromCursor(Cursor cursor) {
        // Sizes the list to the row count up front, so it never has to grow.
        int count = cursor.getCount();
        List<PromotionCategoryMappingV2> list = new ArrayList<PromotionCategoryMappingV2>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope stays locked for the whole loop, which is why each row is loaded
            // with lock false; reserveRoom prepares space for count entries.
            if (identityScope != null) {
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
        // where is appended verbatim after the select, so it must begin with its own keyword, e.g.
        // queryDeep("WHERE T.\"PROMOTION_ID\"=?", "5") lists the mappings of promotion 5 with
        // their category and promotion filled in.
        Cursor cursor = db.rawQuery(new StringBuilder().append(getSelectDeep()).append(where).toString(), selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 

}
