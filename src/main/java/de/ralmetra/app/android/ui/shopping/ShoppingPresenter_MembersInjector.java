/*
 * Fills nine fields of a ShoppingPresenter: managers for shopping, promotions, profile, coupons
 * and wallet, a promotion shopping delegate, the search data and key-value repositories, and a
 * ShoppingPresenterHelper. The constructor stores one provider per field; injectMembers asks every
 * provider for a value in turn and passes it to the static setter for that field. There is no
 * static create method, so callers construct the injector directly. Each setter writes a single
 * field and may be used alone.
 */
package de.ralmetra.app.android.ui.shopping;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.KeyValueRepository;
import de.ralmetra.app.android.business.SearchDataRepository;
import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.coupon.WalletManager;
import de.ralmetra.app.android.business.promotion.PromotionManager;
import de.ralmetra.app.android.business.promotion.PromotionShoppingDelegate;
import de.ralmetra.app.android.business.shopping.ShoppingManager;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ShoppingPresenter_MembersInjector implements MembersInjector<ShoppingPresenter> {
  /**
   * Providers rather than values are stored, so nothing is resolved until injectMembers runs.
   */
  private final Provider<ShoppingManager> shoppingManagerProvider;

  private final Provider<PromotionManager> promotionManagerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<CouponManager> couponManagerProvider;

  private final Provider<WalletManager> walletManagerProvider;

  private final Provider<PromotionShoppingDelegate> promotionShoppingDelegateProvider;

  private final Provider<SearchDataRepository> searchDataRepositoryProvider;

  private final Provider<ShoppingPresenterHelper> shoppingPresenterHelperProvider;

  private final Provider<KeyValueRepository> keyValueRepositoryProvider;

  /**
   * Parameters come in the same order as the fields and the injection steps; all nine types
   * differ, so no two providers can be swapped by mistake without a type error.
   */
  public ShoppingPresenter_MembersInjector(Provider<ShoppingManager> shoppingManagerProvider,
      Provider<PromotionManager> promotionManagerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<CouponManager> couponManagerProvider,
      Provider<WalletManager> walletManagerProvider,
      Provider<PromotionShoppingDelegate> promotionShoppingDelegateProvider,
      Provider<SearchDataRepository> searchDataRepositoryProvider,
      Provider<ShoppingPresenterHelper> shoppingPresenterHelperProvider,
      Provider<KeyValueRepository> keyValueRepositoryProvider) {
    this.shoppingManagerProvider = shoppingManagerProvider;
    this.promotionManagerProvider = promotionManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.couponManagerProvider = couponManagerProvider;
    this.walletManagerProvider = walletManagerProvider;
    this.promotionShoppingDelegateProvider = promotionShoppingDelegateProvider;
    this.searchDataRepositoryProvider = searchDataRepositoryProvider;
    this.shoppingPresenterHelperProvider = shoppingPresenterHelperProvider;
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
  }

  @Override
  public void injectMembers(ShoppingPresenter instance) {
    // Fields are set in declaration order, shoppingManager first and keyValueRepository last; if
    // the fifth provider, walletManager, throws, the first four fields stay set and the last five
    // keep their old values.
    injectShoppingManager(instance, shoppingManagerProvider.get());
    injectPromotionManager(instance, promotionManagerProvider.get());
    injectProfileManager(instance, profileManagerProvider.get());
    injectCouponManager(instance, couponManagerProvider.get());
    injectWalletManager(instance, walletManagerProvider.get());
    injectPromotionShoppingDelegate(instance, promotionShoppingDelegateProvider.get());
    injectSearchDataRepository(instance, searchDataRepositoryProvider.get());
    injectShoppingPresenterHelper(instance, shoppingPresenterHelperProvider.get());
    // Last step; once it returns, all nine fields hold values from this injection run.
    injectKeyValueRepository(instance, keyValueRepositoryProvider.get());
  }

  /**
   * Plain assignment with no null check; a null argument is stored as is.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.ShoppingPresenter.shoppingManager")
  public static void injectShoppingManager(ShoppingPresenter instance,
      ShoppingManager shoppingManager) {
    instance.shoppingManager = shoppingManager;
  }

  /**
   * Writes promotionManager directly, like every other setter in this class.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.ShoppingPresenter.promotionManager")
  public static void injectPromotionManager(ShoppingPresenter instance,
      PromotionManager promotionManager) {
    instance.promotionManager = promotionManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.ShoppingPresenter.profileManager")
  public static void injectProfileManager(ShoppingPresenter instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  /**
   * Direct write to the couponManager field.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.ShoppingPresenter.couponManager")
  public static void injectCouponManager(ShoppingPresenter instance, CouponManager couponManager) {
    instance.couponManager = couponManager;
  }

  /**
   * Direct write to the walletManager field.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.ShoppingPresenter.walletManager")
  public static void injectWalletManager(ShoppingPresenter instance, WalletManager walletManager) {
    instance.walletManager = walletManager;
  }

  /**
   * Sets the promotionShoppingDelegate field; the annotation string names the exact field written.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.ShoppingPresenter.promotionShoppingDelegate")
  public static void injectPromotionShoppingDelegate(ShoppingPresenter instance,
      PromotionShoppingDelegate promotionShoppingDelegate) {
    instance.promotionShoppingDelegate = promotionShoppingDelegate;
  }

  /**
   * Direct write to the searchDataRepository field.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.ShoppingPresenter.searchDataRepository")
  public static void injectSearchDataRepository(ShoppingPresenter instance,
      SearchDataRepository searchDataRepository) {
    instance.searchDataRepository = searchDataRepository;
  }

  /**
   * Writes the helper field; like the others, it may be called apart from injectMembers to replace
   * a single dependency.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.ShoppingPresenter.shoppingPresenterHelper")
  public static void injectShoppingPresenterHelper(ShoppingPresenter instance,
      ShoppingPresenterHelper shoppingPresenterHelper) {
    instance.shoppingPresenterHelper = shoppingPresenterHelper;
  }

  /**
   * Assigns keyValueRepository, the final field that injectMembers sets.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.ShoppingPresenter.keyValueRepository")
  public static void injectKeyValueRepository(ShoppingPresenter instance,
      KeyValueRepository keyValueRepository) {
    instance.keyValueRepository = keyValueRepository;
  }
}
