/*
 * Persists ShoppingAuditTrailObject entries in the SHOPPING_AUDIT_TRAIL_OBJECT table through
 * greenDAO's AbstractDao, keyed by the Long in the _id column. bindValues writes an entity's nine
 * fields into statement parameters, and readKey and the two readEntity methods read the same
 * positions back from a cursor, so they, the Properties ordinals and the CREATE TABLE text share
 * one column order. The origin enum is turned into an int and back by a PositionOriginConverter
 * held by each DAO instance, and the dates and the sync flag are stored as integers.
 */
package de.ralmetra.app.android.business.dao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import de.ralmetra.app.android.business.dao.converter.PositionOriginConverter;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ShoppingAuditTrailObjectDao extends AbstractDao<ShoppingAuditTrailObject, Long> {

    /**
     * Used on every bind and read of the ORIGIN column, in both directions; the int it produces is
     * what the table holds, so changing the converter's mapping changes what stored rows read back
     * as.
     */
    private final PositionOriginConverter originConverter = new PositionOriginConverter();

    public static final String TABLENAME = "SHOPPING_AUDIT_TRAIL_OBJECT";

    /**
     * Properties of entity ShoppingAuditTrailObject.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Ean = new Property(0, String.class, "ean", false, "EAN");
        /**
         * The key property; its column is named _id and is an INTEGER PRIMARY KEY, so a null id on
         * insert lets SQLite assign one.
         */
        public final static Property Id = new Property(1, Long.class, "id", true, "_id");
        public final static Property ListId = new Property(2, long.class, "listId", false, "LIST_ID");
        /**
         * Declared as int because the column holds the converter's output, not the Position.Origin
         * itself.
         */
        public final static Property Origin = new Property(3, int.class, "origin", false, "ORIGIN");
        public final static Property Quantity = new Property(4, int.class, "quantity", false, "QUANTITY");
        public final static Property SortDate = new Property(5, Date.class, "sortDate", false, "SORT_DATE");
        public final static Property SyncPending = new Property(6, boolean.class, "syncPending", false, "SYNC_PENDING");
        public final static Property Timestamp = new Property(7, Date.class, "timestamp", false, "TIMESTAMP");
        public final static Property Title = new Property(8, String.class, "title", false, "TITLE");
    }


    public ShoppingAuditTrailObjectDao(DaoConfig config) {
        super(config);
    }
    
    public ShoppingAuditTrailObjectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All columns but EAN and _id are NOT NULL, which matches the binds in bindValues that
        // have no null check.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOPPING_AUDIT_TRAIL_OBJECT\" (" +
                "\"EAN\" TEXT," + // 0: ean
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 1: id
                "\"LIST_ID\" INTEGER NOT NULL ," + // 2: listId
                "\"ORIGIN\" INTEGER NOT NULL ," + // 3: origin
                "\"QUANTITY\" INTEGER NOT NULL ," + // 4: quantity
                "\"SORT_DATE\" INTEGER NOT NULL ," + // 5: sortDate
                "\"SYNC_PENDING\" INTEGER NOT NULL ," + // 6: syncPending
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 7: timestamp
                "\"TITLE\" TEXT NOT NULL );"); // 8: title
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOPPING_AUDIT_TRAIL_OBJECT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShoppingAuditTrailObject entity) {
        // Clearing matters because the statement is reused: ean and id are skipped when null and
        // must then bind as SQL NULL, not as the last entity's values.
        stmt.clearBindings();
 
        String ean = entity.getEan();
        if (ean != null) {
            stmt.bindString(1, ean);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
        stmt.bindLong(3, entity.getListId());
        // The origin enum is stored as the converter's int, bound into the NOT NULL ORIGIN column.
        stmt.bindLong(4, originConverter.convertToDatabaseValue(entity.getOrigin()));
        stmt.bindLong(5, entity.getQuantity());
        stmt.bindLong(6, entity.getSortDate().getTime());
        // SQLite has no boolean type; true is stored as 1 and false as 0, and readEntity turns any
        // non-zero value back into true.
        stmt.bindLong(7, entity.getSyncPending() ? 1L: 0L);
        stmt.bindLong(8, entity.getTimestamp().getTime());
        stmt.bindString(9, entity.getTitle());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShoppingAuditTrailObject entity) {
        // Mirrors the DatabaseStatement overload step for step; both must change together.
        stmt.clearBindings();
 
        String ean = entity.getEan();
        if (ean != null) {
            stmt.bindString(1, ean);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
        stmt.bindLong(3, entity.getListId());
        stmt.bindLong(4, originConverter.convertToDatabaseValue(entity.getOrigin()));
        stmt.bindLong(5, entity.getQuantity());
        stmt.bindLong(6, entity.getSortDate().getTime());
        stmt.bindLong(7, entity.getSyncPending() ? 1L: 0L);
        stmt.bindLong(8, entity.getTimestamp().getTime());
        stmt.bindString(9, entity.getTitle());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is ordinal 1 (_id); with offset 0 this reads cursor column 1, or null when it is
        // NULL.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public ShoppingAuditTrailObject readEntity(Cursor cursor, int offset) {
        // Reads columns in Properties order; origin goes back through the converter and both dates
        // are rebuilt from stored milliseconds, so a TIMESTAMP of 0 gives the start of the epoch.
        ShoppingAuditTrailObject entity = new ShoppingAuditTrailObject(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ean
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.getLong(offset + 2), // listId
            originConverter.convertToEntityProperty(cursor.getInt(offset + 3)), // origin
            cursor.getInt(offset + 4), // quantity
            new Date(cursor.getLong(offset + 5)), // sortDate
            cursor.getShort(offset + 6) != 0, // syncPending
            new Date(cursor.getLong(offset + 7)), // timestamp
            cursor.getString(offset + 8) // title
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ShoppingAuditTrailObject entity, int offset) {
        // Overwrites every field of an existing instance using the same mapping as the
        // constructor-based readEntity.
        entity.setEan(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setListId(cursor.getLong(offset + 2));
        entity.setOrigin(originConverter.convertToEntityProperty(cursor.getInt(offset + 3)));
        entity.setQuantity(cursor.getInt(offset + 4));
        entity.setSortDate(new Date(cursor.getLong(offset + 5)));
        entity.setSyncPending(cursor.getShort(offset + 6) != 0);
        entity.setTimestamp(new Date(cursor.getLong(offset + 7)));
        entity.setTitle(cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ShoppingAuditTrailObject entity, long rowId) {
        // Writes the new row id into the entity so later updates and deletes reach this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ShoppingAuditTrailObject entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShoppingAuditTrailObject entity) {
        // A null id means the entry has not been inserted yet; the entity itself must be non-null
        // here, unlike in getKey.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
