/*
 * Maps PromotionV2 entities to and from rows of the PROMOTION_V2 SQLite table for greenDAO. The
 * Properties ordinals, the column order in createTable, the 1-based bind indexes in both
 * bindValues methods and the cursor offsets in readKey and both readEntity methods all describe
 * the same 21-column layout, so a column change must be made in every one of them together. Writes
 * go from the entity through bindValues into a statement, and reads go from a cursor through
 * readEntity into an entity. The origin column passes through the shared originConverter in both
 * directions. After an insert, the generated row id is written back to the entity, and attached
 * entities are given this DAO's session.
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
 * DAO for table "PROMOTION_V2".
 */
public class PromotionV2Dao extends AbstractDao<PromotionV2, Long> {

    public static final String TABLENAME = "PROMOTION_V2";
    /**
     * A single converter instance is shared by both bindValues methods and both readEntity
     * methods; its shown methods keep no state between calls.
     */
    private final PromotionV2OriginConverter originConverter = new PromotionV2OriginConverter();
    /**
     * Properties of entity PromotionV2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the 0-based cursor position of the column, and the statement bind index
         * is ordinal + 1; for example, Average at 0 binds at 1 and SuperSparTipp at 20 binds at
         * 21.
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
         * Id sits at ordinal 11 rather than first, so key reads use offset + 11 and binding uses
         * index 12; its column is _id, the primary key.
         */
        public final static Property Id = new Property(11, Long.class, "id", true, "_id");
        public final static Property Ideenwelt = new Property(12, Boolean.class, "ideenwelt", false, "IDEENWELT");
        public final static Property ImageUrl = new Property(13, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property Name = new Property(14, String.class, "name", false, "NAME");
        public final static Property NumberOfRatings = new Property(15, Integer.class, "numberOfRatings", false, "NUMBER_OF_RATINGS");
        /**
         * Typed int because the column stores the converter's integer value, not the enum; ORIGIN
         * is the only column declared NOT NULL.
         */
        public final static Property Origin = new Property(16, int.class, "origin", false, "ORIGIN");
        public final static Property OriginalPrice = new Property(17, String.class, "originalPrice", false, "ORIGINAL_PRICE");
        public final static Property Price = new Property(18, String.class, "price", false, "PRICE");
        public final static Property Size = new Property(19, String.class, "size", false, "SIZE");
        public final static Property SuperSparTipp = new Property(20, Boolean.class, "superSparTipp", false, "SUPER_SPAR_TIPP");
    }

    /**
     * Stays null when the single-argument constructor is used, and attachEntity then stores null
     * on every entity it attaches.
     */
    private DaoSession daoSession;


