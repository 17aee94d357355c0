/*
 * Maps PersistedCartItem objects to rows of the SQLite table PERSISTED_CART_ITEM and back, on top
 * of greenDAO's AbstractDao with the string id as key. createTable and dropTable manage the
 * schema. The two bindValues overloads write an entity's sixteen fields into statement parameters
 * 1 to 16 in column order, and readKey and the two readEntity methods read them back from a cursor
 * starting at a given offset. The column order in createTable, the Properties ordinals, the bind
 * indices (ordinal plus one) and the cursor offsets must stay in step, or values land in the wrong
 * columns. Booleans are stored as INTEGER 1 or 0.
 */
package com.lorrilix.core.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PERSISTED_CART_ITEM".
*/
public class PersistedCartItemDao extends AbstractDao<PersistedCartItem, String> {

    /**
     * The same name is also written as a quoted literal inside createTable and dropTable, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "PERSISTED_CART_ITEM";

    /**
     * Properties of entity PersistedCartItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, which equals the cursor offset used in readEntity and
         * is one less than the parameter index used in bindValues; the fourth argument marks Id as
         * the primary key, and the last is the SQL column name.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property ProductNumber = new Property(2, String.class, "productNumber", false, "PRODUCT_NUMBER");
        public final static Property Unit = new Property(3, String.class, "unit", false, "UNIT");
        /**
         * Boxed Boolean, so ageRestriction has three states (true, false, null) backed by a
         * nullable INTEGER column, unlike the primitive booleans at ordinals 11 and 12, whose
         * columns are NOT NULL.
         */
        public final static Property AgeRestriction = new Property(4, Boolean.class, "ageRestriction", false, "AGE_RESTRICTION");
        public final static Property TheftProtectionDeviceString = new Property(5, String.class, "theftProtectionDeviceString", false, "THEFT_PROTECTION_DEVICE_STRING");
        public final static Property ScannedCodeValue = new Property(6, String.class, "scannedCodeValue", false, "SCANNED_CODE_VALUE");
        public final static Property ScannedCodeType = new Property(7, String.class, "scannedCodeType", false, "SCANNED_CODE_TYPE");
        public final static Property CartSource = new Property(8, String.class, "cartSource", false, "CART_SOURCE");
        public final static Property Quantity = new Property(9, int.class, "quantity", false, "QUANTITY");
        public final static Property MaxQuantity = new Property(10, int.class, "maxQuantity", false, "MAX_QUANTITY");
        public final static Property CanManuallyIncreaseQuantity = new Property(11, boolean.class, "canManuallyIncreaseQuantity", false, "CAN_MANUALLY_INCREASE_QUANTITY");
        public final static Property Cacheable = new Property(12, boolean.class, "cacheable", false, "CACHEABLE");
        public final static Property IconImageURL = new Property(13, String.class, "iconImageURL", false, "ICON_IMAGE_URL");
        public final static Property ThumbnailImageURL = new Property(14, String.class, "thumbnailImageURL", false, "THUMBNAIL_IMAGE_URL");
        public final static Property DetailImageURL = new Property(15, String.class, "detailImageURL", false, "DETAIL_IMAGE_URL");
    }


    public PersistedCartItemDao(DaoConfig config) {
        super(config);
    }
    
    public PersistedCartItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing schema does nothing; with false it fails if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns marked NOT NULL here are the ones bindValues binds without a null check and
        // readEntity reads without isNull, so making a column nullable requires changing all three
        // places together.
        db.execSQL("CREATE TABLE " + constraint + "\"PERSISTED_CART_ITEM\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT NOT NULL ," + // 1: name
                "\"PRODUCT_NUMBER\" TEXT NOT NULL ," + // 2: productNumber
                "\"UNIT\" TEXT," + // 3: unit
                "\"AGE_RESTRICTION\" INTEGER," + // 4: ageRestriction
                "\"THEFT_PROTECTION_DEVICE_STRING\" TEXT," + // 5: theftProtectionDeviceString
                "\"SCANNED_CODE_VALUE\" TEXT," + // 6: scannedCodeValue
                "\"SCANNED_CODE_TYPE\" TEXT," + // 7: scannedCodeType
                "\"CART_SOURCE\" TEXT NOT NULL ," + // 8: cartSource
                "\"QUANTITY\" INTEGER NOT NULL ," + // 9: quantity
                "\"MAX_QUANTITY\" INTEGER NOT NULL ," + // 10: maxQuantity
                "\"CAN_MANUALLY_INCREASE_QUANTITY\" INTEGER NOT NULL ," + // 11: canManuallyIncreaseQuantity
                "\"CACHEABLE\" INTEGER NOT NULL ," + // 12: cacheable
                "\"ICON_IMAGE_URL\" TEXT," + // 13: iconImageURL
                "\"THUMBNAIL_IMAGE_URL\" TEXT," + // 14: thumbnailImageURL
                "\"DETAIL_IMAGE_URL\" TEXT);"); // 15: detailImageURL
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists false yields DROP TABLE "PERSISTED_CART_ITEM", which fails when
        // the table does not exist, while true adds IF EXISTS and makes the drop a no-op in that
        // case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PERSISTED_CART_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PersistedCartItem entity) {
        // A null field is written by leaving its parameter unbound, which SQLite treats as NULL;
        // clearing first stops a reused statement from keeping the previous entity's value for a
        // field that is now null.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, which the NOT NULL primary key column rejects, so
        // an entity needs an id before it is stored.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // No null check here, so name and productNumber must be set; they correspond to NOT NULL
        // columns.
        stmt.bindString(2, entity.getName());
        stmt.bindString(3, entity.getProductNumber());
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(4, unit);
        }
 
        Boolean ageRestriction = entity.getAgeRestriction();
        if (ageRestriction != null) {
            // Stored as 1 or 0; a null ageRestriction stays unbound, so it is written as NULL and
            // read back as null.
            stmt.bindLong(5, ageRestriction ? 1L: 0L);
        }
 
        String theftProtectionDeviceString = entity.getTheftProtectionDeviceString();
        if (theftProtectionDeviceString != null) {
            stmt.bindString(6, theftProtectionDeviceString);
        }
 
        String scannedCodeValue = entity.getScannedCodeValue();
        if (scannedCodeValue != null) {
            stmt.bindString(7, scannedCodeValue);
        }
 
        String scannedCodeType = entity.getScannedCodeType();
        if (scannedCodeType != null) {
            stmt.bindString(8, scannedCodeType);
        }
        // cartSource and the following numeric and flag fields are always bound because their
        // columns are NOT NULL; the booleans become 1L or 0L.
        stmt.bindString(9, entity.getCartSource());
        stmt.bindLong(10, entity.getQuantity());
        stmt.bindLong(11, entity.getMaxQuantity());
        stmt.bindLong(12, entity.getCanManuallyIncreaseQuantity() ? 1L: 0L);
        stmt.bindLong(13, entity.getCacheable() ? 1L: 0L);
 
        String iconImageURL = entity.getIconImageURL();
        if (iconImageURL != null) {
            stmt.bindString(14, iconImageURL);
        }
 
        String thumbnailImageURL = entity.getThumbnailImageURL();
        if (thumbnailImageURL != null) {
            stmt.bindString(15, thumbnailImageURL);
        }
 
        String detailImageURL = entity.getDetailImageURL();
        if (detailImageURL != null) {
            stmt.bindString(16, detailImageURL);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PersistedCartItem entity) {
        // Same bindings as the DatabaseStatement overload but for a plain Android SQLiteStatement;
        // any change to one overload has to be mirrored in the other.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindString(2, entity.getName());
        stmt.bindString(3, entity.getProductNumber());
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(4, unit);
        }
 
        Boolean ageRestriction = entity.getAgeRestriction();
        if (ageRestriction != null) {
            stmt.bindLong(5, ageRestriction ? 1L: 0L);
        }
 
        String theftProtectionDeviceString = entity.getTheftProtectionDeviceString();
        if (theftProtectionDeviceString != null) {
            stmt.bindString(6, theftProtectionDeviceString);
        }
 
        String scannedCodeValue = entity.getScannedCodeValue();
        if (scannedCodeValue != null) {
            stmt.bindString(7, scannedCodeValue);
        }
 
        String scannedCodeType = entity.getScannedCodeType();
        if (scannedCodeType != null) {
            stmt.bindString(8, scannedCodeType);
        }
        stmt.bindString(9, entity.getCartSource());
        stmt.bindLong(10, entity.getQuantity());
        stmt.bindLong(11, entity.getMaxQuantity());
        stmt.bindLong(12, entity.getCanManuallyIncreaseQuantity() ? 1L: 0L);
        stmt.bindLong(13, entity.getCacheable() ? 1L: 0L);
 
        String iconImageURL = entity.getIconImageURL();
        if (iconImageURL != null) {
            stmt.bindString(14, iconImageURL);
        }
 
        String thumbnailImageURL = entity.getThumbnailImageURL();
        if (thumbnailImageURL != null) {
            stmt.bindString(15, thumbnailImageURL);
        }
 
        String detailImageURL = entity.getDetailImageURL();
        if (detailImageURL != null) {
            stmt.bindString(16, detailImageURL);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the ID column at the entity's offset; a NULL value there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PersistedCartItem readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 through offset+15, where offset is the position of this entity's
        // first column in the row; nullable columns are checked with isNull first, NOT NULL
        // columns are read directly, and the argument order must match the constructor's parameter
        // order.
        PersistedCartItem entity = new PersistedCartItem( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getString(offset + 1), // name
            cursor.getString(offset + 2), // productNumber
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // unit
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // ageRestriction
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // theftProtectionDeviceString
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // scannedCodeValue
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // scannedCodeType
            cursor.getString(offset + 8), // cartSource
            cursor.getInt(offset + 9), // quantity
            cursor.getInt(offset + 10), // maxQuantity
            cursor.getShort(offset + 11) != 0, // canManuallyIncreaseQuantity
            cursor.getShort(offset + 12) != 0, // cacheable
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // iconImageURL
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // thumbnailImageURL
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // detailImageURL
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PersistedCartItem entity, int offset) {
        // Overwrites every field of an existing instance in place, with the same column mapping
        // and null handling as the constructing readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.getString(offset + 1));
        entity.setProductNumber(cursor.getString(offset + 2));
        entity.setUnit(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAgeRestriction(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setTheftProtectionDeviceString(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setScannedCodeValue(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setScannedCodeType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCartSource(cursor.getString(offset + 8));
        entity.setQuantity(cursor.getInt(offset + 9));
        entity.setMaxQuantity(cursor.getInt(offset + 10));
        entity.setCanManuallyIncreaseQuantity(cursor.getShort(offset + 11) != 0);
        entity.setCacheable(cursor.getShort(offset + 12) != 0);
        entity.setIconImageURL(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setThumbnailImageURL(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDetailImageURL(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(PersistedCartItem entity, long rowId) {
        // The key is the entity's own string id rather than the SQLite rowid, so rowId is ignored
        // and the id is returned unchanged.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(PersistedCartItem entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PersistedCartItem entity) {
        // Unlike getKey, this calls getId directly, so the entity must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that loaded instances have setters and can be refreshed
        // in place through the three-argument readEntity.
        return true;
    }
    
}
