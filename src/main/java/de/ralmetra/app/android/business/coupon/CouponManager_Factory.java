/*
 * Dagger factory for the singleton CouponManager, combining account info, the legacy coupon API,
 * the shopping-list web API, search and coupon repositories, the compat layer and the
 * search-settings holder. get() resolves all seven providers and passes them to newInstance in
 * constructor order.
 */
package de.ralmetra.app.android.business.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.business.repository.CouponRepository;
import de.ralmetra.app.business.repository.CouponSearchSettingsHolder;
import de.ralmetra.app.business.repository.SearchDataRepository;
import de.ralmetra.app.web.rx2.LegacyCouponApi;
import de.ralmetra.app.web.shoppinglist.api.ShoppingListWebApi;
import javax.inject.Provider;

/**
 * "javax.inject.Singleton" marks the binding as a singleton, but get() itself still creates a new
 * CouponManager on each call, so the single instance comes from the component caching this
 * factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CouponManager_Factory implements Factory<CouponManager> {
  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<LegacyCouponApi> legacyCouponApiProvider;

  private final Provider<ShoppingListWebApi> shoppingListWebApiProvider;

  private final Provider<SearchDataRepository> searchDataRepositoryProvider;

  private final Provider<CouponRepository> couponRepositoryProvider;

  /**
   * CouponManagerCompat has its own factory with six dependencies, so resolving this provider can
   * build that whole chain first.
   */
  private final Provider<CouponManagerCompat> couponManagerCompatProvider;

  private final Provider<CouponSearchSettingsHolder> couponSearchSettingsHolderProvider;

  public CouponManager_Factory(Provider<AccountInfo> accountInfoProvider, Provider<LegacyCouponApi> legacyCouponApiProvider, Provider<ShoppingListWebApi> shoppingListWebApiProvider, Provider<SearchDataRepository> searchDataRepositoryProvider, Provider<CouponRepository> couponRepositoryProvider, Provider<CouponManagerCompat> couponManagerCompatProvider, Provider<CouponSearchSettingsHolder> couponSearchSettingsHolderProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.legacyCouponApiProvider = legacyCouponApiProvider;
    this.shoppingListWebApiProvider = shoppingListWebApiProvider;
    this.searchDataRepositoryProvider = searchDataRepositoryProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.couponManagerCompatProvider = couponManagerCompatProvider;
    this.couponSearchSettingsHolderProvider = couponSearchSettingsHolderProvider;
  }

  @Override
  public CouponManager get() {
    // Seven providers are resolved one after another; an exception thrown by any of them aborts
    // construction before newInstance runs.
    return newInstance(accountInfoProvider.get(), legacyCouponApiProvider.get(), shoppingListWebApiProvider.get(), searchDataRepositoryProvider.get(), couponRepositoryProvider.get(), couponManagerCompatProvider.get(), couponSearchSettingsHolderProvider.get());
  }

  public static CouponManager_Factory create(Provider<AccountInfo> accountInfoProvider, Provider<LegacyCouponApi> legacyCouponApiProvider, Provider<ShoppingListWebApi> shoppingListWebApiProvider, Provider<SearchDataRepository> searchDataRepositoryProvider, Provider<CouponRepository> couponRepositoryProvider, Provider<CouponManagerCompat> couponManagerCompatProvider, Provider<CouponSearchSettingsHolder> couponSearchSettingsHolderProvider) {
    return new CouponManager_Factory(accountInfoProvider, legacyCouponApiProvider, shoppingListWebApiProvider, searchDataRepositoryProvider, couponRepositoryProvider, couponManagerCompatProvider, couponSearchSettingsHolderProvider);
  }

  public static CouponManager newInstance(AccountInfo accountInfo, LegacyCouponApi legacyCouponApi, ShoppingListWebApi shoppingListWebApi, SearchDataRepository searchDataRepository, CouponRepository couponRepository, CouponManagerCompat couponManagerCompat, CouponSearchSettingsHolder couponSearchSettingsHolder) {
    // The order must match the CouponManager constructor exactly. The two repositories and the two
    // APIs are distinct types, so a mismatch here fails at compile time.
    return new CouponManager(accountInfo, legacyCouponApi, shoppingListWebApi, searchDataRepository, couponRepository, couponManagerCompat, couponSearchSettingsHolder);
  }
}
