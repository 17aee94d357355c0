/*
 * Builds BabyweltViewModel for Dagger from one provider of WatchActiveCouponsInWallet. get()
 * resolves that provider on every call and passes the result to newInstance. create and the
 * constructor are equivalent ways to obtain the factory.
 */
package de.ralmetra.app.android.ui.babywelt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.domain.wallet.WatchActiveCouponsInWallet;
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
public final class BabyweltViewModel_Factory implements Factory<BabyweltViewModel> {
  private final Provider<WatchActiveCouponsInWallet> watchActiveCouponsInWalletProvider;

  public BabyweltViewModel_Factory(Provider<WatchActiveCouponsInWallet> watchActiveCouponsInWalletProvider) {
    this.watchActiveCouponsInWalletProvider = watchActiveCouponsInWalletProvider;
  }

  @Override
  public BabyweltViewModel get() {
    // A new view model is built on every call, and the provider is resolved each time.
    return newInstance(watchActiveCouponsInWalletProvider.get());
  }

  public static BabyweltViewModel_Factory create(Provider<WatchActiveCouponsInWallet> watchActiveCouponsInWalletProvider) {
    return new BabyweltViewModel_Factory(watchActiveCouponsInWalletProvider);
  }

  public static BabyweltViewModel newInstance(WatchActiveCouponsInWallet watchActiveCouponsInWallet) {
    return new BabyweltViewModel(watchActiveCouponsInWallet);
  }
}
