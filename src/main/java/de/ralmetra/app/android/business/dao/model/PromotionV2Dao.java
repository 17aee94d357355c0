/*
 * Maps PromotionV2 entities to rows of the PROMOTION_V2 SQLite table for the greenDAO AbstractDao
 * base class, which calls the overrides below when it inserts, updates, loads and keys entities.
 * Each entry in Properties has a fixed ordinal, and three places must stay in step with it: the
 * column order in createTable, the one-based parameter index in bindValues (ordinal + 1) and the
 * cursor column in readEntity (offset + ordinal). The _id key sits at ordinal 12, so it is written
 * as parameter 13 and read at offset + 12. attachEntity hands each attached entity the DaoSession
 * given to the constructor.
 */
package de.ralmetra.app.android.business.dao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import de.ralmetra.app.android.business.persistence.promotion.PromotionV2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PROMOTION_V2".
*/
public class PromotionV2Dao extends AbstractDao<PromotionV2, Long> {

    /**
     * Must match the quoted table name that createTable and dropTable spell out themselves instead
     * of using this constant.
     */
    public static final String TABLENAME = "PROMOTION_V2";

    /**
     * Properties of entity PromotionV2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Average is a Float in a REAL column; bindValues writes it with bindDouble and readEntity
         * reads it back with getFloat.
         */
        public final static Property Average = new Property(0, Float.class, "average", false, "AVERAGE");
        public final static Property BasicPrice = new Property(1, String.class, "basicPrice", false, "BASIC_PRICE");
        public final static Property Brand = new Property(2, String.class, "brand", false, "BRAND");
        public final static Property BrandImageUrl = new Property(3, String.class, "brandImageUrl", false, "BRAND_IMAGE_URL");
        public final static Property BrandUrl = new Property(4, String.class, "brandUrl", false, "BRAND_URL");
        public final static Property Description = new Property(5, String.class, "description", false, "DESCRIPTION");
        public final static Property Ean = new Property(6, String.class, "ean", false, "EAN");
        public final static Property EegDataSheetUrl = new Property(7, String.class, "eegDataSheetUrl", false, "EEG_DATA_SHEET_URL");
        public final static Property EegImageDetailsUrl = new Property(8, String.class, "eegImageDetailsUrl", false, "EEG_IMAGE_DETAILS_URL");
        public final static Property EegImageLeftUrl = new Property(9, String.class, "eegImageLeftUrl", false, "EEG_IMAGE_LEFT_URL");
        public final static Property EegImageRightUrl = new Property(10, String.class, "eegImageRightUrl", false, "EEG_IMAGE_RIGHT_URL");
        /**
         * Flags, Origin and PromotionType are the only primitive int properties and the only NOT
         * NULL columns, so they are bound and read without null checks.
         */
        public final static Property Flags = new Property(11, int.class, "flags", false, "FLAGS");
        /**
         * The only property flagged as primary key; its column is _id, and its Long type lets an
         * unsaved entity carry null until updateKeyAfterInsert fills it.
         */
        public final static Property Id = new Property(12, Long.class, "id", true, "_id");
        /**
         * Boolean properties live in INTEGER columns as 1 or 0, or NULL when the field is null.
         */
        public final static Property Ideenwelt = new Property(13, Boolean.class, "ideenwelt", false, "IDEENWELT");
        public final static Property ImageUrl = new Property(14, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property Name = new Property(15, String.class, "name", false, "NAME");
        public final static Property NumberOfRatings = new Property(16, Integer.class, "numberOfRatings", false, "NUMBER_OF_RATINGS");
        public final static Property OnlineShopUrl = new Property(17, String.class, "onlineShopUrl", false, "ONLINE_SHOP_URL");
        public final static Property Origin = new Property(18, int.class, "origin", false, "ORIGIN");
        public final static Property OriginalPrice = new Property(19, String.class, "originalPrice", false, "ORIGINAL_PRICE");
        public final static Property Price = new Property(20, String.class, "price", false, "PRICE");
        public final static Property PromotionType = new Property(21, int.class, "promotionType", false, "PROMOTION_TYPE");
        public final static Property Size = new Property(22, String.class, "size", false, "SIZE");
        public final static Property SuperSparTipp = new Property(23, Boolean.class, "superSparTipp", false, "SUPER_SPAR_TIPP");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null
     * and attachEntity passes null on to entities.
     */
    private DaoSession daoSession;


    public PromotionV2Dao(DaoConfig config) {
        super(config);
    }
    
    public PromotionV2Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "PROMOTION_V2"
        // (...), so running it against a database that already has the table does nothing instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in Properties ordinal order; the three NOT NULL constraints match the
        // primitive int fields, and AUTOINCREMENT on _id lets SQLite assign the key when none is
        // bound.
        db.execSQL("CREATE TABLE " + constraint + "\"PROMOTION_V2\" (" + //
                "\"AVERAGE\" REAL," + // 0: average
                "\"BASIC_PRICE\" TEXT," + // 1: basicPrice
                "\"BRAND\" TEXT," + // 2: brand
                "\"BRAND_IMAGE_URL\" TEXT," + // 3: brandImageUrl
                "\"BRAND_URL\" TEXT," + // 4: brandUrl
                "\"DESCRIPTION\" TEXT," + // 5: description
                "\"EAN\" TEXT," + // 6: ean
                "\"EEG_DATA_SHEET_URL\" TEXT," + // 7: eegDataSheetUrl
                "\"EEG_IMAGE_DETAILS_URL\" TEXT," + // 8: eegImageDetailsUrl
                "\"EEG_IMAGE_LEFT_URL\" TEXT," + // 9: eegImageLeftUrl
                "\"EEG_IMAGE_RIGHT_URL\" TEXT," + // 10: eegImageRightUrl
                "\"FLAGS\" INTEGER NOT NULL ," + // 11: flags
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 12: id
                "\"IDEENWELT\" INTEGER," + // 13: ideenwelt
                "\"IMAGE_URL\" TEXT," + // 14: imageUrl
                "\"NAME\" TEXT," + // 15: name
                "\"NUMBER_OF_RATINGS\" INTEGER," + // 16: numberOfRatings
                "\"ONLINE_SHOP_URL\" TEXT," + // 17: onlineShopUrl
                "\"ORIGIN\" INTEGER NOT NULL ," + // 18: origin
                "\"ORIGINAL_PRICE\" TEXT," + // 19: originalPrice
                "\"PRICE\" TEXT," + // 20: price
                "\"PROMOTION_TYPE\" INTEGER NOT NULL ," + // 21: promotionType
                "\"SIZE\" TEXT," + // 22: size
                "\"SUPER_SPAR_TIPP\" INTEGER);"); // 23: superSparTipp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so dropping a table that is not there is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROMOTION_V2\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement for one entity, using parameter index = property ordinal
     * + 1; for example ean (ordinal 6) goes to parameter 7 and size (ordinal 22) to parameter 23.
     * Nullable fields that are null are skipped, which leaves their parameter NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PromotionV2 entity) {
        // Clearing first matters when a statement is reused across entities: without it a field
        // that is null now would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Float average = entity.getAverage();
        if (average != null) {
            // The Float widens to double for the REAL column.
            stmt.bindDouble(1, average);
        }
 
        String basicPrice = entity.getBasicPrice();
        if (basicPrice != null) {
            stmt.bindString(2, basicPrice);
        }
 
        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(3, brand);
        }
 