    public PromotionV2Dao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps its own reference to the session, besides passing it to the base class, so that
     * attachEntity can hand it to entities.
     */
    public PromotionV2Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false, a second call fails on the existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, because reads address columns by
        // position; _id is the twelfth column, not the first.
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
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 11: id
                "\"IDEENWELT\" INTEGER," + // 12: ideenwelt
                "\"IMAGE_URL\" TEXT," + // 13: imageUrl
                "\"NAME\" TEXT," + // 14: name
                "\"NUMBER_OF_RATINGS\" INTEGER," + // 15: numberOfRatings
                "\"ORIGIN\" INTEGER NOT NULL ," + // 16: origin
                "\"ORIGINAL_PRICE\" TEXT," + // 17: originalPrice
                "\"PRICE\" TEXT," + // 18: price
                "\"SIZE\" TEXT," + // 19: size
                "\"SUPER_SPAR_TIPP\" INTEGER);"); // 20: superSparTipp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent does nothing instead of raising an
        // SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROMOTION_V2\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PromotionV2 entity) {
        // Statements are reused across entities, and null fields are skipped rather than bound, so
        // clearing first makes each skipped parameter NULL instead of a value left over from the
        // previous entity.
        stmt.clearBindings();
 
        Float average = entity.getAverage();
        if (average != null) {
            // The REAL column receives the Float widened to double; a null average leaves the
            // parameter NULL.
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
 
        // A null id is left unbound, so _id receives NULL and SQLite assigns a new row id through
        // AUTOINCREMENT, which updateKeyAfterInsert then copies onto the entity; a non-null id
        // targets that exact row.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(12, id);
        }
 
        Boolean ideenwelt = entity.getIdeenwelt();
        if (ideenwelt != null) {
            // Booleans are stored as INTEGER 1 or 0; readEntity turns any non-zero value back into
            // true.
            stmt.bindLong(13, ideenwelt ? 1L: 0L);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(14, imageUrl);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(15, name);
        }
 
        Integer numberOfRatings = entity.getNumberOfRatings();
        if (numberOfRatings != null) {
            // The Integer is bound as a long; a null count leaves NUMBER_OF_RATINGS NULL, not 0.
            stmt.bindLong(16, numberOfRatings);
        }
        // Origin is always bound, even when getOrigin returns null, because the converter maps
        // null to UNKNOWN's value and so keeps the NOT NULL column filled.
        stmt.bindLong(17, originConverter.convertToDatabaseValue(entity.getOrigin()));
 
        String originalPrice = entity.getOriginalPrice();
        if (originalPrice != null) {
            stmt.bindString(18, originalPrice);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(19, price);
        }
 
        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(20, size);
        }
 
        Boolean superSparTipp = entity.getSuperSparTipp();
        if (superSparTipp != null) {
            stmt.bindLong(21, superSparTipp ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PromotionV2 entity) {
        // Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement; both
        // overloads must use the same indexes, null handling and conversions, or rows will differ
        // depending on which statement type the base class uses.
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
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(12, id);
        }
 
        Boolean ideenwelt = entity.getIdeenwelt();
        if (ideenwelt != null) {
            stmt.bindLong(13, ideenwelt ? 1L: 0L);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(14, imageUrl);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(15, name);
        }
 
        Integer numberOfRatings = entity.getNumberOfRatings();
        if (numberOfRatings != null) {
            stmt.bindLong(16, numberOfRatings);
        }
        // Uses the same null-to-UNKNOWN rule as the other overload, so both statement types write
        // identical origin values.
        stmt.bindLong(17, originConverter.convertToDatabaseValue(entity.getOrigin()));
 
        String originalPrice = entity.getOriginalPrice();
        if (originalPrice != null) {
            stmt.bindString(18, originalPrice);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(19, price);
        }
 
        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(20, size);
        }
 
        Boolean superSparTipp = entity.getSuperSparTipp();
        if (superSparTipp != null) {
            stmt.bindLong(21, superSparTipp ? 1L: 0L);
        }
    }

    @Override
    protected final void attachEntity(PromotionV2 entity) {
        // The base class handles the entity first, and then the session is stored on the entity
        // itself; the session is null if this DAO was built without one.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor, and it is non-zero when they
        // follow another table's columns in a joined query; with offset 0 the key comes from
        // column 11, with offset 5 from column 16.
        return cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11);
    }    

    @Override
    public PromotionV2 readEntity(Cursor cursor, int offset) {
        // Builds a new entity column by column; each nullable column yields null when the cursor
        // value is NULL, so an absent number stays null instead of becoming 0.
        PromotionV2 entity = new PromotionV2( //
            cursor.isNull(offset + 0) ? null : cursor.getFloat(offset + 0), // average
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // basicPrice
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // brand
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // brandImageUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // brandUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // description
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ean
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // eegDataSheetUrl
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // eegImageDetailsUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // eegImageLeftUrl
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // eegImageRightUrl
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // id
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // ideenwelt
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // imageUrl
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // name
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // numberOfRatings
            originConverter.convertToEntityProperty(cursor.getInt(offset + 16)), // origin
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // originalPrice
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // price
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // size
            cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0 // superSparTipp
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PromotionV2 entity, int offset) {
        // Refills an existing entity in place from the same positions as the constructor-based
        // readEntity; every setter runs, so fields whose column is NULL are reset to null rather
        // than kept.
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
        entity.setId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        // getShort(...) != 0 reads 1 as true and 0 as false, matching how bindValues stores the
        // flag.
        entity.setIdeenwelt(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setImageUrl(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setNumberOfRatings(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        // Read without a NULL check because the column is NOT NULL; an integer with no matching
        // enum constant comes back as UNKNOWN.
        entity.setOrigin(originConverter.convertToEntityProperty(cursor.getInt(offset + 16)));
        entity.setOriginalPrice(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPrice(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSize(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSuperSparTipp(cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PromotionV2 entity, long rowId) {
        // Receives SQLite's row id after an insert and writes it onto the entity so that later
        // updates and deletes address the same row; for example, an entity inserted with a null id
        // that gets row id 42 ends with getId() returning 42.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PromotionV2 entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PromotionV2 entity) {
        // Requires a non-null entity; returns false while the id is still null, as before an
        // insert that lets SQLite assign one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
