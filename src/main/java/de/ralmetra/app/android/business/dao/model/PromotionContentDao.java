/*
 * Maps PromotionContent entities, each a headline and text tied to a promotion id, to rows of
 * PROMOTION_CONTENT. The schema, binding and cursor methods share the column positions set in
 * Properties. A lookup returns all content rows for one promotion id. It builds its query once,
 * caches it in a field guarded by the DAO's monitor, and sets the id on a per-thread copy of that
 * query.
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


public class PromotionContentDao extends AbstractDao<PromotionContent, Long> {

    public static final String TABLENAME = "PROMOTION_CONTENT";
    /**
     * Built lazily and shared by every thread. Only its creation is synchronized; callers work on
     * per-thread copies, so a parameter set by one thread cannot leak into another.
     */
    private Query<PromotionContent> promotionV2_ContentsQuery;


    public PromotionContentDao(DaoConfig config) {
        super(config);
    }

    public PromotionContentDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    public static void createTable(Database database, boolean ifNotExists) {
        // PROMOTION_ID is NOT NULL and always bound; _id autoincrements when left unbound.
        StringBuilderFactory.executeSql("CREATE TABLE ", ifNotExists ? "IF NOT EXISTS " : "", "\"PROMOTION_CONTENT\" (\"HEADLINE\" TEXT,\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"PROMOTION_ID\" INTEGER NOT NULL ,\"TEXT\" TEXT);", database);
    }

    public static void dropTable(Database database, boolean ifExists) {
        StringBuilderFactory.appendAndExecute(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"PROMOTION_CONTENT\"", database);
    }


    /**
     * Returns rows whose PROMOTION_ID equals promotionId, with no ORDER BY, so order is
     * unspecified. An id with no rows gives an empty list.
     */
    public List<PromotionContent> _queryPromotionV2_Contents(long promotionId) {
        synchronized (this) {
            if (promotionV2_ContentsQuery == null) {
                QueryBuilder<PromotionContent> quer = queryBuilder();
                // The null passed to eq only reserves parameter 0, which setParameter replaces on
                // every call.
                quer.where(Properties.PromotionId.eq(null));
                promotionV2_ContentsQuery = quer.build();
            }
        }
        // forCurrentThread hands back this thread's copy of the cached query, so setting parameter
        // 0 here cannot race with another caller.
        Query<PromotionContent> query = promotionV2_ContentsQuery.forCurrentThread();
        query.setParameter(0, promotionId);
        return query.list();
    }

    @Override
    protected final void bindValues(SQLiteStatement sQLiteStatement, PromotionContent promotionContent) {
        // Clearing is needed because a reused statement keeps old values, and a null headline, id
        // or text is simply not bound.
        sQLiteStatement.clearBindings();

        String headline = promotionContent.getHeadline();
        if (headline != null) {
            sQLiteStatement.bindString(1, headline);
        }

        Long id = promotionContent.getId();
        if (id != null) {
            sQLiteStatement.bindLong(2, id);
        }
        // Bound without a null check, matching the primitive long property type and the NOT NULL
        // column.
        sQLiteStatement.bindLong(3, promotionContent.getPromotionId());

        String text = promotionContent.getText();
        if (text != null) {
            sQLiteStatement.bindString(4, text);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement databaseStatement, PromotionContent promotionContent) {
        // Mirrors the SQLiteStatement overload position for position; keep both in step.
        databaseStatement.clearBindings();

        String headline = promotionContent.getHeadline();
        if (headline != null) {
            databaseStatement.bindString(1, headline);
        }

        Long id = promotionContent.getId();
        if (id != null) {
            databaseStatement.bindLong(2, id.longValue());
        }
        databaseStatement.bindLong(3, promotionContent.getPromotionId());

        String text = promotionContent.getText();
        if (text != null) {
            databaseStatement.bindString(4, text);
        }
    }


    @Override
    public Long getKey(PromotionContent promotionContent) {
        if (promotionContent != null) {
            return promotionContent.getId();
        }
        return null;
    }

    @Override
    public boolean hasKey(PromotionContent promotionContent) {
        return promotionContent.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public PromotionContent readEntity(Cursor cursor, int offset) {
        // Positions are headline 0, id 1, promotionId 2, text 3. promotionId skips the isNull
        // check because its column is NOT NULL.
        return new PromotionContent(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : Long.valueOf(cursor.getLong(offset + 1)),
                cursor.getLong(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)
        );
    }


    @Override
    public void readEntity(Cursor cursor, PromotionContent promotionContent, int offset) {
        promotionContent.setHeadline(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        promotionContent.setId(cursor.isNull(offset + 1) ? null : Long.valueOf(cursor.getLong(offset + 1)));
        promotionContent.setPromotionId(cursor.getLong(offset + 2));
        promotionContent.setText(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Id has ordinal 1, so the key sits at offset+1; with offset 0 that is the second column.
        return cursor.isNull(offset + 1) ? null : Long.valueOf(cursor.getLong(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(PromotionContent item, long rowId) {
        // Writes the generated row id into the entity, so the instance now carries the key of the
        // row just inserted.
        item.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }


    public static class Properties {
        public static final Property Headline = new Property(0, String.class, "headline", false, "HEADLINE");
        public static final Property Id = new Property(1, Long.class, "id", true, "_id");
        public static final Property PromotionId = new Property(2, Long.TYPE, "promotionId", false, "PROMOTION_ID");
        public static final Property Text = new Property(3, String.class, "text", false, "TEXT");
    }


}
