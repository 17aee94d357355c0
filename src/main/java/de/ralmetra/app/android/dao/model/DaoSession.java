/*
 * Holds one session over a shared database: its own copy of every DAO configuration, the DAO built
 * on each copy, and a map from entity class to DAO. The constructor takes the configuration map
 * that DaoMaster prepared and copies each entry, so identity caches are never shared between
 * sessions. It then sets up the requested identity scope, builds the DAOs, and registers each DAO
 * under its entity class. That registration lets the base session's generic insert, load and
 * delete calls find the right DAO. clear empties every cache without touching the database, and
 * the getters return the DAOs built once in the constructor.
 */
package de.ralmetra.app.android.dao.model;

import de.ralmetra.app.android.banner.Banner;
import de.ralmetra.app.android.banner.BannerCategoryMapping;

import de.ralmetra.app.android.business.dao.model.AddressDao;
import de.ralmetra.app.android.business.dao.model.Coupon;
import de.ralmetra.app.android.business.dao.model.CouponCategory;
import de.ralmetra.app.android.business.dao.model.CouponCategoryDao;
import de.ralmetra.app.android.business.dao.model.OpeningDayEntityDao;
import de.ralmetra.app.android.business.dao.model.OpeningTimeEntityDao;
import de.ralmetra.app.android.business.dao.model.Policy;
import de.ralmetra.app.android.business.dao.model.PolicyDao;
import de.ralmetra.app.android.business.dao.model.Position;
import de.ralmetra.app.android.business.dao.model.PositionCouponEan;
import de.ralmetra.app.android.business.dao.model.PositionCouponEanDao;
import de.ralmetra.app.android.business.dao.model.PositionDao;
import de.ralmetra.app.android.business.dao.model.ShoppingAuditTrailObject;
import de.ralmetra.app.android.business.dao.model.ShoppingAuditTrailObjectDao;
import de.ralmetra.app.android.business.dao.model.ShoppingHistoryItem;
import de.ralmetra.app.android.business.dao.model.ShoppingHistoryItemDao;
import de.ralmetra.app.android.business.dao.model.ShoppingList;
import de.ralmetra.app.android.business.dao.model.ShoppingListDao;
import de.ralmetra.app.android.business.dao.model.StoreEntityDao;
import de.ralmetra.app.android.business.dao.model.UserProfileEntityDao;
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity;
import de.ralmetra.app.android.business.persistence.address.Address;
import de.ralmetra.app.android.business.persistence.store.OpeningDayEntity;
import de.ralmetra.app.android.business.persistence.store.OpeningTimeEntity;
import de.ralmetra.app.android.business.persistence.store.StoreEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * One configuration per table, each a copy owned by this session. Outside the constructor only
     * clear uses these fields, to empty the identity cache each one holds.
     */
    private final DaoConfig bannerDaoConfig;
    private final DaoConfig bannerCategoryMappingDaoConfig;
    private final DaoConfig addressEntityDaoConfig;
    private final DaoConfig catalogDaoConfig;
    private final DaoConfig childEntityDaoConfig;
    private final DaoConfig couponDaoConfig;
    private final DaoConfig couponCategoryDaoConfig;
    private final DaoConfig openingDayEntityDaoConfig;
    private final DaoConfig openingTimeEntityDaoConfig;
    private final DaoConfig policyDaoConfig;
    private final DaoConfig positionDaoConfig;
    private final DaoConfig positionCouponEanDaoConfig;
    private final DaoConfig promotionCategoryMappingV2DaoConfig;
    private final DaoConfig promotionCategoryV2DaoConfig;
    private final DaoConfig promotionContentDaoConfig;
    private final DaoConfig promotionImageDaoConfig;
    private final DaoConfig promotionPeriodV2DaoConfig;
    private final DaoConfig promotionV2DaoConfig;
    private final DaoConfig redeemedCouponDaoConfig;
    private final DaoConfig shoppingAuditTrailObjectDaoConfig;
    private final DaoConfig shoppingHistoryItemDaoConfig;
    private final DaoConfig shoppingListDaoConfig;
    private final DaoConfig storeEntityDaoConfig;
    private final DaoConfig tokenDaoConfig;
    private final DaoConfig userProfileEntityDaoConfig;

    /**
     * The DAOs are final and assigned once in the constructor, so each getter returns the same
     * instance for the whole life of the session.
     */
    private final BannerDao bannerDao;
    private final BannerCategoryMappingDao bannerCategoryMappingDao;
    private final AddressDao addressEntityDao;
    private final CatalogDao catalogDao;
    private final ChildEntityDao childEntityDao;
    private final CouponDao couponDao;
    private final CouponCategoryDao couponCategoryDao;
    private final OpeningDayEntityDao openingDayEntityDao;
    private final OpeningTimeEntityDao openingTimeEntityDao;
    private final PolicyDao policyDao;
    private final PositionDao positionDao;
    private final PositionCouponEanDao positionCouponEanDao;
    private final PromotionCategoryMappingV2Dao promotionCategoryMappingV2Dao;
    private final PromotionCategoryV2Dao promotionCategoryV2Dao;
    private final PromotionContentDao promotionContentDao;
    private final PromotionImageDao promotionImageDao;
    private final PromotionPeriodV2Dao promotionPeriodV2Dao;
    private final PromotionV2Dao promotionV2Dao;
    private final RedeemedCouponDao redeemedCouponDao;
    private final ShoppingAuditTrailObjectDao shoppingAuditTrailObjectDao;
    private final ShoppingHistoryItemDao shoppingHistoryItemDao;
    private final ShoppingListDao shoppingListDao;
    private final StoreEntityDao storeEntityDao;
    private final TokenDao tokenDao;
    private final UserProfileEntityDao userProfileEntityDao;

    /**
     * daoConfigMap must hold an entry for every DAO class looked up below; DaoMaster's constructor
     * fills it. The same type applies to every table, so for example IdentityScopeType.None leaves
     * all of them without a cache.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps db for its own calls, such as running work inside a transaction.
        super(db);

        // The copy constructor clones the template config from DaoMaster. The identity scope set
        // up next therefore belongs to this session alone, while the template stays shared by
        // every session made from the same DaoMaster.
        bannerDaoConfig = new DaoConfig(daoConfigMap.get(BannerDao.class));
        // Sets up the kind of cache chosen by type for this table. The same two steps are repeated
        // for every config below.
        bannerDaoConfig.initIdentityScope(type);

        bannerCategoryMappingDaoConfig = new DaoConfig(daoConfigMap.get(BannerCategoryMappingDao.class));
        bannerCategoryMappingDaoConfig.initIdentityScope(type);

        addressEntityDaoConfig = new DaoConfig(daoConfigMap.get(AddressDao.class));
        addressEntityDaoConfig.initIdentityScope(type);

        catalogDaoConfig = new DaoConfig(daoConfigMap.get(CatalogDao.class));
        catalogDaoConfig.initIdentityScope(type);

        childEntityDaoConfig = new DaoConfig(daoConfigMap.get(ChildEntityDao.class));
        childEntityDaoConfig.initIdentityScope(type);

        couponDaoConfig = new DaoConfig(daoConfigMap.get(CouponDao.class));
        couponDaoConfig.initIdentityScope(type);

        couponCategoryDaoConfig = new DaoConfig(daoConfigMap.get(CouponCategoryDao.class));
        couponCategoryDaoConfig.initIdentityScope(type);

        openingDayEntityDaoConfig = new DaoConfig(daoConfigMap.get(OpeningDayEntityDao.class));
        openingDayEntityDaoConfig.initIdentityScope(type);

        openingTimeEntityDaoConfig = new DaoConfig(daoConfigMap.get(OpeningTimeEntityDao.class));
        openingTimeEntityDaoConfig.initIdentityScope(type);

        policyDaoConfig = new DaoConfig(daoConfigMap.get(PolicyDao.class));
        policyDaoConfig.initIdentityScope(type);

        positionDaoConfig = new DaoConfig(daoConfigMap.get(PositionDao.class));
        positionDaoConfig.initIdentityScope(type);

        positionCouponEanDaoConfig = new DaoConfig(daoConfigMap.get(PositionCouponEanDao.class));
        positionCouponEanDaoConfig.initIdentityScope(type);

        promotionCategoryMappingV2DaoConfig = new DaoConfig(daoConfigMap.get(
                PromotionCategoryMappingV2Dao.class));
        promotionCategoryMappingV2DaoConfig.initIdentityScope(type);

        promotionCategoryV2DaoConfig = new DaoConfig(daoConfigMap.get(PromotionCategoryV2Dao.class));
        promotionCategoryV2DaoConfig.initIdentityScope(type);

        promotionContentDaoConfig = new DaoConfig(daoConfigMap.get(PromotionContentDao.class));
        promotionContentDaoConfig.initIdentityScope(type);

        promotionImageDaoConfig = new DaoConfig(daoConfigMap.get(PromotionImageDao.class));
        promotionImageDaoConfig.initIdentityScope(type);

        promotionPeriodV2DaoConfig = new DaoConfig(daoConfigMap.get(PromotionPeriodV2Dao.class));
        promotionPeriodV2DaoConfig.initIdentityScope(type);

        promotionV2DaoConfig = new DaoConfig(daoConfigMap.get(PromotionV2Dao.class));
        promotionV2DaoConfig.initIdentityScope(type);

        redeemedCouponDaoConfig = new DaoConfig(daoConfigMap.get(RedeemedCouponDao.class));
        redeemedCouponDaoConfig.initIdentityScope(type);

        shoppingAuditTrailObjectDaoConfig = new DaoConfig(daoConfigMap.get(ShoppingAuditTrailObjectDao.class));
        shoppingAuditTrailObjectDaoConfig.initIdentityScope(type);

        shoppingHistoryItemDaoConfig = new DaoConfig(daoConfigMap.get(ShoppingHistoryItemDao.class));
        shoppingHistoryItemDaoConfig.initIdentityScope(type);

        shoppingListDaoConfig = new DaoConfig(daoConfigMap.get(ShoppingListDao.class));
        shoppingListDaoConfig.initIdentityScope(type);

        storeEntityDaoConfig = new DaoConfig(daoConfigMap.get(StoreEntityDao.class));
        storeEntityDaoConfig.initIdentityScope(type);

        tokenDaoConfig = new DaoConfig(daoConfigMap.get(TokenDao.class));
        tokenDaoConfig.initIdentityScope(type);

        userProfileEntityDaoConfig = new DaoConfig(daoConfigMap.get(UserProfileEntityDao.class));
        // This is the last config prepared. From here on every field ending in DaoConfig is ready
        // to build a DAO from.
        userProfileEntityDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope. They share this database.
        // The DAOs of entities that stand in business.dao.model take that package's session type,
        // so they are built here without a session (none of their entities resolves relations
        // through the old session).
        bannerDao = new BannerDao(bannerDaoConfig, this);
        // DAOs that receive this get a session whose later fields are still null at this point.
        // Their constructors may store the reference but must not call this session's getters yet.
        bannerCategoryMappingDao = new BannerCategoryMappingDao(bannerCategoryMappingDaoConfig, this);
        addressEntityDao = new AddressDao(addressEntityDaoConfig);
        catalogDao = new CatalogDao(catalogDaoConfig, this);
        childEntityDao = new ChildEntityDao(childEntityDaoConfig, this);
        couponDao = new CouponDao(couponDaoConfig, this);
        couponCategoryDao = new CouponCategoryDao(couponCategoryDaoConfig);
        openingDayEntityDao = new OpeningDayEntityDao(openingDayEntityDaoConfig);
        openingTimeEntityDao = new OpeningTimeEntityDao(openingTimeEntityDaoConfig);
        policyDao = new PolicyDao(policyDaoConfig);
        positionDao = new PositionDao(positionDaoConfig);
        positionCouponEanDao = new PositionCouponEanDao(positionCouponEanDaoConfig);
        promotionCategoryMappingV2Dao = new PromotionCategoryMappingV2Dao(
                promotionCategoryMappingV2DaoConfig, this);
        promotionCategoryV2Dao = new PromotionCategoryV2Dao(promotionCategoryV2DaoConfig, this);
        promotionContentDao = new PromotionContentDao(promotionContentDaoConfig, this);
        promotionImageDao = new PromotionImageDao(promotionImageDaoConfig, this);
        promotionPeriodV2Dao = new PromotionPeriodV2Dao(promotionPeriodV2DaoConfig, this);
        promotionV2Dao = new PromotionV2Dao(promotionV2DaoConfig, this);
        redeemedCouponDao = new RedeemedCouponDao(redeemedCouponDaoConfig, this);
        shoppingAuditTrailObjectDao = new ShoppingAuditTrailObjectDao(shoppingAuditTrailObjectDaoConfig);
        shoppingHistoryItemDao = new ShoppingHistoryItemDao(shoppingHistoryItemDaoConfig);
        shoppingListDao = new ShoppingListDao(shoppingListDaoConfig);
        storeEntityDao = new StoreEntityDao(storeEntityDaoConfig);
        tokenDao = new TokenDao(tokenDaoConfig, this);
        userProfileEntityDao = new UserProfileEntityDao(userProfileEntityDaoConfig);

        // Each registration maps an entity class to the DAO that stores it. The base session
        // routes calls such as insert(entity) or load(Class, key) through this map, so an entity
        // class left out here cannot be used through those calls.
        registerDao(Banner.class, bannerDao);
        registerDao(BannerCategoryMapping.class, bannerCategoryMappingDao);
        registerDao(Address.class, addressEntityDao);
        // Catalog, ChildEntity, Token and the other entity classes named here without an import
        // live in the same package as this session. The remaining ones come from the banner and
        // business packages imported above.
        registerDao(Catalog.class, catalogDao);
        registerDao(ChildEntity.class, childEntityDao);
        registerDao(Coupon.class, couponDao);
        registerDao(CouponCategory.class, couponCategoryDao);
        registerDao(OpeningDayEntity.class, openingDayEntityDao);
        registerDao(OpeningTimeEntity.class, openingTimeEntityDao);
        registerDao(Policy.class, policyDao);
        registerDao(Position.class, positionDao);
        registerDao(PositionCouponEan.class, positionCouponEanDao);
        registerDao(PromotionCategoryMappingV2.class, promotionCategoryMappingV2Dao);
        registerDao(PromotionCategoryV2.class, promotionCategoryV2Dao);
        registerDao(PromotionContent.class, promotionContentDao);
        registerDao(PromotionImage.class, promotionImageDao);
        registerDao(PromotionPeriodV2.class, promotionPeriodV2Dao);
        registerDao(PromotionV2.class, promotionV2Dao);
        registerDao(RedeemedCoupon.class, redeemedCouponDao);
        registerDao(ShoppingAuditTrailObject.class, shoppingAuditTrailObjectDao);
        registerDao(ShoppingHistoryItem.class, shoppingHistoryItemDao);
        registerDao(ShoppingList.class, shoppingListDao);
        registerDao(StoreEntity.class, storeEntityDao);
        registerDao(Token.class, tokenDao);
        registerDao(UserProfileEntity.class, userProfileEntityDao);
    }

    /**
     * Empties each table's identity cache, so later loads read fresh rows from the database. No
     * row is written or deleted. Objects handed out earlier stay as they are but are no longer the
     * instances that later loads return. For example, with Session scope, after clear two loads of
     * Coupon key 5 return one new object, not the one loaded before.
     */
    public void clear() {
        bannerDaoConfig.clearIdentityScope();
        bannerCategoryMappingDaoConfig.clearIdentityScope();
        addressEntityDaoConfig.clearIdentityScope();
        catalogDaoConfig.clearIdentityScope();
        childEntityDaoConfig.clearIdentityScope();
        couponDaoConfig.clearIdentityScope();
        couponCategoryDaoConfig.clearIdentityScope();
        openingDayEntityDaoConfig.clearIdentityScope();
        openingTimeEntityDaoConfig.clearIdentityScope();
        policyDaoConfig.clearIdentityScope();
        positionDaoConfig.clearIdentityScope();
        positionCouponEanDaoConfig.clearIdentityScope();
        promotionCategoryMappingV2DaoConfig.clearIdentityScope();
        promotionCategoryV2DaoConfig.clearIdentityScope();
        promotionContentDaoConfig.clearIdentityScope();
        promotionImageDaoConfig.clearIdentityScope();
        promotionPeriodV2DaoConfig.clearIdentityScope();
        promotionV2DaoConfig.clearIdentityScope();
        redeemedCouponDaoConfig.clearIdentityScope();
        shoppingAuditTrailObjectDaoConfig.clearIdentityScope();
        shoppingHistoryItemDaoConfig.clearIdentityScope();
        shoppingListDaoConfig.clearIdentityScope();
        storeEntityDaoConfig.clearIdentityScope();
        tokenDaoConfig.clearIdentityScope();
        userProfileEntityDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the DAO built in the constructor. Every call returns the same object, and that
     * object works through this session's identity cache for its table.
     */
    public BannerDao getBannerDao() {
        return bannerDao;
    }

    public BannerCategoryMappingDao getBannerCategoryMappingDao() {
        return bannerCategoryMappingDao;
    }

    /**
     * Returns the DAO registered for Address, held under the field addressEntityDao.
     */
    public AddressDao getAddressEntityDao() {
        return addressEntityDao;
    }

    public CatalogDao getCatalogDao() {
        return catalogDao;
    }

    public ChildEntityDao getChildEntityDao() {
        return childEntityDao;
    }

    public CouponDao getCouponDao() {
        return couponDao;
    }

    public CouponCategoryDao getCouponCategoryDao() {
        return couponCategoryDao;
    }

    public OpeningDayEntityDao getOpeningDayEntityDao() {
        return openingDayEntityDao;
    }

    public OpeningTimeEntityDao getOpeningTimeEntityDao() {
        return openingTimeEntityDao;
    }

    public PolicyDao getPolicyDao() {
        return policyDao;
    }

    public PositionDao getPositionDao() {
        return positionDao;
    }

    public PositionCouponEanDao getPositionCouponEanDao() {
        return positionCouponEanDao;
    }

    public PromotionCategoryMappingV2Dao getPromotionCategoryMappingV2Dao() {
        return promotionCategoryMappingV2Dao;
    }

    public PromotionCategoryV2Dao getPromotionCategoryV2Dao() {
        return promotionCategoryV2Dao;
    }

    public PromotionContentDao getPromotionContentDao() {
        return promotionContentDao;
    }

    public PromotionImageDao getPromotionImageDao() {
        return promotionImageDao;
    }

    public PromotionPeriodV2Dao getPromotionPeriodV2Dao() {
        return promotionPeriodV2Dao;
    }

    public PromotionV2Dao getPromotionV2Dao() {
        return promotionV2Dao;
    }

    public RedeemedCouponDao getRedeemedCouponDao() {
        return redeemedCouponDao;
    }

    public ShoppingAuditTrailObjectDao getShoppingAuditTrailObjectDao() {
        return shoppingAuditTrailObjectDao;
    }

    public ShoppingHistoryItemDao getShoppingHistoryItemDao() {
        return shoppingHistoryItemDao;
    }

    public ShoppingListDao getShoppingListDao() {
        return shoppingListDao;
    }

    public StoreEntityDao getStoreEntityDao() {
        return storeEntityDao;
    }

    /**
     * Returns the DAO built with a reference to this session; it is registered for Token.
     */
    public TokenDao getTokenDao() {
        return tokenDao;
    }

    /**
     * Returns the DAO registered for UserProfileEntity. clear empties its cache together with all
     * the others.
     */
    public UserProfileEntityDao getUserProfileEntityDao() {
        return userProfileEntityDao;
    }

}
