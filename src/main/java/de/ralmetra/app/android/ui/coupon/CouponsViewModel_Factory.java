/*
 * Creates CouponsViewModel through constructor injection from six dependencies: the watcher of
 * active wallet coupons, the display model factory, the user profile repository, banner content,
 * the coupon repository and the search data repository. get resolves every provider once per call
 * and passes the results by position to newInstance, which calls the constructor. The binding has
 * no scope metadata, so each get builds a new view model.
 */
package de.ralmetra.app.android.ui.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.domain.banner.GetContent;
import de.ralmetra.app.android.domain.wallet.WatchActiveCouponsInWallet;
import de.ralmetra.app.business.repository.CouponRepository;
import de.ralmetra.app.business.repository.SearchDataRepository;
import de.ralmetra.app.business.repository.UserProfileRepository;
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
public final class CouponsViewModel_Factory implements Factory<CouponsViewModel> {
  // Named walletProvider but typed as a provider of WatchActiveCouponsInWallet, matching the
  // constructor parameter wallet.
  private final Provider<WatchActiveCouponsInWallet> walletProvider;

  // CouponDisplayModelFactory_Factory in this package builds this type through a no-argument
  // constructor.
  private final Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<GetContent> getContentProvider;

  private final Provider<CouponRepository> couponRepositoryProvider;

  private final Provider<SearchDataRepository> searchDataRepositoryProvider;

  // Keeps the providers unresolved, so no repository is touched until get is called.
  public CouponsViewModel_Factory(Provider<WatchActiveCouponsInWallet> walletProvider, Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<GetContent> getContentProvider, Provider<CouponRepository> couponRepositoryProvider, Provider<SearchDataRepository> searchDataRepositoryProvider) {
    this.walletProvider = walletProvider;
    this.couponDisplayModelFactoryProvider = couponDisplayModelFactoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.getContentProvider = getContentProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.searchDataRepositoryProvider = searchDataRepositoryProvider;
  }

  @Override
  public CouponsViewModel get() {
    // Arguments are passed by position, and each provider is asked exactly once per view model. If
    // one throws, no view model is built.
    return newInstance(walletProvider.get(), couponDisplayModelFactoryProvider.get(), userProfileRepositoryProvider.get(), getContentProvider.get(), couponRepositoryProvider.get(), searchDataRepositoryProvider.get());
  }

  public static CouponsViewModel_Factory create(Provider<WatchActiveCouponsInWallet> walletProvider, Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<GetContent> getContentProvider, Provider<CouponRepository> couponRepositoryProvider, Provider<SearchDataRepository> searchDataRepositoryProvider) {
    return new CouponsViewModel_Factory(walletProvider, couponDisplayModelFactoryProvider, userProfileRepositoryProvider, getContentProvider, couponRepositoryProvider, searchDataRepositoryProvider);
  }

  // Lets callers that already hold all six dependencies build the view model without providers.
  public static CouponsViewModel newInstance(WatchActiveCouponsInWallet wallet, CouponDisplayModelFactory couponDisplayModelFactory, UserProfileRepository userProfileRepository, GetContent getContent, CouponRepository couponRepository, SearchDataRepository searchDataRepository) {
    return new CouponsViewModel(wallet, couponDisplayModelFactory, userProfileRepository, getContent, couponRepository, searchDataRepository);
  }
}
