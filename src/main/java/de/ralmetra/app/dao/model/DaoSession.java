/*
 * Opens one greenDAO session over a SQLiteDatabase with nine DAOs. For each DAO the constructor
 * clones the config from the given map, gives the clone an identity scope of the requested type,
 * builds the DAO on that clone and registers it under its entity class with the base session.
 * Coupon reaches the session through __setDaoSession and getCouponCategoryList, which call
 * getCouponDao and getCouponCategoryDao. clear empties every identity scope so that later loads
 * read rows again.
 */
package de.ralmetra.app.dao.model;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs; each identity scope lives inside its copy, which is why
     * clear reaches the scopes through these fields.
     */
    private final DaoConfig couponCategoryDaoConfig;
    private final DaoConfig couponDaoConfig;
    private final DaoConfig promotionDaoConfig;
    private final DaoConfig promotionCategoryDaoConfig;
    private final DaoConfig promotionCategoryMappingDaoConfig;
    private final DaoConfig userProfileDaoConfig;
    private final DaoConfig tokenDaoConfig;
    private final DaoConfig policyDaoConfig;
    private final DaoConfig promotionPeriodDaoConfig;

    /**
     * Each DAO is built on the config copy of the same name, so it shares that copy's identity
     * scope.
     */
    private final CouponCategoryDao couponCategoryDao;
    private final CouponDao couponDao;
    private final PromotionDao promotionDao;
    private final PromotionCategoryDao promotionCategoryDao;
    private final PromotionCategoryMappingDao promotionCategoryMappingDao;
    private final UserProfileDao userProfileDao;
    private final TokenDao tokenDao;
    private final PolicyDao policyDao;
    private final PromotionPeriodDao promotionPeriodDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps the database handle that the generic operations use.
        super(db);

        // Cloning keeps one session's identity scope out of the shared map. The map needs an entry
        // for every DAO class, otherwise get returns null and clone throws a NullPointerException.
        couponCategoryDaoConfig = daoConfigMap.get(CouponCategoryDao.class).clone();
        // The scope type is the same for all nine configs.
        couponCategoryDaoConfig.initIdentityScope(type);

        couponDaoConfig = daoConfigMap.get(CouponDao.class).clone();
        couponDaoConfig.initIdentityScope(type);

        promotionDaoConfig = daoConfigMap.get(PromotionDao.class).clone();
        promotionDaoConfig.initIdentityScope(type);

        promotionCategoryDaoConfig = daoConfigMap.get(PromotionCategoryDao.class).clone();
        promotionCategoryDaoConfig.initIdentityScope(type);

        promotionCategoryMappingDaoConfig = daoConfigMap.get(PromotionCategoryMappingDao.class).clone();
        promotionCategoryMappingDaoConfig.initIdentityScope(type);

        userProfileDaoConfig = daoConfigMap.get(UserProfileDao.class).clone();
        userProfileDaoConfig.initIdentityScope(type);

        tokenDaoConfig = daoConfigMap.get(TokenDao.class).clone();
        tokenDaoConfig.initIdentityScope(type);

        policyDaoConfig = daoConfigMap.get(PolicyDao.class).clone();
        policyDaoConfig.initIdentityScope(type);

        promotionPeriodDaoConfig = daoConfigMap.get(PromotionPeriodDao.class).clone();
        promotionPeriodDaoConfig.initIdentityScope(type);

        // The DAOs are created only after every config is prepared, and each one receives this
        // session so that entities it loads can be attached to it.
        couponCategoryDao = new CouponCategoryDao(couponCategoryDaoConfig, this);
        couponDao = new CouponDao(couponDaoConfig, this);
        promotionDao = new PromotionDao(promotionDaoConfig, this);
        promotionCategoryDao = new PromotionCategoryDao(promotionCategoryDaoConfig, this);
        promotionCategoryMappingDao = new PromotionCategoryMappingDao(promotionCategoryMappingDaoConfig, this);
        userProfileDao = new UserProfileDao(userProfileDaoConfig, this);
        tokenDao = new TokenDao(tokenDaoConfig, this);
        policyDao = new PolicyDao(policyDaoConfig, this);
        promotionPeriodDao = new PromotionPeriodDao(promotionPeriodDaoConfig, this);

        // Registration maps each entity class to its DAO, so the base session's generic insert,
        // update, delete and load calls can find the right DAO for an entity.
        registerDao(CouponCategory.class, couponCategoryDao);
        registerDao(Coupon.class, couponDao);
        registerDao(Promotion.class, promotionDao);
        registerDao(PromotionCategory.class, promotionCategoryDao);
        registerDao(PromotionCategoryMapping.class, promotionCategoryMappingDao);
        registerDao(UserProfile.class, userProfileDao);
        registerDao(Token.class, tokenDao);
        registerDao(Policy.class, policyDao);
        registerDao(PromotionPeriod.class, promotionPeriodDao);
    }

    /**
     * Only the cached entity identities are dropped; database rows are not touched, and objects
     * that are already loaded keep their values.
     */
    public void clear() {
        couponCategoryDaoConfig.getIdentityScope().clear();
        couponDaoConfig.getIdentityScope().clear();
        promotionDaoConfig.getIdentityScope().clear();
        promotionCategoryDaoConfig.getIdentityScope().clear();
        promotionCategoryMappingDaoConfig.getIdentityScope().clear();
        userProfileDaoConfig.getIdentityScope().clear();
        tokenDaoConfig.getIdentityScope().clear();
        policyDaoConfig.getIdentityScope().clear();
        promotionPeriodDaoConfig.getIdentityScope().clear();
    }

    /**
     * Coupon.getCouponCategoryList uses this DAO to query the categories of one coupon by its
     * primary key.
     */
    public CouponCategoryDao getCouponCategoryDao() {
        return couponCategoryDao;
    }

    /**
     * Coupon.__setDaoSession stores this DAO, and Coupon's delete, refresh and update calls go
     * through it.
     */
    public CouponDao getCouponDao() {
        return couponDao;
    }

    public PolicyDao getPolicyDao() {
        return policyDao;
    }

    public PromotionCategoryDao getPromotionCategoryDao() {
        return promotionCategoryDao;
    }

    public PromotionCategoryMappingDao getPromotionCategoryMappingDao() {
        return promotionCategoryMappingDao;
    }

    public PromotionDao getPromotionDao() {
        return promotionDao;
    }

    public PromotionPeriodDao getPromotionPeriodDao() {
        return promotionPeriodDao;
    }

    public TokenDao getTokenDao() {
        return tokenDao;
    }

    public UserProfileDao getUserProfileDao() {
        return userProfileDao;
    }

}
