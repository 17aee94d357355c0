/*
 * Maps PromotionImage entities, an image URL tied to a promotion id, to rows of PROMOTION_IMAGE.
 * The schema, binding and cursor methods share the positions set in Properties. Here _id comes
 * first, so its bind index is 1 and its cursor column is offset+0. A per-promotion lookup builds
 * one cached query under the DAO's monitor, gives each thread its own copy, sets the promotion id
 * and returns the matching images by ascending _id.
 */
package de.ralmetra.app.android.business.dao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrilix.core.db.greendao.StringBuilderFactory;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;


public class PromotionImageDao extends AbstractDao<PromotionImage, Long> {

    public static final String TABLENAME = "PROMOTION_IMAGE";

    /**
     * Cached once built; creation is guarded by synchronized (this), and each call works on a
     * per-thread copy.
     */
    private Query<PromotionImage> promotionV2_ImagesQuery;


    public PromotionImageDao(DaoConfig config) {
        super(config);
    }

    public PromotionImageDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    public static void createTable(Database database, boolean ifNotExists) {
        // _id is the first column in this table, so its positions differ from those of the content
        // and period tables.
        StringBuilderFactory.executeSql("CREATE TABLE ", ifNotExists ? "IF NOT EXISTS " : "", "\"PROMOTION_IMAGE\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"IMAGE_URL\" TEXT,\"PROMOTION_ID\" INTEGER NOT NULL );", database);
    }

    public static void dropTable(Database database, boolean ifExists) {
        StringBuilderFactory.appendAndExecute(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"PROMOTION_IMAGE\"", database);
    }


    /**
     * Returns every image row for promotionId sorted by row id; an id with no rows yields an empty
     * list.
     */
    public List<PromotionImage> _queryPromotionV2_Images(long promotionId) {
        synchronized (this) {
            if (promotionV2_ImagesQuery == null) {
                QueryBuilder<PromotionImage> quer = queryBuilder();
                // eq(null) only reserves parameter 0; setParameter fills it on each call.
                quer.where(Properties.PromotionId.eq(null));
                // T is the alias greenDAO gives the queried table. Ascending _id returns images in
                // the order their row ids were assigned.
                quer.orderRaw("T.'_id' ASC");
                promotionV2_ImagesQuery = quer.build();
            }
        }
        Query<PromotionImage> query = promotionV2_ImagesQuery.forCurrentThread();
        query.setParameter(0, promotionId);
        return query.list();
    }

    @Override
    protected final void bindValues(SQLiteStatement sQLiteStatement, PromotionImage promotionImage) {
        // Clear first so a null id or URL becomes NULL rather than a value from an earlier bind. A
        // null id lets SQLite generate one on insert.
        sQLiteStatement.clearBindings();

        Long id = promotionImage.getId();
        if (id != null) {
            sQLiteStatement.bindLong(1, id);
        }

        String imageUrl = promotionImage.getImageUrl();
        if (imageUrl != null) {
            sQLiteStatement.bindString(2, imageUrl);
        }
        // Always bound, as PROMOTION_ID is NOT NULL.
        sQLiteStatement.bindLong(3, promotionImage.getPromotionId());
    }


    @Override
    protected final void bindValues(DatabaseStatement databaseStatement, PromotionImage promotionImage) {
        databaseStatement.clearBindings();

        Long id = promotionImage.getId();
        if (id != null) {
            databaseStatement.bindLong(1, id);
        }

        String imageUrl = promotionImage.getImageUrl();
        if (imageUrl != null) {
            databaseStatement.bindString(2, imageUrl);
        }
        databaseStatement.bindLong(3, promotionImage.getPromotionId());
    }


    @Override
    public Long getKey(PromotionImage promotionImage) {
        if (promotionImage != null) {
            return promotionImage.getId();
        }
        return null;
    }

    @Override
    public boolean hasKey(PromotionImage promotionImage) {
        return promotionImage.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public PromotionImage readEntity(Cursor cursor, int offset) {
        // cursor.getLong(offset) reads the same column as offset + 0, the id; the other positions
        // follow Properties.
        return new PromotionImage(
                cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset)),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.getLong(offset + 2)
        );
    }

    @Override
    public void readEntity(Cursor cursor, PromotionImage promotionImage, int offset) {
        promotionImage.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        promotionImage.setImageUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        promotionImage.setPromotionId(cursor.getLong(offset + 2));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from offset+0 because Id has ordinal 0 in this table.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(PromotionImage promotionImage, long rowId) {
        // Stores the SQLite row id as the entity's id; _id is INTEGER PRIMARY KEY and so holds
        // that same value.
        promotionImage.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    /**
     * Ordinal n means bind index n+1 and cursor column offset+n. For example, PromotionId with
     * ordinal 2 binds at 3 and reads at offset+2.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property ImageUrl = new Property(1, String.class, "imageUrl", false, "IMAGE_URL");
        public static final Property PromotionId = new Property(2, Long.TYPE, "promotionId", false, "PROMOTION_ID");
    }
}
