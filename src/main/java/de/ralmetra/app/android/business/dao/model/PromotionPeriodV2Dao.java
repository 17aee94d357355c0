/*
 * Maps PromotionPeriodV2 entities to rows of PROMOTION_PERIOD_V2. Each holds an EAN string, four
 * optional dates and a flag. Dates are stored as INTEGER milliseconds from Date.getTime and
 * rebuilt with new Date on read; the flag is stored as 1 or 0. Both bindValues overloads, both
 * readEntity overloads and readKey use the positions fixed by Properties. A column that is added
 * or moved must therefore change in all of them and in createTable together.
 */
package de.ralmetra.app.android.business.dao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrilix.core.db.greendao.StringBuilderFactory;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;


public class PromotionPeriodV2Dao extends AbstractDao<PromotionPeriodV2, Long> {

    public static final String TABLENAME = "PROMOTION_PERIOD_V2";

    public PromotionPeriodV2Dao(DaoConfig config) {
        super(config);
    }

    public PromotionPeriodV2Dao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    public static void createTable(Database database, boolean ifNotExists) {
        // The date columns are plain INTEGER, so they hold epoch milliseconds and compare as
        // numbers in SQL. PROMOTION_WEEK is NOT NULL because the flag is always bound.
        StringBuilderFactory.executeSql("CREATE TABLE ", ifNotExists ? "IF NOT EXISTS " : "", "\"PROMOTION_PERIOD_V2\" (\"EAN\" TEXT,\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"IN_STORES_FROM\" INTEGER,\"IN_STORES_UNTIL\" INTEGER,\"PROMOTION_WEEK\" INTEGER NOT NULL ,\"VISIBLE_FROM\" INTEGER,\"VISIBLE_UNTIL\" INTEGER);", database);
    }

    public static void dropTable(Database database, boolean ifExists) {
        StringBuilderFactory.appendAndExecute(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"PROMOTION_PERIOD_V2\"", database);
    }


    @Override
    protected final void bindValues(SQLiteStatement sQLiteStatement, PromotionPeriodV2 promotionPeriodV2) {
        // Unset Date and String fields are skipped, so without this clear a reused statement would
        // keep the last entity's values in those slots.
        sQLiteStatement.clearBindings();

        String ean = promotionPeriodV2.getEan();
        if (ean != null) {
            sQLiteStatement.bindString(1, ean);
        }

        Long id = promotionPeriodV2.getId();
        if (id != null) {
            sQLiteStatement.bindLong(2, id);
        }

        Date inStoresFrom = promotionPeriodV2.getInStoresFrom();
        if (inStoresFrom != null) {
            // getTime gives milliseconds since the epoch; for example, new Date(1000) binds as
            // 1000, and readEntity rebuilds it with new Date(1000). No time zone is stored, since
            // a Date is an instant.
            sQLiteStatement.bindLong(3, inStoresFrom.getTime());
        }

        Date inStoresUntil = promotionPeriodV2.getInStoresUntil();
        if (inStoresUntil != null) {
            sQLiteStatement.bindLong(4, inStoresUntil.getTime());
        }
        // Flag stored as 1 or 0. It is read back with getShort != 0, so any non-zero value counts
        // as true.
        sQLiteStatement.bindLong(5, promotionPeriodV2.getPromotionWeek() ? 1 : 0);

        Date visibleFrom = promotionPeriodV2.getVisibleFrom();
        if (visibleFrom != null) {
            sQLiteStatement.bindLong(6, visibleFrom.getTime());
        }

        Date visibleUntil = promotionPeriodV2.getVisibleUntil();
        if (visibleUntil != null) {
            sQLiteStatement.bindLong(7, visibleUntil.getTime());
        }
    }


