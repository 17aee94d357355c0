/*
 * Maps OpeningDayEntity objects to and from rows of the OPENING_DAY table, which has four columns:
 * days text, an extra flag, an auto-increment _id and a STORE_ID link. Writes bind entity fields
 * into statements by column position, and reads rebuild entities from cursor columns at the same
 * positions. The id is filled back into the entity after insert. A lazily built, per-thread
 * parameterised query loads all opening days for one store, and every attached entity receives the
 * owning session.
 */
package de.ralmetra.app.android.business.dao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrilix.core.db.greendao.StringBuilderFactory;

import de.ralmetra.app.android.business.persistence.store.OpeningDayEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;


/** DAO for table {@link OpeningDayEntity}.*/
public class OpeningDayEntityDao extends AbstractDao<OpeningDayEntity, Long> {

    /**
     * This is the SQL table name. It must match the name written in createTable and dropTable
     * below.
     */
    public static final String TABLENAME = "OPENING_DAY";

    /**
     * Properties of entity {@link OpeningDayEntity}.<br>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal. It is also the cursor offset used by
         * readEntity, and one less than the bind index in bindValues. For example, Extra has
         * ordinal 1, is read at offset+1 and is bound at index 2.
         */
        public final static Property Days = new Property(0, String.class, "days", false, "DAYS");
        public final static Property Extra = new Property(1, Boolean.class, "extra", false, "EXTRA");
        /**
         * Id is the only property marked as the primary key, and it maps to the _id column.
         */
        public final static Property Id = new Property(2, Long.class, "id", true, "_id");
        public final static Property StoreId = new Property(3, Long.class, "storeId", false, "STORE_ID");
    };

    /**
     * This stays null when the one-argument constructor is used, and attachEntity then hands null
     * to each entity.
     */
    private DaoSession daoSession;

    /**
     * This query is built on the first call to _queryStoreEntity_OpeningDays and reused after
     * that. Access is guarded by synchronising on this DAO.
     */
    private Query<OpeningDayEntity> storeEntity_OpeningDaysQuery;

    public OpeningDayEntityDao(DaoConfig config) {
        super(config);
    }

    public OpeningDayEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table.*/
    public static void createTable(Database db, boolean ifNotExists) {
        // The columns are listed in the same order as the Properties ordinals 0 to 3, so the bind
        // indices and cursor offsets stay valid.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        StringBuilderFactory.execute("CREATE TABLE ",
            constraint,
            "\"OPENING_DAY\" (" +
            "\"DAYS\" TEXT," + // 0: days
            "\"EXTRA\" INTEGER," + // 1: extra
            "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 2: id
            "\"STORE_ID\" INTEGER);", db);
    }

    /** Drops the underlying database table.*/
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilderFactory.appendAndExecute(new StringBuilder("DROP TABLE "),
            ifExists ? "IF EXISTS " : "", "\"OPENING_DAY\"", db);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OpeningDayEntity entity) {
        // Statements are reused, so earlier bindings are cleared first. Any field skipped below
        // because it is null is then written as SQL NULL instead of keeping a stale value.
        stmt.clearBindings();

        String days = entity.getDays();
        if (days != null) {
            stmt.bindString(1, days);
        }

        Boolean extra = entity.getExtra();
        if (extra != null) {
            // The Boolean is stored as an integer, with true as 1 and false as 0. readEntity turns
            // any non-zero value back into true.
            stmt.bindLong(2, extra ? 1L: 0L);
        }

        Long id = entity.getId();
        // When the id is null, nothing is bound at index 3. The AUTOINCREMENT primary key then
        // assigns the row id, which updateKeyAfterInsert copies back into the entity.
        if (id != null) {
            stmt.bindLong(3, id);
        }

        Long storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindLong(4, storeId);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OpeningDayEntity entity) {
        // This does the same as the SQLiteStatement overload but works through greenDAO's
        // DatabaseStatement wrapper. Keep both overloads in step whenever a column changes.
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
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at column offset+2. A NULL id yields a null key.
        return cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2);
    }

    @Override
    public OpeningDayEntity readEntity(Cursor cursor, int offset) {
        OpeningDayEntity entity = new OpeningDayEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // days
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // extra
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // storeId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OpeningDayEntity entity, int offset) {
        entity.setDays(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setExtra(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setStoreId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(OpeningDayEntity entity, long rowId) {
        // The row id that SQLite returns after the insert becomes the entity's id, so the
        // in-memory object matches its stored row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OpeningDayEntity entity) {
        if (entity != null) {
            return entity.getId();
        }
        else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OpeningDayEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "openingDays" to-many relationship of StoreEntity. */
    public List<OpeningDayEntity> _queryStoreEntity_OpeningDays(Long storeId) {
        // The first caller builds the query under the lock. Using eq(null) only reserves parameter
        // slot 0.
        synchronized (this) {
            if (storeEntity_OpeningDaysQuery == null) {
                QueryBuilder<OpeningDayEntity> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StoreId.eq(null));
                storeEntity_OpeningDaysQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own query instance, so setParameter here does not
        // race with other threads. For example, storeId 7 returns every row whose STORE_ID is 7.
        Query<OpeningDayEntity> query = storeEntity_OpeningDaysQuery.forCurrentThread();
        query.setParameter(0, storeId);
        return query.list();
    }

    @Override
    protected final void attachEntity(OpeningDayEntity entity) {
        // After the base class attaches the entity, the entity also gets the session. This lets
        // the entity reach other DAOs through it, for example for its relations.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

}
