/*
 * Sets the schema version and the list of table DAOs for a greenDAO database, and turns an open
 * database into sessions. The static createAllTables and dropAllTables walk the same DAO classes
 * that the constructor registers. A table added to one of these three lists must therefore be
 * added to the other two. OpenHelper creates every table the first time a database is opened, and
 * DevOpenHelper also handles a version change by dropping and recreating all tables, which loses
 * every stored row. A DaoMaster keeps one DaoConfig per registered DAO, and each newSession call
 * hands that map to a fresh DaoSession.
 */
package de.ralmetra.app.android.dao.model;

import de.ralmetra.app.android.business.dao.model.AddressDao;
import de.ralmetra.app.android.business.dao.model.CouponCategoryDao;
import de.ralmetra.app.android.business.dao.model.OpeningDayEntityDao;
import de.ralmetra.app.android.business.dao.model.OpeningTimeEntityDao;
import de.ralmetra.app.android.business.dao.model.PolicyDao;
import de.ralmetra.app.android.business.dao.model.PositionCouponEanDao;
import de.ralmetra.app.android.business.dao.model.PositionDao;
import de.ralmetra.app.android.business.dao.model.ShoppingAuditTrailObjectDao;
import de.ralmetra.app.android.business.dao.model.ShoppingHistoryItemDao;
import de.ralmetra.app.android.business.dao.model.ShoppingListDao;
import de.ralmetra.app.android.business.dao.model.StoreEntityDao;
import de.ralmetra.app.android.business.dao.model.UserProfileEntityDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helpers as the database version. When a stored database has a lower
     * version, onUpgrade runs with the old number and this one, for example 64 and 65. Raising
     * this number is the only way a schema change reaches databases that already exist.
     */
    public static final int SCHEMA_VERSION = 65;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // The ifNotExists flag is handed unchanged to every DAO. Tables are created in this order,
        // one after another.
        BannerDao.createTable(db, ifNotExists);
        BannerCategoryMappingDao.createTable(db, ifNotExists);
        AddressDao.createTable(db, ifNotExists);
        CatalogDao.createTable(db, ifNotExists);
        ChildEntityDao.createTable(db, ifNotExists);
        CouponDao.createTable(db, ifNotExists);
        CouponCategoryDao.createTable(db, ifNotExists);
        OpeningDayEntityDao.createTable(db, ifNotExists);
        OpeningTimeEntityDao.createTable(db, ifNotExists);
        PolicyDao.createTable(db, ifNotExists);
        PositionDao.createTable(db, ifNotExists);
        PositionCouponEanDao.createTable(db, ifNotExists);
        PromotionCategoryMappingV2Dao.createTable(db, ifNotExists);
        PromotionCategoryV2Dao.createTable(db, ifNotExists);
        PromotionContentDao.createTable(db, ifNotExists);
        PromotionImageDao.createTable(db, ifNotExists);
        PromotionPeriodV2Dao.createTable(db, ifNotExists);
        PromotionV2Dao.createTable(db, ifNotExists);
        RedeemedCouponDao.createTable(db, ifNotExists);
        ShoppingAuditTrailObjectDao.createTable(db, ifNotExists);
        ShoppingHistoryItemDao.createTable(db, ifNotExists);
        ShoppingListDao.createTable(db, ifNotExists);
        StoreEntityDao.createTable(db, ifNotExists);
        TokenDao.createTable(db, ifNotExists);
        UserProfileEntityDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // DevOpenHelper calls this with true. A table that an older schema never had then does not
        // stop the drop of the remaining tables.
        BannerDao.dropTable(db, ifExists);
        BannerCategoryMappingDao.dropTable(db, ifExists);
        AddressDao.dropTable(db, ifExists);
        CatalogDao.dropTable(db, ifExists);
        ChildEntityDao.dropTable(db, ifExists);
        CouponDao.dropTable(db, ifExists);
        CouponCategoryDao.dropTable(db, ifExists);
        OpeningDayEntityDao.dropTable(db, ifExists);
        OpeningTimeEntityDao.dropTable(db, ifExists);
        PolicyDao.dropTable(db, ifExists);
        PositionDao.dropTable(db, ifExists);
        PositionCouponEanDao.dropTable(db, ifExists);
        PromotionCategoryMappingV2Dao.dropTable(db, ifExists);
        PromotionCategoryV2Dao.dropTable(db, ifExists);
        PromotionContentDao.dropTable(db, ifExists);
        PromotionImageDao.dropTable(db, ifExists);
        PromotionPeriodV2Dao.dropTable(db, ifExists);
        PromotionV2Dao.dropTable(db, ifExists);
        RedeemedCouponDao.dropTable(db, ifExists);
        ShoppingAuditTrailObjectDao.dropTable(db, ifExists);
        ShoppingHistoryItemDao.dropTable(db, ifExists);
        ShoppingListDao.dropTable(db, ifExists);
        StoreEntityDao.dropTable(db, ifExists);
        TokenDao.dropTable(db, ifExists);
        UserProfileEntityDao.dropTable(db, ifExists);
    }

    /**
     * Opens or creates the named database through DevOpenHelper, so a change in schema version
     * wipes all tables. Returns a session with the default Session identity scope. Each call
     * builds a new helper and a new DaoMaster.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }

    /**
     * Wraps the platform SQLiteDatabase in greenDAO's StandardDatabase adapter, so the rest of the
     * setup works on the Database interface.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each registerDaoClass call adds a DaoConfig for that DAO class to daoConfigMap, and
     * DaoSession reads the map by class. A DAO that DaoSession looks up but that is not registered
     * here gets a null template there.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(BannerDao.class);
        registerDaoClass(BannerCategoryMappingDao.class);
        registerDaoClass(AddressDao.class);
        registerDaoClass(CatalogDao.class);
        registerDaoClass(ChildEntityDao.class);
        registerDaoClass(CouponDao.class);
        registerDaoClass(CouponCategoryDao.class);
        registerDaoClass(OpeningDayEntityDao.class);
        registerDaoClass(OpeningTimeEntityDao.class);
        registerDaoClass(PolicyDao.class);
        registerDaoClass(PositionDao.class);
        registerDaoClass(PositionCouponEanDao.class);
        registerDaoClass(PromotionCategoryMappingV2Dao.class);
        registerDaoClass(PromotionCategoryV2Dao.class);
        registerDaoClass(PromotionContentDao.class);
        registerDaoClass(PromotionImageDao.class);
        registerDaoClass(PromotionPeriodV2Dao.class);
        registerDaoClass(PromotionV2Dao.class);
        registerDaoClass(RedeemedCouponDao.class);
        registerDaoClass(ShoppingAuditTrailObjectDao.class);
        registerDaoClass(ShoppingHistoryItemDao.class);
        registerDaoClass(ShoppingListDao.class);
        registerDaoClass(StoreEntityDao.class);
        registerDaoClass(TokenDao.class);
        registerDaoClass(UserProfileEntityDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope keeps one object per loaded key for the life of the session. Loading the
        // same row twice therefore returns the same instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick another identity scope for all tables, for example None to do
        // without the per-session cache.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * On upgrade drops all tables and recreates them via {@link #onCreate(Database)}.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Uses oldVersion and newVersion only in the log line. Any version change, such as 64 to
         * 65, drops every table and creates empty ones in their place, so all stored rows are
         * discarded.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Both constructors fix the version at SCHEMA_VERSION. This class defines only table creation,
     * so how an upgrade is handled is left to subclasses such as DevOpenHelper.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate runs on a database that has no tables yet, or right after DevOpenHelper has
            // dropped them all. That is why false is passed here.
            createAllTables(db, false);
        }
    }

}
