/*
 * Maps RedeemedCoupon objects to rows of one SQLite table through greenDAO's AbstractDao. The
 * static createTable and dropTable methods manage the schema. The bindValues overloads write an
 * entity's fields into an insert or update statement, and readEntity and readKey rebuild objects
 * from a cursor row. All of these share one column order, the ordinals 0 to 7 in Properties: the
 * bind index is the ordinal plus one, and the cursor position is the offset plus the ordinal. The
 * auto-incremented PRIMARY column, not the text ID column, is the key, and it is written back into
 * the entity after insert.
 */
package de.ralmetra.app.android.dao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REDEEMED_COUPON".
*/
public class RedeemedCouponDao extends AbstractDao<RedeemedCoupon, Long> {

    public static final String TABLENAME = "REDEEMED_COUPON";

    /**
     * Properties of entity RedeemedCoupon.
    */
    public static class Properties {
        /**
         * Ordinals must match the column order in createTable and the bind and read indexes;
         * Primary is the only property whose fourth argument, the primary-key flag, is true.
         */
        public final static Property AmountSaved = new Property(0, float.class, "amountSaved", false, "AMOUNT_SAVED");
        public final static Property BrandLogoUrl = new Property(1, String.class, "brandLogoUrl", false, "BRAND_LOGO_URL");
        public final static Property BrandName = new Property(2, String.class, "brandName", false, "BRAND_NAME");
        public final static Property Ean = new Property(3, String.class, "ean", false, "EAN");
        public final static Property Id = new Property(4, String.class, "id", false, "ID");
        public final static Property Primary = new Property(5, Long.class, "primary", true, "PRIMARY");
        public final static Property RedemptionDate = new Property(6, java.util.Date.class, "redemptionDate", false, "REDEMPTION_DATE");
        public final static Property Title = new Property(7, String.class, "title", false, "TITLE");
    }


    public RedeemedCouponDao(DaoConfig config) {
        super(config);
    }
    
    public RedeemedCouponDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement gets IF NOT EXISTS, so SQLite skips creation for
        // an existing table instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL on AMOUNT_SAVED, EAN and REDEMPTION_DATE matches the fields that bindValues
        // binds without a null check; REDEMPTION_DATE holds epoch milliseconds.
        db.execSQL("CREATE TABLE " + constraint + "\"REDEEMED_COUPON\" (" + //
                "\"AMOUNT_SAVED\" REAL NOT NULL ," + // 0: amountSaved
                "\"BRAND_LOGO_URL\" TEXT," + // 1: brandLogoUrl
                "\"BRAND_NAME\" TEXT," + // 2: brandName
                "\"EAN\" TEXT NOT NULL ," + // 3: ean
                "\"ID\" TEXT," + // 4: id
                "\"PRIMARY\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 5: primary
                "\"REDEMPTION_DATE\" INTEGER NOT NULL ," + // 6: redemptionDate
                "\"TITLE\" TEXT);"); // 7: title
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REDEEMED_COUPON\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RedeemedCoupon entity) {
        // Clearing first means a nullable field left unbound becomes NULL rather than keeping a
        // value bound earlier on the same statement.
        stmt.clearBindings();
        // The float is widened to double for the REAL column, and readEntity narrows it back with
        // getFloat.
        stmt.bindDouble(1, entity.getAmountSaved());
 
        String brandLogoUrl = entity.getBrandLogoUrl();
        if (brandLogoUrl != null) {
            stmt.bindString(2, brandLogoUrl);
        }
 
        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(3, brandName);
        }
        // Ean is bound without a null check, so it must be non-null, as the NOT NULL column
        // requires.
        stmt.bindString(4, entity.getEan());
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(5, id);
        }
 
        // A null key leaves position 6 unbound, that is NULL, which lets SQLite's AUTOINCREMENT
        // choose the key on insert.
        Long primary = entity.getPrimary();
        if (primary != null) {
            stmt.bindLong(6, primary);
        }
        // The date is stored as milliseconds since the epoch; a null redemption date throws
        // NullPointerException here.
        stmt.bindLong(7, entity.getRedemptionDate().getTime());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RedeemedCoupon entity) {
        // Binds the same values to the raw Android statement; both overloads must keep the same
        // positions whenever a column changes.
        stmt.clearBindings();
        stmt.bindDouble(1, entity.getAmountSaved());
 
        String brandLogoUrl = entity.getBrandLogoUrl();
        if (brandLogoUrl != null) {
            stmt.bindString(2, brandLogoUrl);
        }
 
        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(3, brandName);
        }
        stmt.bindString(4, entity.getEan());
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(5, id);
        }
 
        Long primary = entity.getPrimary();
        if (primary != null) {
            stmt.bindLong(6, primary);
        }
        stmt.bindLong(7, entity.getRedemptionDate().getTime());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // PRIMARY is column 5 in the entity's column order, so the key is read from offset plus 5;
        // with offset 3, cursor column 8 is read.
        return cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5);
    }    

    /** @inheritdoc */
    @Override
    public RedeemedCoupon readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull so that SQL NULL becomes Java null;
        // amountSaved, ean and redemptionDate are read directly because their columns are NOT
        // NULL.
        RedeemedCoupon entity = new RedeemedCoupon( //
            cursor.getFloat(offset + 0), // amountSaved
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // brandLogoUrl
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // brandName
            cursor.getString(offset + 3), // ean
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // id
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // primary
            new java.util.Date(cursor.getLong(offset + 6)), // redemptionDate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // title
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RedeemedCoupon entity, int offset) {
        // Fills an existing instance instead of allocating one, using the same offsets as the
        // overload that constructs a new object.
        entity.setAmountSaved(cursor.getFloat(offset + 0));
        entity.setBrandLogoUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBrandName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEan(cursor.getString(offset + 3));
        entity.setId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPrimary(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setRedemptionDate(new java.util.Date(cursor.getLong(offset + 6)));
        entity.setTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RedeemedCoupon entity, long rowId) {
        // Copies the SQLite row id into the entity, because an INTEGER PRIMARY KEY column is that
        // row id; an entity inserted as row 42 then has primary 42.
        entity.setPrimary(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RedeemedCoupon entity) {
        // Unlike hasKey, which dereferences entity and throws on null, this method tolerates a
        // null entity.
        if(entity != null) {
            return entity.getPrimary();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(RedeemedCoupon entity) {
        return entity.getPrimary() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets entities be changed in place and written back by update.
        return true;
    }
    
}
