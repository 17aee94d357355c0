/*
 * Maps OpeningTime entities to rows of the OPENING_TIME table for greenDAO, with the columns FROM,
 * _id, OPENING_DAY_ID and TO in that fixed order. The DDL, the 1-based bind indexes, the cursor
 * offsets and the Properties ordinals all follow this order, so a column change must touch every
 * one of them. Its only query lists the times whose OPENING_DAY_ID equals a given day id, which
 * OpeningDay uses to load and cache its opening times from the database.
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
 * DAO for table "OPENING_TIME".
 */
public class OpeningTimeDao extends AbstractDao<OpeningTime, Long> {

    public static final String TABLENAME = "OPENING_TIME";

    /**
     * Built lazily under the DAO's lock, then reused with a new parameter on each call.
     */
    private Query<OpeningTime> openingDay_OpeningTimeDBQuery;

    public OpeningTimeDao(DaoConfig config) {
        super(config);
    }

    public OpeningTimeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // FROM and TO are quoted because both are SQL keywords; unquoted, they would break the
        // statement.
        db.execSQL("CREATE TABLE " + constraint + "\"OPENING_TIME\" (" + //
                "\"FROM\" TEXT," + // 0: from
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 1: id
                "\"OPENING_DAY_ID\" INTEGER," + // 2: openingDayId
                "\"TO\" TEXT);"); // 3: to
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OPENING_TIME\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OpeningTime entity) {
        // Bindings are cleared because null fields are skipped. Otherwise a leftover value from a
        // reused statement would be written in place of NULL.
        stmt.clearBindings();
 
        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(1, from);
        }
 
        Long id = entity.getId();
        if (id != null) {
            // Bind index 2 is _id. When id is null nothing is bound, and SQLite assigns the next
            // AUTOINCREMENT key.
            stmt.bindLong(2, id);
        }
 
        Long openingDayId = entity.getOpeningDayId();
        if (openingDayId != null) {
            stmt.bindLong(3, openingDayId);
        }
 
        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(4, to);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OpeningTime entity) {
        // Mirrors the SQLiteStatement overload above, using the same indexes.
        stmt.clearBindings();
 
        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(1, from);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        Long openingDayId = entity.getOpeningDayId();
        if (openingDayId != null) {
            stmt.bindLong(3, openingDayId);
        }
 
        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(4, to);
        }
    }
    
    @Override
    public Long getKey(OpeningTime entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OpeningTime entity) {
        // A null id means the entity has no row yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public OpeningTime readEntity(Cursor cursor, int offset) {
        // Offsets count from the cursor's start column, so offset + 1 reads _id and offset + 2
        // reads OPENING_DAY_ID.
        OpeningTime entity = new OpeningTime( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // from
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // openingDayId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // to
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OpeningTime entity, int offset) {
        entity.setFrom(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setOpeningDayId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(OpeningTime entity, long rowId) {
        // Copies the row id that SQLite assigned, so the entity now refers to its stored row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Uses offset + 1 because _id is the second column here, unlike OPENING_DAY, where it is
        // third.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }    

    /** Internal query to resolve the "openingTimeDB" to-many relationship of OpeningDay. */
    public List<OpeningTime> _queryOpeningDay_OpeningTimeDB(Long openingDayId) {
        synchronized (this) {
            if (openingDay_OpeningTimeDBQuery == null) {
                QueryBuilder<OpeningTime> queryBuilder = queryBuilder();
                // eq(null) reserves the query's only parameter; setParameter(0, openingDayId)
                // below supplies the real value each time.
                queryBuilder.where(Properties.OpeningDayId.eq(null));
                openingDay_OpeningTimeDBQuery = queryBuilder.build();
            }
        }
        // Each thread gets its own copy of the query, so setting the parameter does not race with
        // other threads using the shared instance.
        Query<OpeningTime> query = openingDay_OpeningTimeDBQuery.forCurrentThread();
        query.setParameter(0, openingDayId);
        return query.list();
    }

    /**
     * Properties of entity OpeningTime.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {

        /**
         * Ordinals 0 to 3 match the cursor offsets and the table's column order. Id is flagged as
         * the primary key.
         */
        public final static Property From = new Property(0, String.class, "from", false, "FROM");
        public final static Property Id = new Property(1, Long.class, "id", true, "_id");
        public final static Property OpeningDayId = new Property(2, Long.class, "openingDayId", false, "OPENING_DAY_ID");
        public final static Property To = new Property(3, String.class, "to", false, "TO");
    }
}