        String brandImageUrl = entity.getBrandImageUrl();
        if (brandImageUrl != null) {
            stmt.bindString(4, brandImageUrl);
        }
 
        String brandUrl = entity.getBrandUrl();
        if (brandUrl != null) {
            stmt.bindString(5, brandUrl);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(6, description);
        }
 
        String ean = entity.getEan();
        if (ean != null) {
            stmt.bindString(7, ean);
        }
 
        String eegDataSheetUrl = entity.getEegDataSheetUrl();
        if (eegDataSheetUrl != null) {
            stmt.bindString(8, eegDataSheetUrl);
        }
 
        String eegImageDetailsUrl = entity.getEegImageDetailsUrl();
        if (eegImageDetailsUrl != null) {
            stmt.bindString(9, eegImageDetailsUrl);
        }
 
        String eegImageLeftUrl = entity.getEegImageLeftUrl();
        if (eegImageLeftUrl != null) {
            stmt.bindString(10, eegImageLeftUrl);
        }
 
        String eegImageRightUrl = entity.getEegImageRightUrl();
        if (eegImageRightUrl != null) {
            stmt.bindString(11, eegImageRightUrl);
        }
        // flags is a primitive int, so it is always bound and satisfies the NOT NULL constraint on
        // FLAGS.
        stmt.bindLong(12, entity.getFlags());
 
