/*
 * Builds LandingPageViewModel instances from ten providers. get resolves every provider, in the
 * order of the ViewModel's constructor parameters, and passes the values to newInstance, which
 * calls that constructor. create wraps the providers in a new factory, and newInstance can be used
 * alone when the dependencies are already at hand. A change to the ViewModel's constructor means
 * updating the fields, this constructor, create, get and newInstance together, in the same order.
 */
package de.ralmetra.app.android.ui.landingpage;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.coupon.ActivateCoupon;
import de.ralmetra.app.android.business.coupon.DeactivateCoupon;
import de.ralmetra.app.android.domain.cart.ModifyCart;
import de.ralmetra.app.android.domain.product.ConfirmBiocideAlertSeen;
import de.ralmetra.app.android.domain.product.ShowBiocideAlert;
import de.ralmetra.app.android.domain.shopping.ModifyShoppingListPosition;
import de.ralmetra.app.business.repository.BannerRepository;
import de.ralmetra.app.business.repository.CouponRepository;
import de.ralmetra.app.business.repository.LandingPageRepository;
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
public final class LandingPageViewModel_Factory implements Factory<LandingPageViewModel> {
  // Each field keeps a Provider rather than a value, so dependencies are fetched for each
  // ViewModel built, not once per factory.
  private final Provider<LandingPageRepository> landingPageRepositoryProvider;

  private final Provider<CouponRepository> couponRepositoryProvider;

  // The activate and deactivate coupon use cases are separate providers and reach the ViewModel as
  // separate arguments.
  private final Provider<ActivateCoupon> activateCouponProvider;

  private final Provider<DeactivateCoupon> deactivateCouponProvider;

  private final Provider<BannerRepository> bannerRepositoryProvider;

  private final Provider<ModifyShoppingListPosition> modifyShoppingListPositionProvider;

  private final Provider<ModifyCart> modifyCartProvider;

  // The show and confirm-seen alert providers are passed on next to each other, just before the
  // SavedStateHandle.
  private final Provider<ShowBiocideAlert> showBiocideAlertProvider;

  private final Provider<ConfirmBiocideAlertSeen> confirmBiocideAlertSeenProvider;

  // Last argument; the SavedStateHandle given to each ViewModel comes from this provider and is
  // resolved on every get.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Stores the providers only; nothing is resolved until get is called.
  public LandingPageViewModel_Factory(Provider<LandingPageRepository> landingPageRepositoryProvider, Provider<CouponRepository> couponRepositoryProvider, Provider<ActivateCoupon> activateCouponProvider, Provider<DeactivateCoupon> deactivateCouponProvider, Provider<BannerRepository> bannerRepositoryProvider, Provider<ModifyShoppingListPosition> modifyShoppingListPositionProvider, Provider<ModifyCart> modifyCartProvider, Provider<ShowBiocideAlert> showBiocideAlertProvider, Provider<ConfirmBiocideAlertSeen> confirmBiocideAlertSeenProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.landingPageRepositoryProvider = landingPageRepositoryProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.activateCouponProvider = activateCouponProvider;
    this.deactivateCouponProvider = deactivateCouponProvider;
    this.bannerRepositoryProvider = bannerRepositoryProvider;
    this.modifyShoppingListPositionProvider = modifyShoppingListPositionProvider;
    this.modifyCartProvider = modifyCartProvider;
    this.showBiocideAlertProvider = showBiocideAlertProvider;
    this.confirmBiocideAlertSeenProvider = confirmBiocideAlertSeenProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LandingPageViewModel get() {
    // Providers are resolved left to right in this argument list, one get per provider per call. A
    // provider that throws aborts creation before the ViewModel constructor runs.
    return newInstance(landingPageRepositoryProvider.get(), couponRepositoryProvider.get(), activateCouponProvider.get(), deactivateCouponProvider.get(), bannerRepositoryProvider.get(), modifyShoppingListPositionProvider.get(), modifyCartProvider.get(), showBiocideAlertProvider.get(), confirmBiocideAlertSeenProvider.get(), savedStateHandleProvider.get());
  }

  // Returns a new factory on each call; no instance is cached.
  public static LandingPageViewModel_Factory create(Provider<LandingPageRepository> landingPageRepositoryProvider, Provider<CouponRepository> couponRepositoryProvider, Provider<ActivateCoupon> activateCouponProvider, Provider<DeactivateCoupon> deactivateCouponProvider, Provider<BannerRepository> bannerRepositoryProvider, Provider<ModifyShoppingListPosition> modifyShoppingListPositionProvider, Provider<ModifyCart> modifyCartProvider, Provider<ShowBiocideAlert> showBiocideAlertProvider, Provider<ConfirmBiocideAlertSeen> confirmBiocideAlertSeenProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LandingPageViewModel_Factory(landingPageRepositoryProvider, couponRepositoryProvider, activateCouponProvider, deactivateCouponProvider, bannerRepositoryProvider, modifyShoppingListPositionProvider, modifyCartProvider, showBiocideAlertProvider, confirmBiocideAlertSeenProvider, savedStateHandleProvider);
  }

  // Argument order must match LandingPageViewModel's constructor. All ten parameters have distinct
  // types, so a mismatch shows as a compile error rather than a silent swap.
  public static LandingPageViewModel newInstance(LandingPageRepository landingPageRepository, CouponRepository couponRepository, ActivateCoupon activateCoupon, DeactivateCoupon deactivateCoupon, BannerRepository bannerRepository, ModifyShoppingListPosition modifyShoppingListPosition, ModifyCart modifyCart, ShowBiocideAlert showBiocideAlert, ConfirmBiocideAlertSeen confirmBiocideAlertSeen, SavedStateHandle savedStateHandle) {
    return new LandingPageViewModel(landingPageRepository, couponRepository, activateCoupon, deactivateCoupon, bannerRepository, modifyShoppingListPosition, modifyCart, showBiocideAlert, confirmBiocideAlertSeen, savedStateHandle);
  }
}
