/*
 * Supplies AccountDataStorage objects for the dependency graph. The factory holds twelve
 * providers: the app database and eight DAOs are passed side by side, each through its own
 * provider, together with the account info, the key-value store and a ProfileDataStorage. get
 * resolves all twelve on every call and builds a new storage through newInstance. The empty scope
 * and qualifier metadata mark the binding as unscoped and unqualified, so every request for
 * AccountDataStorage yields a separate object.
 */
package de.ralmetra.app.android.business.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.persistence.AppDatabase;
import de.ralmetra.app.persistence.dao.ContentDao;
import de.ralmetra.app.persistence.dao.CouponDao;
import de.ralmetra.app.persistence.dao.PolicyDao;
import de.ralmetra.app.persistence.dao.PromotionDao;
import de.ralmetra.app.persistence.dao.PromotionPeriodDao;
import de.ralmetra.app.persistence.dao.RedeemedCouponDao;
import de.ralmetra.app.persistence.dao.ShoppingListDao;
import de.ralmetra.app.persistence.dao.UserProfileDao;
import de.ralmetra.toolbox.storage.kvs.KeyValueStore;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountDataStorage_Factory implements Factory<AccountDataStorage> {
  /**
   * The database object travels next to its DAOs, so the storage can reach the database as a whole
   * as well as through each DAO.
   */
  private final Provider<AppDatabase> databaseProvider;

  /**
   * AccountInfo's factory is singleton scoped, so separate storages can read the same account
   * state when the graph keeps one instance.
   */
  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<KeyValueStore> kvsProvider;

  /**
   * ProfileDataStorage's own factory is also unscoped, so unless the graph binds it differently,
   * each storage built here gets a fresh profile storage.
   */
  private final Provider<ProfileDataStorage> profileStorageProvider;

  private final Provider<PolicyDao> policyDaoProvider;

  private final Provider<PromotionPeriodDao> promotionPeriodDaoProvider;

  /**
   * UserProfileDao reaches the new object twice: directly, and through the profile storage, whose
   * factory also takes a UserProfileDao.
   */
  private final Provider<UserProfileDao> userProfileDaoProvider;

  private final Provider<ContentDao> contentDaoProvider;

  private final Provider<RedeemedCouponDao> redeemedCouponDaoProvider;

  private final Provider<ShoppingListDao> shoppingListDaoProvider;

  private final Provider<PromotionDao> promotionDaoProvider;

  /**
   * The coupon DAO is listed last here and in every signature of this file; positions must stay
   * aligned across the constructor, get and newInstance.
   */
  private final Provider<CouponDao> couponDaoProvider;

  public AccountDataStorage_Factory(Provider<AppDatabase> databaseProvider, Provider<AccountInfo> accountInfoProvider, Provider<KeyValueStore> kvsProvider, Provider<ProfileDataStorage> profileStorageProvider, Provider<PolicyDao> policyDaoProvider, Provider<PromotionPeriodDao> promotionPeriodDaoProvider, Provider<UserProfileDao> userProfileDaoProvider, Provider<ContentDao> contentDaoProvider, Provider<RedeemedCouponDao> redeemedCouponDaoProvider, Provider<ShoppingListDao> shoppingListDaoProvider, Provider<PromotionDao> promotionDaoProvider, Provider<CouponDao> couponDaoProvider) {
    this.databaseProvider = databaseProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.kvsProvider = kvsProvider;
    this.profileStorageProvider = profileStorageProvider;
    this.policyDaoProvider = policyDaoProvider;
    this.promotionPeriodDaoProvider = promotionPeriodDaoProvider;
    this.userProfileDaoProvider = userProfileDaoProvider;
    this.contentDaoProvider = contentDaoProvider;
    this.redeemedCouponDaoProvider = redeemedCouponDaoProvider;
    this.shoppingListDaoProvider = shoppingListDaoProvider;
    this.promotionDaoProvider = promotionDaoProvider;
    this.couponDaoProvider = couponDaoProvider;
  }

  @Override
  public AccountDataStorage get() {
    // All twelve argument types differ, so a mismatch with AccountDataStorage's constructor fails
    // to compile rather than swapping values. Each get call builds a new storage, and a provider
    // that throws stops construction before the later ones are queried.
    return newInstance(databaseProvider.get(), accountInfoProvider.get(), kvsProvider.get(), profileStorageProvider.get(), policyDaoProvider.get(), promotionPeriodDaoProvider.get(), userProfileDaoProvider.get(), contentDaoProvider.get(), redeemedCouponDaoProvider.get(), shoppingListDaoProvider.get(), promotionDaoProvider.get(), couponDaoProvider.get());
  }

  /**
   * Wraps the providers without resolving any of them; the first get performs the lookups.
   */
  public static AccountDataStorage_Factory create(Provider<AppDatabase> databaseProvider, Provider<AccountInfo> accountInfoProvider, Provider<KeyValueStore> kvsProvider, Provider<ProfileDataStorage> profileStorageProvider, Provider<PolicyDao> policyDaoProvider, Provider<PromotionPeriodDao> promotionPeriodDaoProvider, Provider<UserProfileDao> userProfileDaoProvider, Provider<ContentDao> contentDaoProvider, Provider<RedeemedCouponDao> redeemedCouponDaoProvider, Provider<ShoppingListDao> shoppingListDaoProvider, Provider<PromotionDao> promotionDaoProvider, Provider<CouponDao> couponDaoProvider) {
    return new AccountDataStorage_Factory(databaseProvider, accountInfoProvider, kvsProvider, profileStorageProvider, policyDaoProvider, promotionPeriodDaoProvider, userProfileDaoProvider, contentDaoProvider, redeemedCouponDaoProvider, shoppingListDaoProvider, promotionDaoProvider, couponDaoProvider);
  }

  /**
   * Builds the storage from values the caller already holds, bypassing all twelve providers.
   */
  public static AccountDataStorage newInstance(AppDatabase database, AccountInfo accountInfo, KeyValueStore kvs, ProfileDataStorage profileStorage, PolicyDao policyDao, PromotionPeriodDao promotionPeriodDao, UserProfileDao userProfileDao, ContentDao contentDao, RedeemedCouponDao redeemedCouponDao, ShoppingListDao shoppingListDao, PromotionDao promotionDao, CouponDao couponDao) {
    return new AccountDataStorage(database, accountInfo, kvs, profileStorage, policyDao, promotionPeriodDao, userProfileDao, contentDao, redeemedCouponDao, shoppingListDao, promotionDao, couponDao);
  }
}
