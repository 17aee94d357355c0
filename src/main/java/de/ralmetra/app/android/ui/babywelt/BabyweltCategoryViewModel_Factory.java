/*
 * Creates BabyweltCategoryViewModel instances from a provider of the active-coupons-in-wallet
 * watcher. get asks the provider once per call and passes the result to newInstance, so every call
 * returns a new view model; keeping one alive is left to whoever calls get.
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
public final class BabyweltCategoryViewModel_Factory implements Factory<BabyweltCategoryViewModel> {
  private final Provider<WatchActiveCouponsInWallet> watchActiveCouponsInWalletProvider;

  public BabyweltCategoryViewModel_Factory(Provider<WatchActiveCouponsInWallet> watchActiveCouponsInWalletProvider) {
    this.watchActiveCouponsInWalletProvider = watchActiveCouponsInWalletProvider;
  }

  @Override
  public BabyweltCategoryViewModel get() {
    return newInstance(watchActiveCouponsInWalletProvider.get());
  }

  public static BabyweltCategoryViewModel_Factory create(Provider<WatchActiveCouponsInWallet> watchActiveCouponsInWalletProvider) {
    return new BabyweltCategoryViewModel_Factory(watchActiveCouponsInWalletProvider);
  }

  // Calls the constructor directly, so it can build the view model when the watcher is already at
  // hand.
  public static BabyweltCategoryViewModel newInstance(WatchActiveCouponsInWallet watchActiveCouponsInWallet) {
    return new BabyweltCategoryViewModel(watchActiveCouponsInWallet);
  }
}
