package de.ralmetra.app.android.business.dao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "COUPON".
*/
public class CouponDao extends AbstractDao<Coupon, Long> {

    /**
     * Matches the quoted table name used in createTable and dropTable. Renaming one without the
     * others would point queries at a different table.
     */
    public static final String TABLENAME = "COUPON";

    /**
     * Properties of entity Coupon.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column's position. It must match the column order in
         * createTable, the bind indexes (ordinal plus one) and the cursor offsets in readKey and
         * readEntity. Reordering or inserting a property means changing all of these together.
         */
        public final static Property Biocide = new Property(0, boolean.class, "biocide", false, "BIOCIDE");
        public final static Property BirthdaySplashURL = new Property(1, String.class, "birthdaySplashURL", false, "BIRTHDAY_SPLASH_URL");
        public final static Property BonusCouponDescription = new Property(2, String.class, "bonusCouponDescription", false, "BONUS_COUPON_DESCRIPTION");
        public final static Property BrandLogoUrl = new Property(3, String.class, "brandLogoUrl", false, "BRAND_LOGO_URL");
        public final static Property BrandName = new Property(4, String.class, "brandName", false, "BRAND_NAME");
        public final static Property CampaignId = new Property(5, String.class, "campaignId", false, "CAMPAIGN_ID");
        public final static Property CouponType = new Property(6, int.class, "couponType", false, "COUPON_TYPE");
        public final static Property Description = new Property(7, String.class, "description", false, "DESCRIPTION");
        public final static Property Ean = new Property(8, String.class, "ean", false, "EAN");
        public final static Property Expired = new Property(9, boolean.class, "expired", false, "EXPIRED");
        public final static Property HasBeenSeen = new Property(10, boolean.class, "hasBeenSeen", false, "HAS_BEEN_SEEN");
        /**
         * This TEXT column is not the table key: its pk flag is false. The key is Primary below,
         * so two rows may share the same id.
         */
        public final static Property Id = new Property(11, String.class, "id", false, "ID");
        public final static Property ImageUrl = new Property(12, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property InWallet = new Property(13, boolean.class, "inWallet", false, "IN_WALLET");
        public final static Property InWalletLocal = new Property(14, boolean.class, "inWalletLocal", false, "IN_WALLET_LOCAL");
        public final static Property LegalNote = new Property(15, String.class, "legalNote", false, "LEGAL_NOTE");
        public final static Property LoadedAt = new Property(16, Date.class, "loadedAt", false, "LOADED_AT");
        public final static Property LocalChangeDate = new Property(17, Date.class, "localChangeDate", false, "LOCAL_CHANGE_DATE");
        public final static Property LotteryTickets = new Property(18, Integer.class, "lotteryTickets", false, "LOTTERY_TICKETS");
        public final static Property LotteryTypeId = new Property(19, int.class, "lotteryTypeId", false, "LOTTERY_TYPE_ID");
        public final static Property MaxRedemptions = new Property(20, int.class, "maxRedemptions", false, "MAX_REDEMPTIONS");
        public final static Property Note = new Property(21, String.class, "note", false, "NOTE");
        public final static Property OnlyOnePerWallet = new Property(22, boolean.class, "onlyOnePerWallet", false, "ONLY_ONE_PER_WALLET");
        public final static Property PersonalMessage = new Property(23, String.class, "personalMessage", false, "PERSONAL_MESSAGE");
        /**
         * The only property flagged as primary key. It maps to an AUTOINCREMENT column, so row ids
         * that SQLite has handed out are never reused, even after rows are deleted.
         */
        public final static Property Primary = new Property(24, Long.class, "primary", true, "PRIMARY");
        public final static Property Priority = new Property(25, long.class, "priority", false, "PRIORITY");
        public final static Property Products = new Property(26, String.class, "products", false, "PRODUCTS");
        public final static Property RebateExplanation = new Property(27, String.class, "rebateExplanation", false, "REBATE_EXPLANATION");
        public final static Property RebateText = new Property(28, String.class, "rebateText", false, "REBATE_TEXT");
        public final static Property RebateValue = new Property(29, String.class, "rebateValue", false, "REBATE_VALUE");
        public final static Property Redeemed = new Property(30, boolean.class, "redeemed", false, "REDEEMED");
        public final static Property Redemptions = new Property(31, int.class, "redemptions", false, "REDEMPTIONS");
        public final static Property Scanned = new Property(32, int.class, "scanned", false, "SCANNED");
        public final static Property SearchTexts = new Property(33, String.class, "searchTexts", false, "SEARCH_TEXTS");
        public final static Property ShowFrom = new Property(34, Date.class, "showFrom", false, "SHOW_FROM");
        public final static Property ShowTo = new Property(35, Date.class, "showTo", false, "SHOW_TO");
        public final static Property StoreLimit = new Property(36, String.class, "storeLimit", false, "STORE_LIMIT");
        public final static Property Subtitle = new Property(37, String.class, "subtitle", false, "SUBTITLE");
        public final static Property Title = new Property(38, String.class, "title", false, "TITLE");
        public final static Property RedeemableAtPos = new Property(39, boolean.class, "redeemableAtPos", false, "REDEEMABLE_AT_POS");
        public final static Property RedeemableOnline = new Property(40, boolean.class, "redeemableOnline", false, "REDEEMABLE_ONLINE");
    }

