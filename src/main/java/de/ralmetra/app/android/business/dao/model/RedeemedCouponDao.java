/*
 * Maps RedeemedCoupon objects to rows of the REDEEMED_COUPON SQLite table through greenDAO's
 * AbstractDao, keyed by the Long in the PRIMARY column. createTable and dropTable manage the
 * schema. bindValues copies an entity's fields into the eight statement parameters for inserts and
 * updates, and readKey and the two readEntity methods read them back from a cursor. All of them
 * use one column order, fixed by the Properties ordinals, so a column that is added or moved has
 * to be changed in every one of them together.
 */
package de.ralmetra.app.android.business.dao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class RedeemedCouponDao extends AbstractDao<RedeemedCoupon, Long> {

    public static final String TABLENAME = "REDEEMED_COUPON";

    /**
     * Properties of entity RedeemedCoupon.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 7 give each column's position in a cursor row relative to the row offset;
         * readKey and readEntity add them to offset, so they must match the CREATE TABLE order.
         */
        public final static Property AmountSaved = new Property(0, float.class, "amountSaved", false, "AMOUNT_SAVED");
        public final static Property BrandLogoUrl = new Property(1, String.class, "brandLogoUrl", false, "BRAND_LOGO_URL");
        public final static Property BrandName = new Property(2, String.class, "brandName", false, "BRAND_NAME");
        public final static Property Ean = new Property(3, String.class, "ean", false, "EAN");
        /**
         * Id is an ordinary nullable TEXT column, not the key; the key is Primary below.
         */
        public final static Property Id = new Property(4, String.class, "id", false, "ID");
        /**
         * The only property flagged as primary key; it maps to the INTEGER PRIMARY KEY column, so
         * SQLite fills it with the row id when the row is inserted with it null.
         */
        public final static Property Primary = new Property(5, Long.class, "primary", true, "PRIMARY");
        public final static Property RedemptionDate = new Property(6, Date.class, "redemptionDate", false, "REDEMPTION_DATE");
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
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"REDEEMED_COUPON\" (" +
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

    @Override
    protected final void bindValues(DatabaseStatement stmt, RedeemedCoupon entity) {
        // Statements are reused across entities; clearing first makes each parameter skipped below
        // bind as SQL NULL rather than keep the previous entity's value.
        stmt.clearBindings();
 
        // The float widens to double for binding; for example 1.5f binds as 1.5, and readEntity
        // narrows it back with getFloat.
        stmt.bindDouble(1, entity.getAmountSaved());
 
        String brandLogoUrl = entity.getBrandLogoUrl();
        if (brandLogoUrl != null) {
            stmt.bindString(2, brandLogoUrl);
        }
 
        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(3, brandName);
        }
        // Bound without a null check, matching the NOT NULL column, so callers must set ean before
        // saving.
        stmt.bindString(4, entity.getEan());
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(5, id);
        }
 
        // Left unbound when null, so an insert gets an AUTOINCREMENT value that
        // updateKeyAfterInsert then writes back into the entity.
        Long primary = entity.getPrimary();
        if (primary != null) {
            stmt.bindLong(6, primary);
        }
        // Stored as milliseconds since the epoch, so a Date of 1000 ms is stored as 1000;
        // getTime() is called directly, so redemptionDate must be set.
        stmt.bindLong(7, entity.getRedemptionDate().getTime());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RedeemedCoupon entity) {
        // Same binding as the DatabaseStatement overload above; the two have to stay identical so
        // both statement types write the same row.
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

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column is ordinal 5 (PRIMARY); with offset 0 this reads cursor column 5, or
        // returns null when it is NULL.
        return cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5);
    }    

    /** @inheritdoc */
    @Override
    public RedeemedCoupon readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order, which is also the column order; the NOT NULL
        // columns are read without isNull checks.
        RedeemedCoupon entity = new RedeemedCoupon(
            cursor.getFloat(offset + 0), // amountSaved
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // brandLogoUrl
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // brandName
            cursor.getString(offset + 3), // ean
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // id
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // primary
            new Date(cursor.getLong(offset + 6)), // redemptionDate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // title
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RedeemedCoupon entity, int offset) {
        // Refreshes an existing instance in place with the same column mapping as the
        // constructor-based readEntity.
        entity.setAmountSaved(cursor.getFloat(offset + 0));
        entity.setBrandLogoUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBrandName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEan(cursor.getString(offset + 3));
        entity.setId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPrimary(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setRedemptionDate(new Date(cursor.getLong(offset + 6)));
        entity.setTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RedeemedCoupon entity, long rowId) {
        // Stores the SQLite row id as the entity's key so later updates and deletes through this
        // DAO address the same row.
        entity.setPrimary(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RedeemedCoupon entity) {
        if(entity != null) {
            return entity.getPrimary();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RedeemedCoupon entity) {
        // True once the entity has been inserted or given a key; unlike getKey, it dereferences
        // the entity without a null check.
        return entity.getPrimary() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Tells greenDAO that entities of this type can be changed and saved again with update.
        return true;
    }
    
}