        // A null id leaves _id NULL, so SQLite picks the key on insert; updateKeyAfterInsert then
        // copies it back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(13, id);
        }
 
        Boolean ideenwelt = entity.getIdeenwelt();
        if (ideenwelt != null) {
            // true becomes 1 and false 0; readEntity turns any nonzero value back into true.
            stmt.bindLong(14, ideenwelt ? 1L: 0L);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(15, imageUrl);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(16, name);
        }
 
        Integer numberOfRatings = entity.getNumberOfRatings();
        if (numberOfRatings != null) {
            stmt.bindLong(17, numberOfRatings);
        }
 
        String onlineShopUrl = entity.getOnlineShopUrl();
        if (onlineShopUrl != null) {
            stmt.bindString(18, onlineShopUrl);
        }
        // origin is a primitive int like flags and is bound even when it is 0.
        stmt.bindLong(19, entity.getOrigin());
 
        String originalPrice = entity.getOriginalPrice();
        if (originalPrice != null) {
            stmt.bindString(20, originalPrice);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(21, price);
        }
        stmt.bindLong(22, entity.getPromotionType());
 
        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(23, size);
        }
 
        Boolean superSparTipp = entity.getSuperSparTipp();
        if (superSparTipp != null) {
            stmt.bindLong(24, superSparTipp ? 1L: 0L);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload above but for a raw Android SQLiteStatement;
     * any column change has to be made identically in both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PromotionV2 entity) {
        stmt.clearBindings();
 
        Float average = entity.getAverage();
        if (average != null) {
            stmt.bindDouble(1, average);
        }
 
        String basicPrice = entity.getBasicPrice();
        if (basicPrice != null) {
            stmt.bindString(2, basicPrice);
        }
 
        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(3, brand);
        }
 
        String brandImageUrl = entity.getBrandImageUrl();
        if (brandImageUrl != null) {
            stmt.bindString(4, brandImageUrl);
        }
 
        String brandUrl = entity.getBrandUrl();
        if (brandUrl != null) {
            stmt.bindString(5, brandUrl);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(6, description);
        }
 
        String ean = entity.getEan();
        if (ean != null) {
            stmt.bindString(7, ean);
        }
 
        String eegDataSheetUrl = entity.getEegDataSheetUrl();
        if (eegDataSheetUrl != null) {
            stmt.bindString(8, eegDataSheetUrl);
        }
 
        String eegImageDetailsUrl = entity.getEegImageDetailsUrl();
        if (eegImageDetailsUrl != null) {
            stmt.bindString(9, eegImageDetailsUrl);
        }
 
        String eegImageLeftUrl = entity.getEegImageLeftUrl();
        if (eegImageLeftUrl != null) {
            stmt.bindString(10, eegImageLeftUrl);
        }
 
        String eegImageRightUrl = entity.getEegImageRightUrl();
        if (eegImageRightUrl != null) {
            stmt.bindString(11, eegImageRightUrl);
        }
        stmt.bindLong(12, entity.getFlags());
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(13, id);
        }
 
        Boolean ideenwelt = entity.getIdeenwelt();
        if (ideenwelt != null) {
            stmt.bindLong(14, ideenwelt ? 1L: 0L);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(15, imageUrl);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(16, name);
        }
 
        Integer numberOfRatings = entity.getNumberOfRatings();
        if (numberOfRatings != null) {
            stmt.bindLong(17, numberOfRatings);
        }
 
        String onlineShopUrl = entity.getOnlineShopUrl();
        if (onlineShopUrl != null) {
            stmt.bindString(18, onlineShopUrl);
        }
        stmt.bindLong(19, entity.getOrigin());
 
        String originalPrice = entity.getOriginalPrice();
        if (originalPrice != null) {
            stmt.bindString(20, originalPrice);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(21, price);
        }
        stmt.bindLong(22, entity.getPromotionType());
 
        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(23, size);
        }
 
        Boolean superSparTipp = entity.getSuperSparTipp();
        if (superSparTipp != null) {
            stmt.bindLong(24, superSparTipp ? 1L: 0L);
        }
    }

    @Override
    protected final void attachEntity(PromotionV2 entity) {
        super.attachEntity(entity);
        // Runs after the base class's own attach step and gives the entity the DaoSession held by
        // this DAO.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 12 of this entity's columns; a NULL _id yields null instead of a
        // number.
        return cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12);
    }    

    /**
     * offset is the cursor column where this entity's columns begin, so the same readers work when
     * those columns follow others in a row.
     */
    @Override
    public PromotionV2 readEntity(Cursor cursor, int offset) {
        // ean and name are the entity's required fields; every column is then read as in the
        // overwriting variant below.
        PromotionV2 entity = new PromotionV2(cursor.getString(offset + 6), cursor.getString(offset + 15));
        // ean and name are read again here through their setters, this time turning NULL columns
        // into null.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PromotionV2 entity, int offset) {
        // Each nullable column is tested with isNull first so that a NULL column maps to a Java
        // null.
        entity.setAverage(cursor.isNull(offset + 0) ? null : cursor.getFloat(offset + 0));
        entity.setBasicPrice(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBrand(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBrandImageUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBrandUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEan(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEegDataSheetUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEegImageDetailsUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEegImageLeftUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEegImageRightUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // NOT NULL columns are read straight into the int fields with no null test.
        entity.setFlags(cursor.getInt(offset + 11));
        entity.setId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        // Read as a short and compared with 0, so 1 gives true and 0 gives false, matching how
        // bindValues stores Booleans.
        entity.setIdeenwelt(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setImageUrl(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setNumberOfRatings(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setOnlineShopUrl(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setOrigin(cursor.getInt(offset + 18));
        entity.setOriginalPrice(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPrice(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPromotionType(cursor.getInt(offset + 21));
        entity.setSize(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSuperSparTipp(cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PromotionV2 entity, long rowId) {
        // rowId is the key of the inserted row, either the bound id or the one SQLite assigned;
        // writing it back lets later updates and deletes find the row. Example: inserting with id
        // null into a fresh table gives rowId 1, and the entity's id becomes 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PromotionV2 entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PromotionV2 entity) {
        // True once the entity has an id, whether set by the caller or filled in after insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that rows of this table may be updated after they are inserted.
        return true;
    }
    
}