    /**
     * Stays null when the DAO is built with the single-argument constructor. In that case,
     * attachEntity hands null to each entity.
     */
    private DaoSession daoSession;


    /**
     * Builds the DAO without a session. Entities attached through this DAO then receive a null
     * session.
     */
    public CouponDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps its own reference to the session, because attachEntity needs it to pass on to each
     * Coupon.
     */
    public CouponDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, running this against an existing COUPON table is a no-op instead
        // of an error. The existing schema is then left as it is, even if it differs from the
        // columns below.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column name is double-quoted because PRIMARY is an SQL keyword and cannot be used
        // as a bare column name. Boolean fields are INTEGER NOT NULL holding 0 or 1; Date fields
        // are nullable INTEGER holding milliseconds.
        db.execSQL("CREATE TABLE " + constraint + "\"COUPON\" (" + //
                "\"BIOCIDE\" INTEGER NOT NULL ," + // 0: biocide
                "\"BIRTHDAY_SPLASH_URL\" TEXT," + // 1: birthdaySplashURL
                "\"BONUS_COUPON_DESCRIPTION\" TEXT," + // 2: bonusCouponDescription
                "\"BRAND_LOGO_URL\" TEXT," + // 3: brandLogoUrl
                "\"BRAND_NAME\" TEXT," + // 4: brandName
                "\"CAMPAIGN_ID\" TEXT," + // 5: campaignId
                "\"COUPON_TYPE\" INTEGER NOT NULL ," + // 6: couponType
                "\"DESCRIPTION\" TEXT," + // 7: description
                "\"EAN\" TEXT NOT NULL ," + // 8: ean
                "\"EXPIRED\" INTEGER NOT NULL ," + // 9: expired
                "\"HAS_BEEN_SEEN\" INTEGER NOT NULL ," + // 10: hasBeenSeen
                "\"ID\" TEXT," + // 11: id
                "\"IMAGE_URL\" TEXT," + // 12: imageUrl
                "\"IN_WALLET\" INTEGER NOT NULL ," + // 13: inWallet
                "\"IN_WALLET_LOCAL\" INTEGER NOT NULL ," + // 14: inWalletLocal
                "\"LEGAL_NOTE\" TEXT," + // 15: legalNote
                "\"LOADED_AT\" INTEGER," + // 16: loadedAt
                "\"LOCAL_CHANGE_DATE\" INTEGER," + // 17: localChangeDate
                "\"LOTTERY_TICKETS\" INTEGER," + // 18: lotteryTickets
                "\"LOTTERY_TYPE_ID\" INTEGER NOT NULL ," + // 19: lotteryTypeId
                "\"MAX_REDEMPTIONS\" INTEGER NOT NULL ," + // 20: maxRedemptions
                "\"NOTE\" TEXT," + // 21: note
                "\"ONLY_ONE_PER_WALLET\" INTEGER NOT NULL ," + // 22: onlyOnePerWallet
                "\"PERSONAL_MESSAGE\" TEXT," + // 23: personalMessage
                "\"PRIMARY\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 24: primary
                "\"PRIORITY\" INTEGER NOT NULL ," + // 25: priority
                "\"PRODUCTS\" TEXT," + // 26: products
                "\"REBATE_EXPLANATION\" TEXT," + // 27: rebateExplanation
                "\"REBATE_TEXT\" TEXT," + // 28: rebateText
                "\"REBATE_VALUE\" TEXT," + // 29: rebateValue
                "\"REDEEMED\" INTEGER NOT NULL ," + // 30: redeemed
                "\"REDEMPTIONS\" INTEGER NOT NULL ," + // 31: redemptions
                "\"SCANNED\" INTEGER NOT NULL ," + // 32: scanned
                "\"SEARCH_TEXTS\" TEXT," + // 33: searchTexts
                "\"SHOW_FROM\" INTEGER," + // 34: showFrom
                "\"SHOW_TO\" INTEGER," + // 35: showTo
                "\"STORE_LIMIT\" TEXT," + // 36: storeLimit
                "\"SUBTITLE\" TEXT," + // 37: subtitle
                "\"TITLE\" TEXT," + // 38: title
                "\"REDEEMABLE_AT_POS\" INTEGER NOT NULL ," + // 39: redeemableAtPos
                "\"REDEEMABLE_ONLINE\" INTEGER NOT NULL );"); // 40: redeemableOnline
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a missing table is not an error. Without it, execSQL fails
        // when COUPON is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COUPON\"";
        db.execSQL(sql);
    }

    /**
     * Copies every field of the entity into a compiled INSERT or UPDATE statement. The bind index
     * is always the Properties ordinal plus one, because SQLite parameters start at 1; for
     * example, Primary (ordinal 24) binds at 25. The DatabaseStatement and SQLiteStatement
     * versions must stay identical, or inserts would differ depending on which statement type
     * runs. The entity must be non-null, and getEan must not return null, because ean is bound
     * with no null check into a NOT NULL column.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Coupon entity) {
        // Statements are reused across entities, and a null field is written by leaving its
        // parameter unbound. Without this clear, a null field would keep the value bound for the
        // previous entity instead of becoming NULL.
        stmt.clearBindings();
    
        // biocide (Property 0, No Java referenced entity)
        stmt.bindLong(1, entity.getBiocide() ? 1L: 0L);
    
        // birthdaySplashURL (Property 1, No Java referenced entity)
        String birthdaySplashURL = entity.getBirthdaySplashURL();
        // A null string is left unbound, so the column stores NULL. readEntity turns it back into
        // null through its isNull check.
        if (birthdaySplashURL != null) {
            stmt.bindString(2, birthdaySplashURL);
        }
    
        // bonusCouponDescription (Property 2, No Java referenced entity)
        String bonusCouponDescription = entity.getBonusCouponDescription();
        if (bonusCouponDescription != null) {
            stmt.bindString(3, bonusCouponDescription);
        }
    
        // brandLogoUrl (Property 3, No Java referenced entity)
        String brandLogoUrl = entity.getBrandLogoUrl();
        if (brandLogoUrl != null) {
            stmt.bindString(4, brandLogoUrl);
        }
    
        // brandName (Property 4, No Java referenced entity)
        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(5, brandName);
        }
    
        // campaignId (Property 5, No Java referenced entity)
        String campaignId = entity.getCampaignId();
        if (campaignId != null) {
            stmt.bindString(6, campaignId);
        }
    
        // couponType (Property 6, No Java referenced entity)
        stmt.bindLong(7, entity.getCouponType());
    
        // description (Property 7, No Java referenced entity)
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(8, description);
        }
    
        // ean (Property 8, No Java referenced entity)
        stmt.bindString(9, entity.getEan());
    
        // expired (Property 9, No Java referenced entity)
        stmt.bindLong(10, entity.getExpired() ? 1L: 0L);
    
        // hasBeenSeen (Property 10, No Java referenced entity)
        stmt.bindLong(11, entity.getHasBeenSeen() ? 1L: 0L);
    
        // id (Property 11, No Java referenced entity)
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(12, Id);
        }
    
        // imageUrl (Property 12, No Java referenced entity)
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(13, imageUrl);
        }
    
        // inWallet (Property 13, No Java referenced entity)
        stmt.bindLong(14, entity.getInWallet() ? 1L: 0L);
    
        // inWalletLocal (Property 14, No Java referenced entity)
        stmt.bindLong(15, entity.getInWalletLocal() ? 1L: 0L);
    
        // legalNote (Property 15, No Java referenced entity)
        String legalNote = entity.getLegalNote();
        if (legalNote != null) {
            stmt.bindString(16, legalNote);
        }
    
        // loadedAt (Property 16, No Java referenced entity)
        java.util.Date loadedAt = entity.getLoadedAt();
        // Dates are stored as epoch milliseconds in an INTEGER column. For example, a Date one
        // second after the epoch is stored as 1000, and readEntity rebuilds it with new
        // Date(1000).
        if (loadedAt != null) {
            stmt.bindLong(17, loadedAt.getTime());
        }
    
        // localChangeDate (Property 17, No Java referenced entity)
        java.util.Date localChangeDate = entity.getLocalChangeDate();
        if (localChangeDate != null) {
            stmt.bindLong(18, localChangeDate.getTime());
        }
    
        // lotteryTickets (Property 18, No Java referenced entity)
        Integer lotteryTickets = entity.getLotteryTickets();
        // lotteryTickets is a nullable Integer, unlike the int columns beside it, so NULL and 0
        // stay distinct after a round trip.
        if (lotteryTickets != null) {
            stmt.bindLong(19, lotteryTickets);
        }
    
        // lotteryTypeId (Property 19, No Java referenced entity)
        stmt.bindLong(20, entity.getLotteryTypeId());
    
        // maxRedemptions (Property 20, No Java referenced entity)
        stmt.bindLong(21, entity.getMaxRedemptions());
    
        // note (Property 21, No Java referenced entity)
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(22, note);
        }
    
        // onlyOnePerWallet (Property 22, No Java referenced entity)
        stmt.bindLong(23, entity.getOnlyOnePerWallet() ? 1L: 0L);
    
        // personalMessage (Property 23, No Java referenced entity)
        String personalMessage = entity.getPersonalMessage();
        if (personalMessage != null) {
            stmt.bindString(24, personalMessage);
        }
    
        // primary (Property 24, No Java referenced entity)
        Long primary = entity.getPrimary();
        // A null primary leaves the key parameter unbound. SQLite then assigns a new row id on
        // insert, and updateKeyAfterInsert copies that id back into the entity.
        if (primary != null) {
            stmt.bindLong(25, primary);
        }
    
        // priority (Property 25, No Java referenced entity)
        stmt.bindLong(26, entity.getPriority());
    
        // products (Property 26, No Java referenced entity)
        String products = entity.getProducts();
        if (products != null) {
            stmt.bindString(27, products);
        }
    
        // rebateExplanation (Property 27, No Java referenced entity)
        String rebateExplanation = entity.getRebateExplanation();
        if (rebateExplanation != null) {
            stmt.bindString(28, rebateExplanation);
        }
    
        // rebateText (Property 28, No Java referenced entity)
        String rebateText = entity.getRebateText();
        if (rebateText != null) {
            stmt.bindString(29, rebateText);
        }
    
        // rebateValue (Property 29, No Java referenced entity)
        String rebateValue = entity.getRebateValue();
        if (rebateValue != null) {
            stmt.bindString(30, rebateValue);
        }
    
        // redeemed (Property 30, No Java referenced entity)
        stmt.bindLong(31, entity.getRedeemed() ? 1L: 0L);
    
        // redemptions (Property 31, No Java referenced entity)
        stmt.bindLong(32, entity.getRedemptions());
    
        // scanned (Property 32, No Java referenced entity)
        stmt.bindLong(33, entity.getScanned());
    
        // searchTexts (Property 33, No Java referenced entity)
        String searchTexts = entity.getSearchTexts();
        if (searchTexts != null) {
            stmt.bindString(34, searchTexts);
        }
    
        // showFrom (Property 34, No Java referenced entity)
        java.util.Date showFrom = entity.getShowFrom();
        if (showFrom != null) {
            stmt.bindLong(35, showFrom.getTime());
        }
    
        // showTo (Property 35, No Java referenced entity)
        java.util.Date showTo = entity.getShowTo();
        if (showTo != null) {
            stmt.bindLong(36, showTo.getTime());
        }
    
        // storeLimit (Property 36, No Java referenced entity)
        String storeLimit = entity.getStoreLimit();
        if (storeLimit != null) {
            stmt.bindString(37, storeLimit);
        }
    
        // subtitle (Property 37, No Java referenced entity)
        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(38, subtitle);
        }
    
        // title (Property 38, No Java referenced entity)
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(39, title);
        }
    
        // redeemableAtPos (Property 39, No Java referenced entity)
        stmt.bindLong(40, entity.getRedeemableAtPos() ? 1L: 0L);
    
        // redeemableOnline (Property 40, No Java referenced entity)
        stmt.bindLong(41, entity.getRedeemableOnline() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Coupon entity) {
        // Same binding as the DatabaseStatement overload, against the Android statement type. Any
        // change to columns or indexes must be made in both methods.
        stmt.clearBindings();
    
        // biocide (Property 0, No Java referenced entity)
        stmt.bindLong(1, entity.getBiocide() ? 1L: 0L);
    
        // birthdaySplashURL (Property 1, No Java referenced entity)
        String birthdaySplashURL = entity.getBirthdaySplashURL();
        if (birthdaySplashURL != null) {
            stmt.bindString(2, birthdaySplashURL);
        }
    
        // bonusCouponDescription (Property 2, No Java referenced entity)
        String bonusCouponDescription = entity.getBonusCouponDescription();
        if (bonusCouponDescription != null) {
            stmt.bindString(3, bonusCouponDescription);
        }
    
        // brandLogoUrl (Property 3, No Java referenced entity)
        String brandLogoUrl = entity.getBrandLogoUrl();
        if (brandLogoUrl != null) {
            stmt.bindString(4, brandLogoUrl);
        }
    
        // brandName (Property 4, No Java referenced entity)
        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(5, brandName);
        }
    
        // campaignId (Property 5, No Java referenced entity)
        String campaignId = entity.getCampaignId();
        if (campaignId != null) {
            stmt.bindString(6, campaignId);
        }
    
        // couponType (Property 6, No Java referenced entity)
        stmt.bindLong(7, entity.getCouponType());
    
        // description (Property 7, No Java referenced entity)
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(8, description);
        }
    
        // ean (Property 8, No Java referenced entity)
        stmt.bindString(9, entity.getEan());
    
        // expired (Property 9, No Java referenced entity)
        stmt.bindLong(10, entity.getExpired() ? 1L: 0L);
    
        // hasBeenSeen (Property 10, No Java referenced entity)
        stmt.bindLong(11, entity.getHasBeenSeen() ? 1L: 0L);
    
        // id (Property 11, No Java referenced entity)
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(12, Id);
        }
    
        // imageUrl (Property 12, No Java referenced entity)
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(13, imageUrl);
        }
    
        // inWallet (Property 13, No Java referenced entity)
        stmt.bindLong(14, entity.getInWallet() ? 1L: 0L);
    
        // inWalletLocal (Property 14, No Java referenced entity)
        stmt.bindLong(15, entity.getInWalletLocal() ? 1L: 0L);
    
        // legalNote (Property 15, No Java referenced entity)
        String legalNote = entity.getLegalNote();
        if (legalNote != null) {
            stmt.bindString(16, legalNote);
        }
    
        // loadedAt (Property 16, No Java referenced entity)
        java.util.Date loadedAt = entity.getLoadedAt();
        if (loadedAt != null) {
            stmt.bindLong(17, loadedAt.getTime());
        }
    
        // localChangeDate (Property 17, No Java referenced entity)
        java.util.Date localChangeDate = entity.getLocalChangeDate();
        if (localChangeDate != null) {
            stmt.bindLong(18, localChangeDate.getTime());
        }
    
        // lotteryTickets (Property 18, No Java referenced entity)
        Integer lotteryTickets = entity.getLotteryTickets();
        if (lotteryTickets != null) {
            stmt.bindLong(19, lotteryTickets);
        }
    
        // lotteryTypeId (Property 19, No Java referenced entity)
        stmt.bindLong(20, entity.getLotteryTypeId());
    
        // maxRedemptions (Property 20, No Java referenced entity)
        stmt.bindLong(21, entity.getMaxRedemptions());
    
        // note (Property 21, No Java referenced entity)
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(22, note);
        }
    
        // onlyOnePerWallet (Property 22, No Java referenced entity)
        stmt.bindLong(23, entity.getOnlyOnePerWallet() ? 1L: 0L);
    
        // personalMessage (Property 23, No Java referenced entity)
        String personalMessage = entity.getPersonalMessage();
        if (personalMessage != null) {
            stmt.bindString(24, personalMessage);
        }
    
        // primary (Property 24, No Java referenced entity)
        Long primary = entity.getPrimary();
        if (primary != null) {
            stmt.bindLong(25, primary);
        }
    
        // priority (Property 25, No Java referenced entity)
        stmt.bindLong(26, entity.getPriority());
    
        // products (Property 26, No Java referenced entity)
        String products = entity.getProducts();
        if (products != null) {
            stmt.bindString(27, products);
        }
    
        // rebateExplanation (Property 27, No Java referenced entity)
        String rebateExplanation = entity.getRebateExplanation();
        if (rebateExplanation != null) {
            stmt.bindString(28, rebateExplanation);
        }
    
        // rebateText (Property 28, No Java referenced entity)
        String rebateText = entity.getRebateText();
        if (rebateText != null) {
            stmt.bindString(29, rebateText);
        }
    
        // rebateValue (Property 29, No Java referenced entity)
        String rebateValue = entity.getRebateValue();
        if (rebateValue != null) {
            stmt.bindString(30, rebateValue);
        }
    
        // redeemed (Property 30, No Java referenced entity)
        stmt.bindLong(31, entity.getRedeemed() ? 1L: 0L);
    
        // redemptions (Property 31, No Java referenced entity)
        stmt.bindLong(32, entity.getRedemptions());
    
        // scanned (Property 32, No Java referenced entity)
        stmt.bindLong(33, entity.getScanned());
    
        // searchTexts (Property 33, No Java referenced entity)
        String searchTexts = entity.getSearchTexts();
        if (searchTexts != null) {
            stmt.bindString(34, searchTexts);
        }
    
        // showFrom (Property 34, No Java referenced entity)
        java.util.Date showFrom = entity.getShowFrom();
        if (showFrom != null) {
            stmt.bindLong(35, showFrom.getTime());
        }
    
        // showTo (Property 35, No Java referenced entity)
        java.util.Date showTo = entity.getShowTo();
        if (showTo != null) {
            stmt.bindLong(36, showTo.getTime());
        }
    
        // storeLimit (Property 36, No Java referenced entity)
        String storeLimit = entity.getStoreLimit();
        if (storeLimit != null) {
            stmt.bindString(37, storeLimit);
        }
    
        // subtitle (Property 37, No Java referenced entity)
        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(38, subtitle);
        }
    
        // title (Property 38, No Java referenced entity)
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(39, title);
        }
    
        // redeemableAtPos (Property 39, No Java referenced entity)
        stmt.bindLong(40, entity.getRedeemableAtPos() ? 1L: 0L);
    
        // redeemableOnline (Property 40, No Java referenced entity)
        stmt.bindLong(41, entity.getRedeemableOnline() ? 1L: 0L);
    }

    @Override
    protected final void attachEntity(Coupon entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from position 24 relative to offset, matching Primary's ordinal. A NULL
        // key yields null rather than 0, so a missing key is never mistaken for row 0.
        return cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24);
    }    

    /** @inheritdoc */
    @Override
    public Coupon readEntity(Cursor cursor, int offset) {
        // Builds a new Coupon from the row starting at offset. A nonzero offset lets the columns
        // sit after other columns in a wider cursor. The argument order must match the Coupon
        // constructor, since most arguments share the same type and a swap would still compile.
        Coupon entity = new Coupon( //
            cursor.getShort(offset + 0) != 0, // biocide
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // birthdaySplashURL
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bonusCouponDescription
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // brandLogoUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // brandName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // campaignId
            cursor.getInt(offset + 6), // couponType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // description
            cursor.getString(offset + 8), // ean
            cursor.getShort(offset + 9) != 0, // expired
            cursor.getShort(offset + 10) != 0, // hasBeenSeen
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // id
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // imageUrl
            cursor.getShort(offset + 13) != 0, // inWallet
            cursor.getShort(offset + 14) != 0, // inWalletLocal
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // legalNote
            cursor.isNull(offset + 16) ? null : new java.util.Date(cursor.getLong(offset + 16)), // loadedAt
            cursor.isNull(offset + 17) ? null : new java.util.Date(cursor.getLong(offset + 17)), // localChangeDate
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // lotteryTickets
            cursor.getInt(offset + 19), // lotteryTypeId
            cursor.getInt(offset + 20), // maxRedemptions
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // note
            cursor.getShort(offset + 22) != 0, // onlyOnePerWallet
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // personalMessage
            cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24), // primary
            cursor.getLong(offset + 25), // priority
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // products
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // rebateExplanation
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // rebateText
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // rebateValue
            cursor.getShort(offset + 30) != 0, // redeemed
            cursor.getInt(offset + 31), // redemptions
            cursor.getInt(offset + 32), // scanned
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // searchTexts
            cursor.isNull(offset + 34) ? null : new java.util.Date(cursor.getLong(offset + 34)), // showFrom
            cursor.isNull(offset + 35) ? null : new java.util.Date(cursor.getLong(offset + 35)), // showTo
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // storeLimit
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // subtitle
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // title
            cursor.getShort(offset + 39) != 0, // redeemableAtPos
            cursor.getShort(offset + 40) != 0 // redeemableOnline
        );
        // The entity is returned unattached. Attaching it to the session, through attachEntity, is
        // left to the caller.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Coupon entity, int offset) {
        // Booleans are read as any nonzero value meaning true, so a stored 2 reads back as true,
        // just as 1 does.
        entity.setBiocide(cursor.getShort(offset + 0) != 0);
        entity.setBirthdaySplashURL(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBonusCouponDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBrandLogoUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBrandName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCampaignId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCouponType(cursor.getInt(offset + 6));
        entity.setDescription(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // ean is read with no isNull check because its column is NOT NULL. A NULL here would reach
        // the entity unchanged.
        entity.setEan(cursor.getString(offset + 8));
        entity.setExpired(cursor.getShort(offset + 9) != 0);
        entity.setHasBeenSeen(cursor.getShort(offset + 10) != 0);
        entity.setId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setImageUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setInWallet(cursor.getShort(offset + 13) != 0);
        entity.setInWalletLocal(cursor.getShort(offset + 14) != 0);
        entity.setLegalNote(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // Null and non-null dates are kept apart, so a missing date stays null rather than
        // becoming the epoch.
        entity.setLoadedAt(cursor.isNull(offset + 16) ? null : new java.util.Date(cursor.getLong(offset + 16)));
        entity.setLocalChangeDate(cursor.isNull(offset + 17) ? null : new java.util.Date(cursor.getLong(offset + 17)));
        entity.setLotteryTickets(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setLotteryTypeId(cursor.getInt(offset + 19));
        entity.setMaxRedemptions(cursor.getInt(offset + 20));
        entity.setNote(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setOnlyOnePerWallet(cursor.getShort(offset + 22) != 0);
        entity.setPersonalMessage(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // Refreshing overwrites the key along with every other field, so the entity takes whatever
        // Primary the row holds.
        entity.setPrimary(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
        entity.setPriority(cursor.getLong(offset + 25));
        entity.setProducts(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setRebateExplanation(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setRebateText(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setRebateValue(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setRedeemed(cursor.getShort(offset + 30) != 0);
        entity.setRedemptions(cursor.getInt(offset + 31));
        entity.setScanned(cursor.getInt(offset + 32));
        entity.setSearchTexts(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setShowFrom(cursor.isNull(offset + 34) ? null : new java.util.Date(cursor.getLong(offset + 34)));
        entity.setShowTo(cursor.isNull(offset + 35) ? null : new java.util.Date(cursor.getLong(offset + 35)));
        entity.setStoreLimit(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setSubtitle(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setTitle(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setRedeemableAtPos(cursor.getShort(offset + 39) != 0);
        entity.setRedeemableOnline(cursor.getShort(offset + 40) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Coupon entity, long rowId) {
        // Stores SQLite's row id as the entity key. Because Primary is an INTEGER PRIMARY KEY
        // column, the row id and the key are the same value.
        entity.setPrimary(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Coupon entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getPrimary();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Coupon entity) {
        // Unlike getKey, this dereferences the entity, so it must not be null. A Coupon that has
        // not been inserted yet has a null Primary and reports no key.
        return entity.getPrimary() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update and refresh operate on Coupon rows. This depends on
        // bindValues binding every column, key included.
        return true;
    }
    
}