    @Override
    protected final void bindValues(DatabaseStatement databaseStatement, PromotionPeriodV2 promotionPeriodV2) {
        // Same positions and null handling as the SQLiteStatement overload; keep both in step.
        databaseStatement.clearBindings();

        String ean = promotionPeriodV2.getEan();
        if (ean != null) {
            databaseStatement.bindString(1, ean);
        }

        Long id = promotionPeriodV2.getId();
        if (id != null) {
            databaseStatement.bindLong(2, id.longValue());
        }

        Date inStoresFrom = promotionPeriodV2.getInStoresFrom();
        if (inStoresFrom != null) {
            databaseStatement.bindLong(3, inStoresFrom.getTime());
        }

        Date inStoresUntil = promotionPeriodV2.getInStoresUntil();
        if (inStoresUntil != null) {
            databaseStatement.bindLong(4, inStoresUntil.getTime());
        }
        databaseStatement.bindLong(5, promotionPeriodV2.getPromotionWeek() ? 1 : 0);

        Date visibleFrom = promotionPeriodV2.getVisibleFrom();
        if (visibleFrom != null) {
            databaseStatement.bindLong(6, visibleFrom.getTime());
        }

        Date visibleUntil = promotionPeriodV2.getVisibleUntil();
        if (visibleUntil != null) {
            databaseStatement.bindLong(7, visibleUntil.getTime());
        }
    }


    @Override
    public Long getKey(PromotionPeriodV2 promotionPeriodV2) {
        if (promotionPeriodV2 != null) {
            return promotionPeriodV2.getId();
        }
        return null;
    }

    @Override
    public boolean hasKey(PromotionPeriodV2 promotionPeriodV2) {
        // An entity counts as stored only once its id is set, for example by updateKeyAfterInsert.
        return promotionPeriodV2.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public PromotionPeriodV2 readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull first, so a missing date or EAN stays null
        // instead of being turned into a value.
        return new PromotionPeriodV2(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : Long.valueOf(cursor.getLong(offset + 1)),
                cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)),
                cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)),
                cursor.getShort(offset + 4) != 0,
                cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)),
                cursor.isNull(offset + 6) ? null : new Date(cursor.getLong(offset + 6))
        );
    }


    @Override
    public void readEntity(Cursor cursor, PromotionPeriodV2 promotionPeriodV2, int offset) {
        // Refreshes an existing instance in place, field for field, with the same conversions as
        // the constructor path.
        promotionPeriodV2.setEan(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        promotionPeriodV2.setId(cursor.isNull(offset + 1) ? null : Long.valueOf(cursor.getLong(offset + 1)));
        promotionPeriodV2.setInStoresFrom(cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)));
        promotionPeriodV2.setInStoresUntil(cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)));
        promotionPeriodV2.setPromotionWeek(cursor.getShort(offset + 4) != 0);
        promotionPeriodV2.setVisibleFrom(cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)));
        promotionPeriodV2.setVisibleUntil(cursor.isNull(offset + 6) ? null : new Date(cursor.getLong(offset + 6)));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Id has ordinal 1, so the key is at offset+1; with offset 0 that is the column right
        // after EAN.
        return cursor.isNull(offset + 1) ? null : Long.valueOf(cursor.getLong(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(PromotionPeriodV2 item, long rowId) {
        // rowId is the value SQLite assigned; _id is INTEGER PRIMARY KEY and holds the same
        // number, so the entity now carries its row key.
        item.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    /**
     * Date.class entries are stored as INTEGER milliseconds and Boolean.TYPE as 1 or 0. Each
     * ordinal sets the bind index (ordinal+1) and the cursor column (offset+ordinal).
     */
    public static class Properties {
        public static final Property Ean = new Property(0, String.class, "ean", false, "EAN");
        public static final Property Id = new Property(1, Long.class, "id", true, "_id");
        public static final Property InStoresFrom = new Property(2, Date.class, "inStoresFrom", false, "IN_STORES_FROM");
        public static final Property InStoresUntil = new Property(3, Date.class, "inStoresUntil", false, "IN_STORES_UNTIL");
        public static final Property PromotionWeek = new Property(4, Boolean.TYPE, "promotionWeek", false, "PROMOTION_WEEK");
        public static final Property VisibleFrom = new Property(5, Date.class, "visibleFrom", false, "VISIBLE_FROM");
        public static final Property VisibleUntil = new Property(6, Date.class, "visibleUntil", false, "VISIBLE_UNTIL");
    }
}
