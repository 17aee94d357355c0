/*
 * Builds ShoppingPresenter instances for Dagger. It keeps twelve providers, one per constructor
 * parameter, and resolves none of them until get runs. get asks each provider once, in constructor
 * order, and passes the results to newInstance, which calls the constructor directly. Nothing is
 * cached, so each get yields a new presenter, and whether one is shared depends on the binding's
 * scope.
 */
package de.ralmetra.app.android.ui.shopping;

import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.android.business.coupon.WalletManager;
import de.ralmetra.app.android.business.promotion.PromotionManager;
import de.ralmetra.app.android.business.promotion.PromotionShoppingDelegate;
import de.ralmetra.app.android.business.shopping.ShoppingManager;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory;
import de.ralmetra.app.android.ui.coupon.CouponDisruptorStateHelperFactory;
import de.ralmetra.app.business.repository.SearchDataRepository;
import de.ralmetra.app.business.repository.UserProfileRepository;
import de.ralmetra.toolbox.storage.kvs.KeyValueStore;
import de.ralmetra.tracking.Tracking;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a ShoppingPresenter from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShoppingPresenter_Factory implements Factory<ShoppingPresenter> {
  /**
   * Twelve providers, held unresolved; their field order matches the constructor's parameter
   * order, which get and newInstance follow.
   */
  private final Provider<ShoppingManager> shoppingManagerProvider;
  private final Provider<PromotionManager> promotionManagerProvider;
  private final Provider<WalletManager> walletManagerProvider;
  private final Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider;
  private final Provider<PromotionShoppingDelegate> promotionShoppingDelegateProvider;
  private final Provider<SearchDataRepository> searchDataRepositoryProvider;
  private final Provider<KeyValueStore> keyValueStoreProvider;
  /**
   * Supplies the ShoppingPresenterHelper that is passed as the constructor's eighth argument.
   */
  private final Provider<ShoppingPresenterHelper> presenterHelperProvider;
  private final Provider<ProfileManager> profileManagerProvider;
  private final Provider<Tracking> trackingProvider;
  private final Provider<CouponDisruptorStateHelperFactory> couponDisruptorStateHelperFactoryProvider;
  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  /**
   * Only stores the providers and creates nothing, so building the factory does not touch any of
   * the presenter's twelve dependencies.
   */
  public ShoppingPresenter_Factory(Provider<ShoppingManager> shoppingManagerProvider, Provider<PromotionManager> promotionManagerProvider, Provider<WalletManager> walletManagerProvider, Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider, Provider<PromotionShoppingDelegate> promotionShoppingDelegateProvider, Provider<SearchDataRepository> searchDataRepositoryProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<ShoppingPresenterHelper> presenterHelperProvider, Provider<ProfileManager> profileManagerProvider, Provider<Tracking> trackingProvider, Provider<CouponDisruptorStateHelperFactory> couponDisruptorStateHelperFactoryProvider, Provider<UserProfileRepository> userProfileRepositoryProvider) {
    this.shoppingManagerProvider = shoppingManagerProvider;
    this.promotionManagerProvider = promotionManagerProvider;
    this.walletManagerProvider = walletManagerProvider;
    this.couponDisplayModelFactoryProvider = couponDisplayModelFactoryProvider;
    this.promotionShoppingDelegateProvider = promotionShoppingDelegateProvider;
    this.searchDataRepositoryProvider = searchDataRepositoryProvider;
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.presenterHelperProvider = presenterHelperProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.trackingProvider = trackingProvider;
    this.couponDisruptorStateHelperFactoryProvider = couponDisruptorStateHelperFactoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
  }

  /**
   * Every call resolves all twelve providers and constructs a new presenter. A provider that
   * throws stops the call before construction, and the providers after it are not asked.
   */
  @Override
  public ShoppingPresenter get() {
    return newInstance(shoppingManagerProvider.get(), promotionManagerProvider.get(), walletManagerProvider.get(), couponDisplayModelFactoryProvider.get(), promotionShoppingDelegateProvider.get(), searchDataRepositoryProvider.get(), keyValueStoreProvider.get(), presenterHelperProvider.get(), profileManagerProvider.get(), trackingProvider.get(), couponDisruptorStateHelperFactoryProvider.get(), userProfileRepositoryProvider.get());
  }

  /**
   * Every parameter has a distinct Provider type, so passing the providers in the wrong order
   * fails to compile rather than misrouting a dependency.
   */
  public static ShoppingPresenter_Factory create(Provider<ShoppingManager> shoppingManagerProvider, Provider<PromotionManager> promotionManagerProvider, Provider<WalletManager> walletManagerProvider, Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider, Provider<PromotionShoppingDelegate> promotionShoppingDelegateProvider, Provider<SearchDataRepository> searchDataRepositoryProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<ShoppingPresenterHelper> presenterHelperProvider, Provider<ProfileManager> profileManagerProvider, Provider<Tracking> trackingProvider, Provider<CouponDisruptorStateHelperFactory> couponDisruptorStateHelperFactoryProvider, Provider<UserProfileRepository> userProfileRepositoryProvider) {
    return new ShoppingPresenter_Factory(shoppingManagerProvider, promotionManagerProvider, walletManagerProvider, couponDisplayModelFactoryProvider, promotionShoppingDelegateProvider, searchDataRepositoryProvider, keyValueStoreProvider, presenterHelperProvider, profileManagerProvider, trackingProvider, couponDisruptorStateHelperFactoryProvider, userProfileRepositoryProvider);
  }

  /**
   * Builds a presenter straight from resolved dependencies without providers, for example in
   * tests; the same argument order applies.
   */
  public static ShoppingPresenter newInstance(ShoppingManager shoppingManager, PromotionManager promotionManager, WalletManager walletManager, CouponDisplayModelFactory couponDisplayModelFactory, PromotionShoppingDelegate promotionShoppingDelegate, SearchDataRepository searchDataRepository, KeyValueStore keyValueStore, ShoppingPresenterHelper presenterHelper, ProfileManager profileManager, Tracking tracking, CouponDisruptorStateHelperFactory couponDisruptorStateHelperFactory, UserProfileRepository userProfileRepository) {
    return new ShoppingPresenter(shoppingManager, promotionManager, walletManager, couponDisplayModelFactory, promotionShoppingDelegate, searchDataRepository, keyValueStore, presenterHelper, profileManager, tracking, couponDisruptorStateHelperFactory, userProfileRepository);
  }
}
