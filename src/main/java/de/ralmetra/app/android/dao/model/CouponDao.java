/*
 * Maps Coupon objects to and from the SQLite table COUPON through greenDAO. createTable and
 * dropTable manage the schema. The two bindValues overloads turn an entity into statement
 * parameters, and readKey and both readEntity overloads turn a cursor row back into a key or an
 * entity. Every part shares one column order, 0 to 36: the CREATE TABLE text, the bind indexes
 * (always one higher), the cursor offsets and the Properties ordinals must all follow it, or
 * values land in the wrong columns. The key is the nullable Long primary, stored in the PRIMARY
 * column and written back by updateKeyAfterInsert after an insert.
 */
package de.ralmetra.app.android.dao.model;

import de.ralmetra.app.android.business.dao.model.Coupon;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * Keyed by Long because the PRIMARY column holds the entity's nullable Long primary. Fields of
 * primitive type, plus ean, map to NOT NULL columns; every other column accepts NULL.
 */
public class CouponDao extends AbstractDao<Coupon, Long> {

    /**
     * Must match the quoted table name written into the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "COUPON";

    /**
     * Stays null when the one-argument constructor is used, in which case attachEntity hands null
     * to every entity it attaches.
     */
    private DaoSession daoSession;

    /**
     * Leaves daoSession unset, so entities attached through this instance receive a null session.
     */
    public CouponDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public CouponDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Stored so that attachEntity can give the same session to each entity it attaches.
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists true yields CREATE TABLE IF NOT EXISTS "COUPON" (...), and
        // false yields plain CREATE TABLE "COUPON" (...), which fails if the table is already
        // there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every name is quoted because PRIMARY is an SQL keyword and could not be used as a bare
        // column name. The trailing comment on each column gives its index, which is also the
        // readEntity offset and the Properties ordinal. Because PRIMARY is INTEGER PRIMARY KEY
        // AUTOINCREMENT, SQLite assigns the key when an insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"COUPON\" (" +
                "\"BIRTHDAY_SPLASH_URL\" TEXT," + // 0: birthdaySplashURL
                "\"BONUS_COUPON_DESCRIPTION\" TEXT," + // 1: bonusCouponDescription
                "\"BRAND_LOGO_URL\" TEXT," + // 2: brandLogoUrl
                "\"BRAND_NAME\" TEXT," + // 3: brandName
                "\"CAMPAIGN_ID\" TEXT," + // 4: campaignId
                "\"COUPON_TYPE\" INTEGER NOT NULL ," + // 5: couponType
                "\"DESCRIPTION\" TEXT," + // 6: description
                "\"EAN\" TEXT NOT NULL ," + // 7: ean
                "\"EXPIRED\" INTEGER NOT NULL ," + // 8: expired
                "\"HAS_BEEN_SEEN\" INTEGER NOT NULL ," + // 9: hasBeenSeen
                "\"ID\" TEXT," + // 10: id
                "\"IMAGE_URL\" TEXT," + // 11: imageUrl
                "\"IN_WALLET\" INTEGER NOT NULL ," + // 12: inWallet
                "\"IN_WALLET_LOCAL\" INTEGER NOT NULL ," + // 13: inWalletLocal
                "\"LEGAL_NOTE\" TEXT," + // 14: legalNote
                "\"LOADED_AT\" INTEGER," + // 15: loadedAt
                "\"LOCAL_CHANGE_DATE\" INTEGER," + // 16: localChangeDate
                "\"LOTTERY_TICKETS\" INTEGER," + // 17: lotteryTickets
                "\"LOTTERY_TYPE_ID\" INTEGER NOT NULL ," + // 18: lotteryTypeId
                "\"MAX_REDEMPTIONS\" INTEGER NOT NULL ," + // 19: maxRedemptions
                "\"ONLY_ONE_PER_WALLET\" INTEGER NOT NULL ," + // 20: onlyOnePerWallet
                "\"PERSONAL_MESSAGE\" TEXT," + // 21: personalMessage
                "\"PRIMARY\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 22: primary
                "\"PRIORITY\" INTEGER NOT NULL ," + // 23: priority
                "\"PRODUCTS\" TEXT," + // 24: products
                "\"REBATE_EXPLANATION\" TEXT," + // 25: rebateExplanation
                "\"REBATE_TEXT\" TEXT," + // 26: rebateText
                "\"REBATE_VALUE\" TEXT," + // 27: rebateValue
                "\"REDEEMED\" INTEGER NOT NULL ," + // 28: redeemed
                "\"REDEMPTIONS\" INTEGER NOT NULL ," + // 29: redemptions
                "\"SCANNED\" INTEGER NOT NULL ," + // 30: scanned
                "\"SEARCH_TEXTS\" TEXT," + // 31: searchTexts
                "\"SHOW_FROM\" INTEGER," + // 32: showFrom
                "\"SHOW_TO\" INTEGER," + // 33: showTo
                "\"STORE_LIMIT\" TEXT," + // 34: storeLimit
                "\"SUBTITLE\" TEXT," + // 35: subtitle
                "\"TITLE\" TEXT);"); // 36: title
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true yields DROP TABLE IF EXISTS "COUPON", which does nothing when
        // the table is missing. Dropping deletes all stored coupons.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COUPON\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Coupon entity) {
        // Resets every parameter to NULL first. A null field is skipped below instead of bound, so
        // without this reset it would keep the value bound for a previous entity.
        stmt.clearBindings();
 
        // Parameter indexes are 1-based, one above the column index: birthdaySplashURL is column 0
        // and so parameter 1. Null strings are skipped and stay NULL.
        String birthdaySplashURL = entity.getBirthdaySplashURL();
        if (birthdaySplashURL != null) {
            stmt.bindString(1, birthdaySplashURL);
        }
 
        String bonusCouponDescription = entity.getBonusCouponDescription();
        if (bonusCouponDescription != null) {
            stmt.bindString(2, bonusCouponDescription);
        }
 
        String brandLogoUrl = entity.getBrandLogoUrl();
        if (brandLogoUrl != null) {
            stmt.bindString(3, brandLogoUrl);
        }
 
        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(4, brandName);
        }
 
        String campaignId = entity.getCampaignId();
        if (campaignId != null) {
            stmt.bindString(5, campaignId);
        }
        // Primitive fields such as couponType have no null case and are always bound, matching
        // their NOT NULL columns.
        stmt.bindLong(6, entity.getCouponType());
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
        // ean is bound without a null check, matching its NOT NULL column, so every stored Coupon
        // must carry an ean.
        stmt.bindString(8, entity.getEan());
        // Booleans are stored as 1 or 0 in INTEGER columns; readEntity turns any nonzero value
        // back into true.
        stmt.bindLong(9, entity.getExpired() ? 1L: 0L);
        stmt.bindLong(10, entity.getHasBeenSeen() ? 1L: 0L);
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(11, id);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(12, imageUrl);
        }
        stmt.bindLong(13, entity.getInWallet() ? 1L: 0L);
        stmt.bindLong(14, entity.getInWalletLocal() ? 1L: 0L);
 
        String legalNote = entity.getLegalNote();
        if (legalNote != null) {
            stmt.bindString(15, legalNote);
        }
 
        // Dates are stored as milliseconds since the epoch via getTime. A Date 1000 ms after the
        // epoch is written as 1000, and readEntity rebuilds it with new Date(1000).
        java.util.Date loadedAt = entity.getLoadedAt();
        if (loadedAt != null) {
            stmt.bindLong(16, loadedAt.getTime());
        }
 
        java.util.Date localChangeDate = entity.getLocalChangeDate();
        if (localChangeDate != null) {
            stmt.bindLong(17, localChangeDate.getTime());
        }
 
        // The boxed Integer is unboxed to a long for binding. Null leaves the nullable
        // LOTTERY_TICKETS column NULL, which readEntity returns as null rather than 0.
        Integer lotteryTickets = entity.getLotteryTickets();
        if (lotteryTickets != null) {
            stmt.bindLong(18, lotteryTickets);
        }
        stmt.bindLong(19, entity.getLotteryTypeId());
        stmt.bindLong(20, entity.getMaxRedemptions());
        stmt.bindLong(21, entity.getOnlyOnePerWallet() ? 1L: 0L);
 
        String personalMessage = entity.getPersonalMessage();
        if (personalMessage != null) {
            stmt.bindString(22, personalMessage);
        }
 
        // Column 22 is parameter 23. A null primary leaves the parameter NULL, so on insert SQLite
        // generates the key. A set primary is written as the row's key.
        Long primary = entity.getPrimary();
        if (primary != null) {
            stmt.bindLong(23, primary);
        }
        // priority is a primitive long and always bound, unlike the nullable Long primary just
        // above.
        stmt.bindLong(24, entity.getPriority());
 
        String products = entity.getProducts();
        if (products != null) {
            stmt.bindString(25, products);
        }
 
        String rebateExplanation = entity.getRebateExplanation();
        if (rebateExplanation != null) {
            stmt.bindString(26, rebateExplanation);
        }
 
        String rebateText = entity.getRebateText();
        if (rebateText != null) {
            stmt.bindString(27, rebateText);
        }
 
        String rebateValue = entity.getRebateValue();
        if (rebateValue != null) {
            stmt.bindString(28, rebateValue);
        }
        stmt.bindLong(29, entity.getRedeemed() ? 1L: 0L);
        stmt.bindLong(30, entity.getRedemptions());
        // scanned is an int count, not a flag, so it is bound as its numeric value and read back
        // with getInt.
        stmt.bindLong(31, entity.getScanned());
 
        String searchTexts = entity.getSearchTexts();
        if (searchTexts != null) {
            stmt.bindString(32, searchTexts);
        }
 
        java.util.Date showFrom = entity.getShowFrom();
        if (showFrom != null) {
            stmt.bindLong(33, showFrom.getTime());
        }
 
        java.util.Date showTo = entity.getShowTo();
        if (showTo != null) {
            stmt.bindLong(34, showTo.getTime());
        }
 
        String storeLimit = entity.getStoreLimit();
        if (storeLimit != null) {
            stmt.bindString(35, storeLimit);
        }
 
        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(36, subtitle);
        }
 
        // title is the last column, index 36, so it binds to parameter 37, the highest parameter
        // the statement uses.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(37, title);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Coupon entity) {
        // Repeats the DatabaseStatement overload for Android's SQLiteStatement. Both must bind the
        // same fields at the same indexes, or rows written through one would not match rows read
        // by readEntity.
        stmt.clearBindings();
 
        String birthdaySplashURL = entity.getBirthdaySplashURL();
        if (birthdaySplashURL != null) {
            stmt.bindString(1, birthdaySplashURL);
        }
 
        String bonusCouponDescription = entity.getBonusCouponDescription();
        if (bonusCouponDescription != null) {
            stmt.bindString(2, bonusCouponDescription);
        }
 
        String brandLogoUrl = entity.getBrandLogoUrl();
        if (brandLogoUrl != null) {
            stmt.bindString(3, brandLogoUrl);
        }
 
        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(4, brandName);
        }
 
        String campaignId = entity.getCampaignId();
        if (campaignId != null) {
            stmt.bindString(5, campaignId);
        }
        stmt.bindLong(6, entity.getCouponType());
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
        stmt.bindString(8, entity.getEan());
        stmt.bindLong(9, entity.getExpired() ? 1L: 0L);
        stmt.bindLong(10, entity.getHasBeenSeen() ? 1L: 0L);
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(11, id);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(12, imageUrl);
        }
        stmt.bindLong(13, entity.getInWallet() ? 1L: 0L);
        stmt.bindLong(14, entity.getInWalletLocal() ? 1L: 0L);
 
        String legalNote = entity.getLegalNote();
        if (legalNote != null) {
            stmt.bindString(15, legalNote);
        }
 
        java.util.Date loadedAt = entity.getLoadedAt();
        if (loadedAt != null) {
            stmt.bindLong(16, loadedAt.getTime());
        }
 
        java.util.Date localChangeDate = entity.getLocalChangeDate();
        if (localChangeDate != null) {
            stmt.bindLong(17, localChangeDate.getTime());
        }
 
        Integer lotteryTickets = entity.getLotteryTickets();
        if (lotteryTickets != null) {
            stmt.bindLong(18, lotteryTickets);
        }
        stmt.bindLong(19, entity.getLotteryTypeId());
        stmt.bindLong(20, entity.getMaxRedemptions());
        stmt.bindLong(21, entity.getOnlyOnePerWallet() ? 1L: 0L);
 
        String personalMessage = entity.getPersonalMessage();
        if (personalMessage != null) {
            stmt.bindString(22, personalMessage);
        }
 
        Long primary = entity.getPrimary();
        if (primary != null) {
            stmt.bindLong(23, primary);
        }
        stmt.bindLong(24, entity.getPriority());
 
        String products = entity.getProducts();
        if (products != null) {
            stmt.bindString(25, products);
        }
 
        String rebateExplanation = entity.getRebateExplanation();
        if (rebateExplanation != null) {
            stmt.bindString(26, rebateExplanation);
        }
 
        String rebateText = entity.getRebateText();
        if (rebateText != null) {
            stmt.bindString(27, rebateText);
        }
 
        String rebateValue = entity.getRebateValue();
        if (rebateValue != null) {
            stmt.bindString(28, rebateValue);
        }
        stmt.bindLong(29, entity.getRedeemed() ? 1L: 0L);
        stmt.bindLong(30, entity.getRedemptions());
        stmt.bindLong(31, entity.getScanned());
 
        String searchTexts = entity.getSearchTexts();
        if (searchTexts != null) {
            stmt.bindString(32, searchTexts);
        }
 
        java.util.Date showFrom = entity.getShowFrom();
        if (showFrom != null) {
            stmt.bindLong(33, showFrom.getTime());
        }
 
        java.util.Date showTo = entity.getShowTo();
        if (showTo != null) {
            stmt.bindLong(34, showTo.getTime());
        }
 
        String storeLimit = entity.getStoreLimit();
        if (storeLimit != null) {
            stmt.bindString(35, storeLimit);
        }
 
        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(36, subtitle);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(37, title);
        }
    }

    @Override
    protected final void attachEntity(Coupon entity) {
        // Runs the base attach before giving the entity this DAO's session, so an attached entity
        // always carries the session stored in daoSession.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the PRIMARY column, index 22 past offset. With offset 0 that is cursor column
        // 22, and a NULL there yields a null key.
        return cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22);
    }    

    /**
     * @inheritdoc
     */
    @Override
    public Coupon readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row starting at offset. Nullable columns are checked with
        // isNull first, and NOT NULL columns are read directly.
        // biocide, note and the two redeemable flags have no column in this schema: they take the
        // entity's defaults.
        Coupon entity = new Coupon( //
            false, // biocide
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // birthdaySplashURL
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bonusCouponDescription
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // brandLogoUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // brandName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // campaignId
            cursor.getInt(offset + 5), // couponType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // description
            cursor.getString(offset + 7), // ean
            cursor.getShort(offset + 8) != 0, // expired
            cursor.getShort(offset + 9) != 0, // hasBeenSeen
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // id
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // imageUrl
            cursor.getShort(offset + 12) != 0, // inWallet
            cursor.getShort(offset + 13) != 0, // inWalletLocal
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // legalNote
            cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)), // loadedAt
            cursor.isNull(offset + 16) ? null : new java.util.Date(cursor.getLong(offset + 16)), // localChangeDate
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // lotteryTickets
            cursor.getInt(offset + 18), // lotteryTypeId
            cursor.getInt(offset + 19), // maxRedemptions
            null, // note
            cursor.getShort(offset + 20) != 0, // onlyOnePerWallet
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // personalMessage
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // primary
            cursor.getLong(offset + 23), // priority
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // products
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // rebateExplanation
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // rebateText
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // rebateValue
            cursor.getShort(offset + 28) != 0, // redeemed
            cursor.getInt(offset + 29), // redemptions
            cursor.getInt(offset + 30), // scanned
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // searchTexts
            cursor.isNull(offset + 32) ? null : new java.util.Date(cursor.getLong(offset + 32)), // showFrom
            cursor.isNull(offset + 33) ? null : new java.util.Date(cursor.getLong(offset + 33)), // showTo
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // storeLimit
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // subtitle
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // title
            false, // redeemableAtPos
            false // redeemableOnline
        );
        // Each call returns a new Coupon; the three-argument overload below overwrites an existing
        // one instead.
        return entity;
    }
     
    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Coupon entity, int offset) {
        // Refreshes an existing entity in place from the row starting at offset, using the same
        // offsets as the constructor-based overload. Only the mapped fields are set, so biocide,
        // note, redeemableAtPos and redeemableOnline keep whatever the entity already held.
        entity.setBirthdaySplashURL(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBonusCouponDescription(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBrandLogoUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBrandName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCampaignId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCouponType(cursor.getInt(offset + 5));
        entity.setDescription(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEan(cursor.getString(offset + 7));
        // getShort(...) != 0 maps the stored 1 to true and 0 to false; any other nonzero value
        // also reads as true.
        entity.setExpired(cursor.getShort(offset + 8) != 0);
        entity.setHasBeenSeen(cursor.getShort(offset + 9) != 0);
        entity.setId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setImageUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setInWallet(cursor.getShort(offset + 12) != 0);
        entity.setInWalletLocal(cursor.getShort(offset + 13) != 0);
        entity.setLegalNote(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // A NULL column gives a null Date. Otherwise the stored millisecond value becomes a new
        // Date for the same instant.
        entity.setLoadedAt(cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)));
        entity.setLocalChangeDate(cursor.isNull(offset + 16) ? null : new java.util.Date(cursor.getLong(offset + 16)));
        entity.setLotteryTickets(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setLotteryTypeId(cursor.getInt(offset + 18));
        entity.setMaxRedemptions(cursor.getInt(offset + 19));
        entity.setOnlyOnePerWallet(cursor.getShort(offset + 20) != 0);
        entity.setPersonalMessage(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // The key field is overwritten too, so after a refresh the entity's primary matches the
        // row it came from.
        entity.setPrimary(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setPriority(cursor.getLong(offset + 23));
        entity.setProducts(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setRebateExplanation(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setRebateText(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setRebateValue(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setRedeemed(cursor.getShort(offset + 28) != 0);
        entity.setRedemptions(cursor.getInt(offset + 29));
        entity.setScanned(cursor.getInt(offset + 30));
        entity.setSearchTexts(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setShowFrom(cursor.isNull(offset + 32) ? null : new java.util.Date(cursor.getLong(offset + 32)));
        entity.setShowTo(cursor.isNull(offset + 33) ? null : new java.util.Date(cursor.getLong(offset + 33)));
        entity.setStoreLimit(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setSubtitle(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setTitle(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
     }
    
    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(Coupon entity, long rowId) {
        // Because PRIMARY is an INTEGER PRIMARY KEY, the row id SQLite returns for the insert is
        // the same value as that column. Storing it makes hasKey true and getKey return it from
        // then on.
        entity.setPrimary(rowId);
        return rowId;
    }
    
    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(Coupon entity) {
        // Returns null both for a null entity and for an entity not yet inserted, whose primary is
        // still null.
        if(entity != null) {
            return entity.getPrimary();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override    
    public boolean hasKey(Coupon entity) {
        // Reports whether primary is set, which holds after updateKeyAfterInsert or readEntity has
        // filled it, or after a caller set it. Unlike getKey, it reads from the entity without
        // checking for null.
        return entity.getPrimary() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Reports Coupon as mutable; the in-place readEntity overload and updateKeyAfterInsert
        // both write into an existing instance through its setters.
        return true;
    }
    
    /**
     * Query metadata for each column: the ordinal, Java type, field name, key flag and column
     * name. Each ordinal equals the column's index in createTable and its cursor offset in
     * readEntity.
     */
    public static class Properties {
        public final static Property BirthdaySplashURL = new Property(0, String.class, "birthdaySplashURL", false, "BIRTHDAY_SPLASH_URL");
        public final static Property BonusCouponDescription = new Property(1, String.class, "bonusCouponDescription", false, "BONUS_COUPON_DESCRIPTION");
        public final static Property BrandLogoUrl = new Property(2, String.class, "brandLogoUrl", false, "BRAND_LOGO_URL");
        public final static Property BrandName = new Property(3, String.class, "brandName", false, "BRAND_NAME");
        public final static Property CampaignId = new Property(4, String.class, "campaignId", false, "CAMPAIGN_ID");
        public final static Property CouponType = new Property(5, int.class, "couponType", false, "COUPON_TYPE");
        public final static Property Description = new Property(6, String.class, "description", false, "DESCRIPTION");
        public final static Property Ean = new Property(7, String.class, "ean", false, "EAN");
        public final static Property Expired = new Property(8, boolean.class, "expired", false, "EXPIRED");
        public final static Property HasBeenSeen = new Property(9, boolean.class, "hasBeenSeen", false, "HAS_BEEN_SEEN");
        public final static Property Id = new Property(10, String.class, "id", false, "ID");
        public final static Property ImageUrl = new Property(11, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property InWallet = new Property(12, boolean.class, "inWallet", false, "IN_WALLET");
        public final static Property InWalletLocal = new Property(13, boolean.class, "inWalletLocal", false, "IN_WALLET_LOCAL");
        public final static Property LegalNote = new Property(14, String.class, "legalNote", false, "LEGAL_NOTE");
        public final static Property LoadedAt = new Property(15, java.util.Date.class, "loadedAt", false, "LOADED_AT");
        public final static Property LocalChangeDate = new Property(16, java.util.Date.class, "localChangeDate", false, "LOCAL_CHANGE_DATE");
        public final static Property LotteryTickets = new Property(17, Integer.class, "lotteryTickets", false, "LOTTERY_TICKETS");
        public final static Property LotteryTypeId = new Property(18, int.class, "lotteryTypeId", false, "LOTTERY_TYPE_ID");
        public final static Property MaxRedemptions = new Property(19, int.class, "maxRedemptions", false, "MAX_REDEMPTIONS");
        public final static Property OnlyOnePerWallet = new Property(20, boolean.class, "onlyOnePerWallet", false, "ONLY_ONE_PER_WALLET");
        public final static Property PersonalMessage = new Property(21, String.class, "personalMessage", false, "PERSONAL_MESSAGE");
        /**
         * The only Property flagged as the primary key, and the only Long; its ordinal 22 is the
         * offset readKey uses.
         */
        public final static Property Primary = new Property(22, Long.class, "primary", true, "PRIMARY");
        public final static Property Priority = new Property(23, long.class, "priority", false, "PRIORITY");
        public final static Property Products = new Property(24, String.class, "products", false, "PRODUCTS");
        public final static Property RebateExplanation = new Property(25, String.class, "rebateExplanation", false, "REBATE_EXPLANATION");
        public final static Property RebateText = new Property(26, String.class, "rebateText", false, "REBATE_TEXT");
        public final static Property RebateValue = new Property(27, String.class, "rebateValue", false, "REBATE_VALUE");
        public final static Property Redeemed = new Property(28, boolean.class, "redeemed", false, "REDEEMED");
        public final static Property Redemptions = new Property(29, int.class, "redemptions", false, "REDEMPTIONS");
        public final static Property Scanned = new Property(30, int.class, "scanned", false, "SCANNED");
        public final static Property SearchTexts = new Property(31, String.class, "searchTexts", false, "SEARCH_TEXTS");
        public final static Property ShowFrom = new Property(32, java.util.Date.class, "showFrom", false, "SHOW_FROM");
        public final static Property ShowTo = new Property(33, java.util.Date.class, "showTo", false, "SHOW_TO");
        public final static Property StoreLimit = new Property(34, String.class, "storeLimit", false, "STORE_LIMIT");
        public final static Property Subtitle = new Property(35, String.class, "subtitle", false, "SUBTITLE");
        /**
         * The highest ordinal is 36, so the table has 37 columns, matching bind parameters 1 to
         * 37.
         */
        public final static Property Title = new Property(36, String.class, "title", false, "TITLE");
    }

}
