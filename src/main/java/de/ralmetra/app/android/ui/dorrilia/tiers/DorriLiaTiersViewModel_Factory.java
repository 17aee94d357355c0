/*
 * Dagger factory that builds DorriLiaTiersViewModel from seven providers. The constructor and
 * create only store the providers; nothing is resolved until get. get calls each provider's get
 * once and passes the results, in constructor-parameter order, to newInstance. Every get therefore
 * constructs a new view model, and whether its dependencies are shared depends on how their
 * providers are scoped.
 */
package de.ralmetra.app.android.ui.dorrilia.tiers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.coupon.ActivateCoupon;
import de.ralmetra.app.android.business.coupon.DeactivateCoupon;
import de.ralmetra.app.android.business.coupon.WalletManager;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory;
import de.ralmetra.app.business.repository.CouponRepository;
import de.ralmetra.app.web.lottery.api.DorriLiaApi;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DorriLiaTiersViewModel_Factory implements Factory<DorriLiaTiersViewModel> {
  // The seven provider fields mirror the view model's constructor parameters one to one. Adding or
  // reordering a parameter means changing the fields, the constructor, create, get and newInstance
  // together.
  private final Provider<CouponRepository> couponRepositoryProvider;

  private final Provider<WalletManager> walletManagerProvider;

  private final Provider<DorriLiaApi> dorriLiaApiProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider;

  private final Provider<ActivateCoupon> activateCouponProvider;

  private final Provider<DeactivateCoupon> deactivateCouponProvider;

  public DorriLiaTiersViewModel_Factory(Provider<CouponRepository> couponRepositoryProvider, Provider<WalletManager> walletManagerProvider, Provider<DorriLiaApi> dorriLiaApiProvider, Provider<AccountInfo> accountInfoProvider, Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider, Provider<ActivateCoupon> activateCouponProvider, Provider<DeactivateCoupon> deactivateCouponProvider) {
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.walletManagerProvider = walletManagerProvider;
    this.dorriLiaApiProvider = dorriLiaApiProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.couponDisplayModelFactoryProvider = couponDisplayModelFactoryProvider;
    this.activateCouponProvider = activateCouponProvider;
    this.deactivateCouponProvider = deactivateCouponProvider;
  }

  @Override
  public DorriLiaTiersViewModel get() {
    // Providers are called left to right, so a provider that throws stops the later ones from
    // being requested and no view model is created.
    return newInstance(couponRepositoryProvider.get(), walletManagerProvider.get(), dorriLiaApiProvider.get(), accountInfoProvider.get(), couponDisplayModelFactoryProvider.get(), activateCouponProvider.get(), deactivateCouponProvider.get());
  }

  public static DorriLiaTiersViewModel_Factory create(Provider<CouponRepository> couponRepositoryProvider, Provider<WalletManager> walletManagerProvider, Provider<DorriLiaApi> dorriLiaApiProvider, Provider<AccountInfo> accountInfoProvider, Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider, Provider<ActivateCoupon> activateCouponProvider, Provider<DeactivateCoupon> deactivateCouponProvider) {
    return new DorriLiaTiersViewModel_Factory(couponRepositoryProvider, walletManagerProvider, dorriLiaApiProvider, accountInfoProvider, couponDisplayModelFactoryProvider, activateCouponProvider, deactivateCouponProvider);
  }

  // Takes already resolved dependencies, so it can build the view model without any providers.
  public static DorriLiaTiersViewModel newInstance(CouponRepository couponRepository, WalletManager walletManager, DorriLiaApi dorriLiaApi, AccountInfo accountInfo, CouponDisplayModelFactory couponDisplayModelFactory, ActivateCoupon activateCoupon, DeactivateCoupon deactivateCoupon) {
    return new DorriLiaTiersViewModel(couponRepository, walletManager, dorriLiaApi, accountInfo, couponDisplayModelFactory, activateCoupon, deactivateCoupon);
  }
}
