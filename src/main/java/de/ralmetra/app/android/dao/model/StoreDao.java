/*
 * Maps Store entities to the STORE table for greenDAO. It creates and drops the table, binds an
 * entity's fields to insert or update statements, builds or refreshes entities from cursor rows,
 * and uses the auto-incremented _id as the entity key. One column order runs through createTable,
 * both bindValues methods, both readEntity methods, readKey and Properties: city first, _id
 * second, then storeId, street, zipCode, latitude and longitude, so a column change must be made
 * in all of them. Opening days have no column here; Store loads them separately by its primary id.
 */
package de.ralmetra.app.android.dao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

public class StoreDao extends AbstractDao<Store, Long> {

    public static final String TABLENAME = "STORE";

    /**
     * Kept so attachEntity can hand the session to each Store; it is null when the DAO is built
     * with the one-argument constructor.
     */
    private DaoSession daoSession;


    public StoreDao(DaoConfig config) {
        super(config);
    }
    
    public StoreDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement does nothing on an existing table instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"STORE\" (" +
                "\"CITY\" TEXT," + // 0: city
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 1: primaryId
                "\"STORE_ID\" TEXT," + // 2: storeId
                "\"STREET\" TEXT," + // 3: street
                "\"ZIP_CODE\" TEXT," + // 4: zipCode
                "\"LATITUDE\" REAL," + // 5: latitude
                "\"LONGITUDE\" REAL);"); // 6: longitude
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STORE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void attachEntity(Store entity) {
        // Handing the session to the entity is what lets Store.delete, refresh, update and its
        // opening-day lookup work; without it they throw DaoException.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Store entity) {
        // Clearing first matters because the statement is reused: a field that is null now stays
        // unbound, and an unbound parameter is NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        String city = entity.getCity();
        if (city != null) {
            // Parameter indexes are 1-based, so each one is the column position plus one: city at
            // column 0 binds to 1.
            stmt.bindString(1, city);
        }
 
        // A null primaryId leaves _id unbound, so on insert SQLite assigns the row id itself.
        Long primaryId = entity.getPrimaryId();
        if (primaryId != null) {
            stmt.bindLong(2, primaryId);
        }
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(3, storeId);
        }
 
        String street = entity.getStreet();
        if (street != null) {
            stmt.bindString(4, street);
        }
 
        String zipCode = entity.getZipCode();
        if (zipCode != null) {
            stmt.bindString(5, zipCode);
        }
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(6, latitude);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(7, longitude);
        }
    }

    /**
     * Same bindings for greenDAO's Database abstraction; must stay in step with the
     * SQLiteStatement variant above.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Store entity) {
        stmt.clearBindings();
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(1, city);
        }
 
        Long primaryId = entity.getPrimaryId();
        if (primaryId != null) {
            stmt.bindLong(2, primaryId);
        }
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(3, storeId);
        }
 
        String street = entity.getStreet();
        if (street != null) {
            stmt.bindString(4, street);
        }
 
        String zipCode = entity.getZipCode();
        if (zipCode != null) {
            stmt.bindString(5, zipCode);
        }
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(6, latitude);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(7, longitude);
        }
    }

    @Override
    public Long getKey(Store entity) {
        if(entity != null) {
            return entity.getPrimaryId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Store entity) {
        // Unlike getKey, there is no null check here, so entity must not be null.
        return entity.getPrimaryId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public Store readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so other columns may come
        // before them; with offset 3, city is read from index 3 and _id from 4. Each isNull check
        // maps SQL NULL to a null wrapper rather than 0.
        Store entity = new Store(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // city
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // primaryId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // storeId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // street
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // zipCode
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // latitude
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6) // longitude
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Store entity, int offset) {
        // Overwrites every column-backed field of an existing instance in place and leaves
        // openingDaysWeb and the session untouched.
        entity.setCity(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPrimaryId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setStoreId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStreet(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setZipCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLatitude(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setLongitude(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Store entity, long rowId) {
        // Copies the id SQLite assigned into the entity so that it has a key after insert.
        entity.setPrimaryId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // _id is the second column, hence offset + 1.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }
    

    public static class Properties {
        /**
         * Each Property's ordinal matches its column's position, and the boolean marks _id as the
         * primary key.
         */
        public final static Property City = new Property(0, String.class, "city", false, "CITY");
        public final static Property PrimaryId = new Property(1, Long.class, "primaryId", true, "_id");
        public final static Property StoreId = new Property(2, String.class, "storeId", false, "STORE_ID");
        public final static Property Street = new Property(3, String.class, "street", false, "STREET");
        public final static Property ZipCode = new Property(4, String.class, "zipCode", false, "ZIP_CODE");
        public final static Property Latitude = new Property(5, Double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(6, Double.class, "longitude", false, "LONGITUDE");
    };
}
