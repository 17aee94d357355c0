/*
 * Maps PromotionImage objects to rows of the PROMOTION_IMAGE table, following the same steps as
 * the content DAO. Static methods create and drop the table. bindValues writes an entity into a
 * statement, readKey and readEntity read a cursor row back, and updateKeyAfterInsert stores the
 * new row id on the entity. Here the key is the first column, so the Properties ordinals, the
 * cursor offsets and the bind indices minus one all start with _id at 0. The cached query lists
 * the images of one promotion ordered by id.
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
 * DAO for table "PROMOTION_IMAGE".
 */
public class PromotionImageDao extends AbstractDao<PromotionImage, Long> {

    public static final String TABLENAME = "PROMOTION_IMAGE";

    /**
     * Built on first use by _queryPromotionV2_Images under a lock on this DAO, then shared by
     * every later call.
     */
    private Query<PromotionImage> promotionV2_ImagesQuery;

    /** Properties of entity PromotionImage.*/
    public static class Properties {
        /**
         * Ordinal 0 is the key, so readKey reads offset + 0 and the key binds at index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ImageUrl = new Property(1, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property PromotionId = new Property(2, long.class, "promotionId", false, "PROMOTION_ID");
    }


    public PromotionImageDao(DaoConfig config) {
        super(config);
    }
    
    public PromotionImageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PROMOTION_IMAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IMAGE_URL\" TEXT," + // 1: imageUrl
                "\"PROMOTION_ID\" INTEGER NOT NULL );"); // 2: promotionId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROMOTION_IMAGE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PromotionImage entity) {
        // Clearing first makes every field skipped below go in as SQL NULL, not a value from an
        // earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so AUTOINCREMENT picks the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(2, imageUrl);
        }
        // Always bound because the column is NOT NULL and the field is primitive, so an unset
        // value is stored as 0.
        stmt.bindLong(3, entity.getPromotionId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PromotionImage entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(2, imageUrl);
        }
        stmt.bindLong(3, entity.getPromotionId());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // For a row whose _id is 12, read at offset 0, this returns 12, and a NULL column gives
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    /** @inheritdoc */
    @Override
    public PromotionImage readEntity(Cursor cursor, int offset) {
        PromotionImage entity = new PromotionImage(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // imageUrl
            cursor.getLong(offset + 2) // promotionId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PromotionImage entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImageUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPromotionId(cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PromotionImage entity, long rowId) {
        // Writes the SQLite row id back so the object can later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PromotionImage entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PromotionImage entity) {
        // Reads entity without a null check, so callers must pass a non-null object.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "promotionV2_Images" to-many relationship of PromotionV2. */
    public List<PromotionImage> _queryPromotionV2_Images(long promotionId) {
        synchronized (this) {
            // eq(null) reserves parameter slot 0, which each call sets to the promotion id below.
            if (promotionV2_ImagesQuery == null) {
                QueryBuilder<PromotionImage> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.PromotionId.eq(null));
                // T is the alias the query builder gives this table, and ascending ids from
                // AUTOINCREMENT follow insertion order.
                queryBuilder.orderRaw("T.'_id' ASC");
                promotionV2_ImagesQuery = queryBuilder.build();
            }
        }
        // A per-thread copy keeps one thread's parameter from leaking into another's query. For
        // promotionId 42, this returns every image row with PROMOTION_ID 42, lowest _id first.
        Query<PromotionImage> query = promotionV2_ImagesQuery.forCurrentThread();
        query.setParameter(0, promotionId);
        return query.list();
    }

}
