/*
 * Maps PromotionContent objects to rows of the PROMOTION_CONTENT table for the greenDAO base
 * class. The static methods create and drop the table. The bindValues pair writes an entity into a
 * statement, and readKey and readEntity turn a cursor row back into a key or an object. Column
 * positions are shared by the Properties ordinals, the table definition, the bind indices (ordinal
 * plus one) and the cursor offsets, so all four must change together. After an insert,
 * updateKeyAfterInsert stores the new row id on the entity, and the cached query lists the
 * contents of one promotion by PROMOTION_ID.
 */
package de.ralmetra.app.android.dao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "PROMOTION_CONTENT".
 */
public class PromotionContentDao extends AbstractDao<PromotionContent, Long> {

    /**
     * Must match the quoted name in createTable and dropTable, which repeat it as literals instead
     * of using this constant.
     */
    public static final String TABLENAME = "PROMOTION_CONTENT";

    /**
     * Built on first use by _queryPromotionV2_Contents under a lock on this DAO, then reused by
     * every later call.
     */
    private Query<PromotionContent> promotionV2_ContentsQuery;

    /** Properties of entity PromotionContent.*/
    public static class Properties {
        /**
         * The first argument is the column position, and the key sits at position 1, not 0, which
         * is why readKey reads offset + 1.
         */
        public final static Property Headline = new Property(0, String.class, "headline", false, "HEADLINE");
        public final static Property Id = new Property(1, Long.class, "id", true, "_id");
        public final static Property PromotionId = new Property(2, long.class, "promotionId", false, "PROMOTION_ID");
        public final static Property Text = new Property(3, String.class, "text", false, "TEXT");
    }


    public PromotionContentDao(DaoConfig config) {
        super(config);
    }
    
    public PromotionContentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PROMOTION_CONTENT\" (" +
                "\"HEADLINE\" TEXT," + // 0: headline
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 1: id
                "\"PROMOTION_ID\" INTEGER NOT NULL ," + // 2: promotionId
                "\"TEXT\" TEXT);"); // 3: text
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROMOTION_CONTENT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PromotionContent entity) {
        // Clearing first makes every field skipped below go in as SQL NULL instead of a value left
        // from the previous entity.
        stmt.clearBindings();
 
        String headline = entity.getHeadline();
        if (headline != null) {
            stmt.bindString(1, headline);
        }
 
        Long id = entity.getId();
        // A null id leaves the key unbound, so AUTOINCREMENT assigns the next row id on insert.
        if (id != null) {
            stmt.bindLong(2, id);
        }
        // promotionId is primitive and its column is NOT NULL, so it is always bound, and an unset
        // value is stored as 0.
        stmt.bindLong(3, entity.getPromotionId());
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(4, text);
        }
    }

    /**
     * Same bindings as the DatabaseStatement variant, which must be kept in the same order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PromotionContent entity) {
        stmt.clearBindings();
 
        String headline = entity.getHeadline();
        if (headline != null) {
            stmt.bindString(1, headline);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
        stmt.bindLong(3, entity.getPromotionId());
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(4, text);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // For a row whose _id is 7, read at offset 0, this returns 7, and a NULL key column gives
        // null.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public PromotionContent readEntity(Cursor cursor, int offset) {
        PromotionContent entity = new PromotionContent(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // headline
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.getLong(offset + 2), // promotionId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // text
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PromotionContent entity, int offset) {
        entity.setHeadline(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPromotionId(cursor.getLong(offset + 2));
        entity.setText(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PromotionContent entity, long rowId) {
        // rowId is the id SQLite assigned, and writing it back lets later updates and deletes
        // address the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PromotionContent entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PromotionContent entity) {
        // Unlike getKey, this reads entity without a null check, so it needs a non-null object.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "promotionV2_Contents" to-many relationship of PromotionV2. */
    public List<PromotionContent> _queryPromotionV2_Contents(long promotionId) {
        synchronized (this) {
            // eq(null) reserves parameter slot 0, which each call fills below.
            if (promotionV2_ContentsQuery == null) {
                QueryBuilder<PromotionContent> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.PromotionId.eq(null));
                promotionV2_ContentsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting the parameter does not
        // disturb other threads. For promotionId 42, the list holds every row with PROMOTION_ID
        // 42, in no set order.
        Query<PromotionContent> query = promotionV2_ContentsQuery.forCurrentThread();
        query.setParameter(0, promotionId);
        return query.list();
    }

}
