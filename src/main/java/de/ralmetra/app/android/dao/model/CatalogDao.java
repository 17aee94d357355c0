/*
 * Provides the greenDAO mapping between Catalog objects and the CATALOG table, keyed by the
 * entity's Long id stored in column _id. createTable and dropTable manage the table. bindValues
 * copies an entity's fields into a prepared statement, while readKey and both readEntity methods
 * read a cursor row back by column position. After an insert, updateKeyAfterInsert writes the new
 * row id into the entity, and getKey and hasKey then report it. All four Date fields are stored as
 * INTEGER milliseconds and all fields may be null.
 */
package de.ralmetra.app.android.dao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CatalogDao extends AbstractDao<Catalog, Long> {

    public static final String TABLENAME = "CATALOG";

    /**
     * Properties of entity Catalog.<br>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column's position in the table, which readEntity and
         * readKey rely on; Id is the only property flagged as primary key and maps to column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ImageUrl = new Property(1, String.class, "imageUrl", false, "IMAGE_URL");
        /**
         * The four Date properties are stored in INTEGER columns holding the value of
         * Date.getTime().
         */
        public final static Property InStoresFrom = new Property(2, Date.class, "inStoresFrom", false, "IN_STORES_FROM");
        public final static Property InStoresUntil = new Property(3, Date.class, "inStoresUntil", false, "IN_STORES_UNTIL");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Type = new Property(5, String.class, "type", false, "TYPE");
        public final static Property Url = new Property(6, String.class, "url", false, "URL");
        public final static Property VisibleFrom = new Property(7, Date.class, "visibleFrom", false, "VISIBLE_FROM");
        public final static Property VisibleUntil = new Property(8, Date.class, "visibleUntil", false, "VISIBLE_UNTIL");
    }


    public CatalogDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also receives the owning DaoSession and passes it to the base class.
     */
    public CatalogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "CATALOG" (...),
        // so calling it on an existing table does not fail; with false, SQLite rejects the
        // statement if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property indices 0 to 8 because rows are read by
        // position; _id is AUTOINCREMENT, so SQLite assigns it when no id is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"CATALOG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IMAGE_URL\" TEXT," + // 1: imageUrl
                "\"IN_STORES_FROM\" INTEGER," + // 2: inStoresFrom
                "\"IN_STORES_UNTIL\" INTEGER," + // 3: inStoresUntil
                "\"NAME\" TEXT," + // 4: name
                "\"TYPE\" TEXT," + // 5: type
                "\"URL\" TEXT," + // 6: url
                "\"VISIBLE_FROM\" INTEGER," + // 7: visibleFrom
                "\"VISIBLE_UNTIL\" INTEGER);"); // 8: visibleUntil
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is not an error; with false SQLite rejects dropping a
        // table that does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATALOG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Catalog entity) {
        // The statement is reused across entities, so clearing first keeps a previous entity's
        // value from staying at a position this entity leaves null; unbound positions are written
        // as SQL NULL.
        stmt.clearBindings();
 
        // Bind positions are 1-based, one above the Property index, so id goes to position 1 and
        // visibleUntil to position 9.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(2, imageUrl);
        }

        Date inStoresFrom = entity.getInStoresFrom();
        if (inStoresFrom != null) {
            // Example: a Date whose getTime() is 1500 is bound as the long 1500, and readEntity
            // turns it back into new Date(1500).
            stmt.bindLong(3, inStoresFrom.getTime());
        }
 
        Date inStoresUntil = entity.getInStoresUntil();
        if (inStoresUntil != null) {
            stmt.bindLong(4, inStoresUntil.getTime());
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(7, url);
        }
 
        Date visibleFrom = entity.getVisibleFrom();
        if (visibleFrom != null) {
            stmt.bindLong(8, visibleFrom.getTime());
        }
 
        Date visibleUntil = entity.getVisibleUntil();
        if (visibleUntil != null) {
            stmt.bindLong(9, visibleUntil.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Catalog entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(2, imageUrl);
        }

        Date inStoresFrom = entity.getInStoresFrom();
        if (inStoresFrom != null) {
            stmt.bindLong(3, inStoresFrom.getTime());
        }
 
        Date inStoresUntil = entity.getInStoresUntil();
        if (inStoresUntil != null) {
            stmt.bindLong(4, inStoresUntil.getTime());
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(7, url);
        }
 
        Date visibleFrom = entity.getVisibleFrom();
        if (visibleFrom != null) {
            stmt.bindLong(8, visibleFrom.getTime());
        }
 
        Date visibleUntil = entity.getVisibleUntil();
        if (visibleUntil != null) {
            stmt.bindLong(9, visibleUntil.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 counted from offset; offset lets the base class read this entity
        // from a row that starts with other tables' columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Catalog readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, because getLong returns a primitive and cannot
        // express NULL, so a missing date would otherwise become a real Date; example: with offset
        // 3, name comes from cursor column 7.
        Catalog entity = new Catalog( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // imageUrl
            cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)), // inStoresFrom
            cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)), // inStoresUntil
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // url
            cursor.isNull(offset + 7) ? null : new Date(cursor.getLong(offset + 7)), // visibleFrom
            cursor.isNull(offset + 8) ? null : new Date(cursor.getLong(offset + 8)) // visibleUntil
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Catalog entity, int offset) {
        // Refills an existing instance in place, using the same column layout as the constructing
        // variant.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImageUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setInStoresFrom(cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)));
        entity.setInStoresUntil(cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVisibleFrom(cursor.isNull(offset + 7) ? null : new Date(cursor.getLong(offset + 7)));
        entity.setVisibleUntil(cursor.isNull(offset + 8) ? null : new Date(cursor.getLong(offset + 8)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Catalog entity, long rowId) {
        // Writes the SQLite row id back into the entity so that later updates or deletes can find
        // the row by id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Catalog entity) {
        // Returns null for a null entity instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */    
    @Override
    public boolean hasKey(Catalog entity) {
        // An entity whose id is null counts as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
