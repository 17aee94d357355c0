/*
 * Holds one database session that owns a DAO for each of the twenty-four persistent entity types
 * and shares a single Database handle among them. The constructor builds the session in three
 * passes: it copies each template DaoConfig from the supplied map and sets up that copy's identity
 * scope, then creates each DAO from its config with this session attached, then registers each DAO
 * under its entity class. After that, callers either fetch a specific DAO through a getter or use
 * the inherited generic session methods, which look up the DAO by entity class. clear() empties
 * every entity cache at once.
 */
package de.ralmetra.app.android.business.dao.model;

import de.ralmetra.app.android.business.persistence.account.ChildEntity;
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity;
import de.ralmetra.app.android.business.persistence.address.Address;
import de.ralmetra.app.android.business.persistence.content.Content;
import de.ralmetra.app.android.business.persistence.content.ContentCategoryMapping;
import de.ralmetra.app.android.business.persistence.content.Podcast;
import de.ralmetra.app.android.business.persistence.promotion.PromotionV2;
import de.ralmetra.app.android.business.persistence.store.OpeningDayEntity;
import de.ralmetra.app.android.business.persistence.store.OpeningTimeEntity;
import de.ralmetra.app.android.business.persistence.store.StoreEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Extends greenDAO's AbstractDaoSession, which keeps the Database and the entity-class-to-DAO
 * registry that the constructor fills in.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the template configs, and each holds its own identity scope.
     * The matching clear() calls work on these same objects, so any new entity type needs a field
     * here, a line in the constructor and a line in clear().
     */
    private final DaoConfig couponDaoConfig;
    private final DaoConfig couponCategoryDaoConfig;
    private final DaoConfig policyDaoConfig;
    private final DaoConfig positionDaoConfig;
    private final DaoConfig positionCouponEanDaoConfig;
    private final DaoConfig promotionCategoryMappingV2DaoConfig;
    private final DaoConfig promotionCategoryV2DaoConfig;
    private final DaoConfig promotionContentDaoConfig;
    private final DaoConfig promotionImageDaoConfig;
    private final DaoConfig promotionPeriodV2DaoConfig;
    private final DaoConfig redeemedCouponDaoConfig;
    private final DaoConfig shoppingAuditTrailObjectDaoConfig;
    private final DaoConfig shoppingHistoryItemDaoConfig;
    private final DaoConfig shoppingListDaoConfig;
    private final DaoConfig childEntityDaoConfig;
    private final DaoConfig userProfileEntityDaoConfig;
    private final DaoConfig addressDaoConfig;
    private final DaoConfig contentDaoConfig;
    private final DaoConfig contentCategoryMappingDaoConfig;
    private final DaoConfig podcastDaoConfig;
    private final DaoConfig promotionV2DaoConfig;
    private final DaoConfig openingDayEntityDaoConfig;
    private final DaoConfig openingTimeEntityDaoConfig;
    private final DaoConfig storeEntityDaoConfig;

    /**
     * Each DAO is created once in the constructor and kept for the life of the session. Because
     * the fields are final, every getter returns the same instance on every call.
     */
    private final CouponDao couponDao;
    private final CouponCategoryDao couponCategoryDao;
    private final PolicyDao policyDao;
    private final PositionDao positionDao;
    private final PositionCouponEanDao positionCouponEanDao;
    private final PromotionCategoryMappingV2Dao promotionCategoryMappingV2Dao;
    private final PromotionCategoryV2Dao promotionCategoryV2Dao;
    private final PromotionContentDao promotionContentDao;
    private final PromotionImageDao promotionImageDao;
    private final PromotionPeriodV2Dao promotionPeriodV2Dao;
    private final RedeemedCouponDao redeemedCouponDao;
    private final ShoppingAuditTrailObjectDao shoppingAuditTrailObjectDao;
    private final ShoppingHistoryItemDao shoppingHistoryItemDao;
    private final ShoppingListDao shoppingListDao;
    private final ChildEntityDao childEntityDao;
    private final UserProfileEntityDao userProfileEntityDao;
    private final AddressDao addressDao;
    private final ContentDao contentDao;
    private final ContentCategoryMappingDao contentCategoryMappingDao;
    private final PodcastDao podcastDao;
    private final PromotionV2Dao promotionV2Dao;
    private final OpeningDayEntityDao openingDayEntityDao;
    private final OpeningTimeEntityDao openingTimeEntityDao;
    private final StoreEntityDao storeEntityDao;

    /**
     * The map must hold a template config under each DAO class looked up below. The type argument
     * decides what kind of identity scope, if any, every DAO in this session uses.
     */
    public DaoSession(
        Database db,
        IdentityScopeType type,
        Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap
    ) {
        // The superclass stores the Database, and every DAO created below reaches the database
        // through it.
        super(db);

        // Copying the template keeps the config's identity cache private to this session, so two
        // sessions built from the same map do not share cached entities. The scope must be set up
        // here, before the DAO is built from this config.
        couponDaoConfig = new DaoConfig(daoConfigMap.get(CouponDao.class));
        couponDaoConfig.initIdentityScope(type);

        couponCategoryDaoConfig = new DaoConfig(daoConfigMap.get(CouponCategoryDao.class));
        couponCategoryDaoConfig.initIdentityScope(type);

        policyDaoConfig = new DaoConfig(daoConfigMap.get(PolicyDao.class));
        policyDaoConfig.initIdentityScope(type);

        positionDaoConfig = new DaoConfig(daoConfigMap.get(PositionDao.class));
        positionDaoConfig.initIdentityScope(type);

        positionCouponEanDaoConfig = new DaoConfig(daoConfigMap.get(PositionCouponEanDao.class));
        positionCouponEanDaoConfig.initIdentityScope(type);

        // The same copy-then-init step is repeated for every entity type. Leaving out
        // initIdentityScope for one type would leave that DAO without the cache that the other
        // DAOs get.
        promotionCategoryMappingV2DaoConfig =
            new DaoConfig(daoConfigMap.get(PromotionCategoryMappingV2Dao.class));
        promotionCategoryMappingV2DaoConfig.initIdentityScope(type);

        promotionCategoryV2DaoConfig = new DaoConfig(daoConfigMap.get(PromotionCategoryV2Dao.class));
        promotionCategoryV2DaoConfig.initIdentityScope(type);

        promotionContentDaoConfig = new DaoConfig(daoConfigMap.get(PromotionContentDao.class));
        promotionContentDaoConfig.initIdentityScope(type);

        promotionImageDaoConfig = new DaoConfig(daoConfigMap.get(PromotionImageDao.class));
        promotionImageDaoConfig.initIdentityScope(type);

        promotionPeriodV2DaoConfig = new DaoConfig(daoConfigMap.get(PromotionPeriodV2Dao.class));
        promotionPeriodV2DaoConfig.initIdentityScope(type);

        redeemedCouponDaoConfig = new DaoConfig(daoConfigMap.get(RedeemedCouponDao.class));
        redeemedCouponDaoConfig.initIdentityScope(type);

        shoppingAuditTrailObjectDaoConfig =
            new DaoConfig(daoConfigMap.get(ShoppingAuditTrailObjectDao.class));
        shoppingAuditTrailObjectDaoConfig.initIdentityScope(type);

        shoppingHistoryItemDaoConfig = new DaoConfig(daoConfigMap.get(ShoppingHistoryItemDao.class));
        shoppingHistoryItemDaoConfig.initIdentityScope(type);

        shoppingListDaoConfig = new DaoConfig(daoConfigMap.get(ShoppingListDao.class));
        shoppingListDaoConfig.initIdentityScope(type);

        childEntityDaoConfig = new DaoConfig(daoConfigMap.get(ChildEntityDao.class));
        childEntityDaoConfig.initIdentityScope(type);

        userProfileEntityDaoConfig = new DaoConfig(daoConfigMap.get(UserProfileEntityDao.class));
        userProfileEntityDaoConfig.initIdentityScope(type);

        addressDaoConfig = new DaoConfig(daoConfigMap.get(AddressDao.class));
        addressDaoConfig.initIdentityScope(type);

        contentDaoConfig = new DaoConfig(daoConfigMap.get(ContentDao.class));
        contentDaoConfig.initIdentityScope(type);

        contentCategoryMappingDaoConfig =
            new DaoConfig(daoConfigMap.get(ContentCategoryMappingDao.class));
        contentCategoryMappingDaoConfig.initIdentityScope(type);

        podcastDaoConfig = new DaoConfig(daoConfigMap.get(PodcastDao.class));
        podcastDaoConfig.initIdentityScope(type);

        promotionV2DaoConfig = new DaoConfig(daoConfigMap.get(PromotionV2Dao.class));
        promotionV2DaoConfig.initIdentityScope(type);

        openingDayEntityDaoConfig = new DaoConfig(daoConfigMap.get(OpeningDayEntityDao.class));
        openingDayEntityDaoConfig.initIdentityScope(type);

        openingTimeEntityDaoConfig = new DaoConfig(daoConfigMap.get(OpeningTimeEntityDao.class));
        openingTimeEntityDaoConfig.initIdentityScope(type);

        storeEntityDaoConfig = new DaoConfig(daoConfigMap.get(StoreEntityDao.class));
        storeEntityDaoConfig.initIdentityScope(type);

        // DAOs are built only after all configs are ready because each constructor takes its
        // finished config. Passing this hands the DAO a session that is still being built. The
        // DAOs can store it, but they should not call back into it before the constructor returns.
        couponDao = new CouponDao(couponDaoConfig, this);
        couponCategoryDao = new CouponCategoryDao(couponCategoryDaoConfig, this);
        policyDao = new PolicyDao(policyDaoConfig, this);
        positionDao = new PositionDao(positionDaoConfig, this);
        positionCouponEanDao = new PositionCouponEanDao(positionCouponEanDaoConfig, this);
        promotionCategoryMappingV2Dao =
            new PromotionCategoryMappingV2Dao(promotionCategoryMappingV2DaoConfig, this);
        promotionCategoryV2Dao = new PromotionCategoryV2Dao(promotionCategoryV2DaoConfig, this);
        promotionContentDao = new PromotionContentDao(promotionContentDaoConfig, this);
        promotionImageDao = new PromotionImageDao(promotionImageDaoConfig, this);
        promotionPeriodV2Dao = new PromotionPeriodV2Dao(promotionPeriodV2DaoConfig, this);
        redeemedCouponDao = new RedeemedCouponDao(redeemedCouponDaoConfig, this);
        shoppingAuditTrailObjectDao =
            new ShoppingAuditTrailObjectDao(shoppingAuditTrailObjectDaoConfig, this);
        shoppingHistoryItemDao = new ShoppingHistoryItemDao(shoppingHistoryItemDaoConfig, this);
        shoppingListDao = new ShoppingListDao(shoppingListDaoConfig, this);
        // The DAOs for the account, address, content, promotion and store entities use entity
        // classes imported from the persistence packages. The earlier DAOs use entity classes from
        // this package.
        childEntityDao = new ChildEntityDao(childEntityDaoConfig, this);
        userProfileEntityDao = new UserProfileEntityDao(userProfileEntityDaoConfig, this);
        addressDao = new AddressDao(addressDaoConfig, this);
        contentDao = new ContentDao(contentDaoConfig, this);
        contentCategoryMappingDao =
            new ContentCategoryMappingDao(contentCategoryMappingDaoConfig, this);
        podcastDao = new PodcastDao(podcastDaoConfig, this);
        promotionV2Dao = new PromotionV2Dao(promotionV2DaoConfig, this);
        openingDayEntityDao = new OpeningDayEntityDao(openingDayEntityDaoConfig, this);
        openingTimeEntityDao = new OpeningTimeEntityDao(openingTimeEntityDaoConfig, this);
        storeEntityDao = new StoreEntityDao(storeEntityDaoConfig, this);

        // Registering maps each entity class to its DAO. This lets the generic session methods
        // such as insert(entity) or load(Class, key) send the call to the right DAO. Without
        // registration, those calls would find no DAO for the type.
        registerDao(Coupon.class, couponDao);
        registerDao(CouponCategory.class, couponCategoryDao);
        registerDao(Policy.class, policyDao);
        registerDao(Position.class, positionDao);
        registerDao(PositionCouponEan.class, positionCouponEanDao);
        registerDao(PromotionCategoryMappingV2.class, promotionCategoryMappingV2Dao);
        registerDao(PromotionCategoryV2.class, promotionCategoryV2Dao);
        registerDao(PromotionContent.class, promotionContentDao);
        registerDao(PromotionImage.class, promotionImageDao);
        registerDao(PromotionPeriodV2.class, promotionPeriodV2Dao);
        registerDao(RedeemedCoupon.class, redeemedCouponDao);
        registerDao(ShoppingAuditTrailObject.class, shoppingAuditTrailObjectDao);
        registerDao(ShoppingHistoryItem.class, shoppingHistoryItemDao);
        registerDao(ShoppingList.class, shoppingListDao);
        // The registry key must be the exact entity class the DAO is typed for. For example,
        // ChildEntity maps to childEntityDao.
        registerDao(ChildEntity.class, childEntityDao);
        registerDao(UserProfileEntity.class, userProfileEntityDao);
        registerDao(Address.class, addressDao);
        registerDao(Content.class, contentDao);
        registerDao(ContentCategoryMapping.class, contentCategoryMappingDao);
        registerDao(Podcast.class, podcastDao);
        registerDao(PromotionV2.class, promotionV2Dao);
        registerDao(OpeningDayEntity.class, openingDayEntityDao);
        registerDao(OpeningTimeEntity.class, openingTimeEntityDao);
        registerDao(StoreEntity.class, storeEntityDao);
    }

    /**
     * Empties the identity scope of every DAO config in this session. After this, the next load of
     * any entity is read from the database instead of being served from the per-session cache. No
     * table data is changed.
     */
    public void clear() {
        couponDaoConfig.clearIdentityScope();
        couponCategoryDaoConfig.clearIdentityScope();
        policyDaoConfig.clearIdentityScope();
        positionDaoConfig.clearIdentityScope();
        positionCouponEanDaoConfig.clearIdentityScope();
        promotionCategoryMappingV2DaoConfig.clearIdentityScope();
        promotionCategoryV2DaoConfig.clearIdentityScope();
        promotionContentDaoConfig.clearIdentityScope();
        promotionImageDaoConfig.clearIdentityScope();
        promotionPeriodV2DaoConfig.clearIdentityScope();
        redeemedCouponDaoConfig.clearIdentityScope();
        shoppingAuditTrailObjectDaoConfig.clearIdentityScope();
        shoppingHistoryItemDaoConfig.clearIdentityScope();
        shoppingListDaoConfig.clearIdentityScope();
        childEntityDaoConfig.clearIdentityScope();
        userProfileEntityDaoConfig.clearIdentityScope();
        addressDaoConfig.clearIdentityScope();
        contentDaoConfig.clearIdentityScope();
        contentCategoryMappingDaoConfig.clearIdentityScope();
        podcastDaoConfig.clearIdentityScope();
        promotionV2DaoConfig.clearIdentityScope();
        openingDayEntityDaoConfig.clearIdentityScope();
        openingTimeEntityDaoConfig.clearIdentityScope();
        storeEntityDaoConfig.clearIdentityScope();
    }

    /**
     * The getters simply return the DAO built in the constructor. Use them when a caller needs
     * type-specific methods that the generic session calls do not offer.
     */
    public CouponDao getCouponDao() {
        return couponDao;
    }

    public CouponCategoryDao getCouponCategoryDao() {
        return couponCategoryDao;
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

    public ChildEntityDao getChildEntityDao() {
        return childEntityDao;
    }

    public UserProfileEntityDao getUserProfileEntityDao() {
        return userProfileEntityDao;
    }

    public AddressDao getAddressDao() {
        return addressDao;
    }

    public ContentDao getContentDao() {
        return contentDao;
    }

    public ContentCategoryMappingDao getContentCategoryMappingDao() {
        return contentCategoryMappingDao;
    }

    public PodcastDao getPodcastDao() {
        return podcastDao;
    }

    public PromotionV2Dao getPromotionV2Dao() {
        return promotionV2Dao;
    }

    public OpeningDayEntityDao getOpeningDayEntityDao() {
        return openingDayEntityDao;
    }

    public OpeningTimeEntityDao getOpeningTimeEntityDao() {
        return openingTimeEntityDao;
    }

    /**
     * This is the last of the twenty-four getters, one per DAO field.
     */
    public StoreEntityDao getStoreEntityDao() {
        return storeEntityDao;
    }

}
