/*
 * Maps OpeningDay entities to rows of the OPENING_DAY table for greenDAO, with the columns DAYS,
 * EXTRA, _id and STORE_ID in that fixed order. The same order drives the table DDL, the 1-based
 * bind indexes, the cursor offsets and the Properties ordinals, so all four must change together.
 * Entities passed through attachEntity receive the DAO session, which their delete, update,
 * refresh and opening time lookup need. It also serves a cached, per-thread query that lists the
 * days of one store.
 */
package de.ralmetra.app.android.dao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "OPENING_DAY".
 */
public class OpeningDayDao extends AbstractDao<OpeningDay, Long> {

    public static final String TABLENAME = "OPENING_DAY";

    /**
     * Kept so attachEntity can hand the session to each entity. It stays null when the
     * one-argument constructor is used.
     */
    private DaoSession daoSession;

    /**
     * Built on first use and then reused; only the store id parameter changes between calls.
     */
    private Query<OpeningDay> store_OpeningDaysDBQuery;

    public OpeningDayDao(DaoConfig config) {
        super(config);
    }

    public OpeningDayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"OPENING_DAY\" (" + //
                "\"DAYS\" TEXT," + // 0: days
                "\"EXTRA\" INTEGER," + // 1: extra
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 2: id
                "\"STORE_ID\" INTEGER);"); // 3: storeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OPENING_DAY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void attachEntity(OpeningDay entity) {
        // The session is set after the base attach so that the entity's own delete, update and
        // refresh calls, and its opening time lookup, find their DAO.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OpeningDay entity) {
        // Clearing first matters because null fields are skipped below. Without it, a reused
        // statement would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();
 
        String days = entity.getDays();
        if (days != null) {
            stmt.bindString(1, days);
        }
 
        Boolean extra = entity.getExtra();
        if (extra != null) {
            // EXTRA is stored as an integer: true binds 1, false binds 0, and null leaves the
            // column NULL.
            stmt.bindLong(2, extra ? 1L: 0L);
        }
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id unbound, so the AUTOINCREMENT key is assigned on insert.
            stmt.bindLong(3, id);
        }
 
        Long storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindLong(4, storeId);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OpeningDay entity) {
        stmt.clearBindings();
 
        String days = entity.getDays();
        if (days != null) {
            stmt.bindString(1, days);
        }
 
        Boolean extra = entity.getExtra();
        if (extra != null) {
            stmt.bindLong(2, extra ? 1L: 0L);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(3, id);
        }
 
        Long storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindLong(4, storeId);
        }
    }
    
    @Override
    public Long getKey(OpeningDay entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OpeningDay entity) {
        // No id means the entity has not been inserted or loaded yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public OpeningDay readEntity(Cursor cursor, int offset) {
        OpeningDay entity = new OpeningDay( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // days
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // extra
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // storeId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OpeningDay entity, int offset) {
        entity.setDays(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setExtra(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setStoreId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(OpeningDay entity, long rowId) {
        // The new row id is copied into the entity so later update or delete calls target this
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset + 2 is the _id column, matching its position in createTable and in Properties.Id.
        return cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2);
    }    

    /** Internal query to resolve the "OpeningDaysDB" to-many relationship of Store. */
    public List<OpeningDay> _queryStore_OpeningDaysDB(Long storeId) {
        synchronized (this) {
            if (store_OpeningDaysDBQuery == null) {
                QueryBuilder<OpeningDay> queryBuilder = queryBuilder();
                // The null is a placeholder for the single parameter, filled in on each call by
                // setParameter(0, storeId) below.
                queryBuilder.where(Properties.StoreId.eq(null));
                store_OpeningDaysDBQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own query copy, so setting the parameter cannot
        // disturb a concurrent call on another thread.
        Query<OpeningDay> query = store_OpeningDaysDBQuery.forCurrentThread();
        query.setParameter(0, storeId);
        return query.list();
    }

    /**
     * Properties of entity OpeningDay.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {

        /**
         * The first argument is the column position used for cursor reads; bind indexes are this
         * value plus one. Id is marked as the primary key.
         */
        public final static Property Days = new Property(0, String.class, "days", false, "DAYS");
        public final static Property Extra = new Property(1, Boolean.class, "extra", false, "EXTRA");
        public final static Property Id = new Property(2, Long.class, "id", true, "_id");
        public final static Property StoreId = new Property(3, Long.class, "storeId", false, "STORE_ID");
    }
}
