/*
 * Dagger factory that builds CartViewModel from ten injected providers. The constructor and create
 * only store the providers, and nothing is resolved until get(). get() takes one value from every
 * provider and passes them to newInstance in constructor order. newInstance is the only place here
 * that calls the CartViewModel constructor, so any change to that constructor's parameters must be
 * mirrored in all three methods.
 */
package de.ralmetra.app.android.ui.cart;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.domain.account.GetProfile;
import de.ralmetra.app.android.domain.cart.GetActivatedOnlineRedeemableCoupons;
import de.ralmetra.app.android.domain.cart.GetCart;
import de.ralmetra.app.android.domain.cart.ModifyCart;
import de.ralmetra.app.android.domain.cart.RedeemVoucher;
import de.ralmetra.app.android.domain.cart.RemoveVoucher;
import de.ralmetra.app.android.domain.shared.HumanReadableMessageProvider;
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository;
import de.ralmetra.tracking.Tracking;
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
public final class CartViewModel_Factory implements Factory<CartViewModel> {
  // There is one provider per CartViewModel constructor parameter, kept in the same order.
  private final Provider<GetCart> getCartProvider;

  private final Provider<ModifyCart> modifyCartProvider;

  private final Provider<GetProfile> getProfileProvider;

  private final Provider<RedeemVoucher> redeemVoucherProvider;

  private final Provider<RemoveVoucher> removeVoucherProvider;

  private final Provider<HumanReadableMessageProvider> messageProviderProvider;

  private final Provider<GetActivatedOnlineRedeemableCoupons> activatedCouponsUseCaseProvider;

  private final Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Tracking> trackingProvider;

  // The providers are stored without being called. A null provider is not checked and would fail
  // only in get().
  public CartViewModel_Factory(Provider<GetCart> getCartProvider, Provider<ModifyCart> modifyCartProvider, Provider<GetProfile> getProfileProvider, Provider<RedeemVoucher> redeemVoucherProvider, Provider<RemoveVoucher> removeVoucherProvider, Provider<HumanReadableMessageProvider> messageProviderProvider, Provider<GetActivatedOnlineRedeemableCoupons> activatedCouponsUseCaseProvider, Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider, Provider<SavedStateHandle> savedStateHandleProvider, Provider<Tracking> trackingProvider) {
    this.getCartProvider = getCartProvider;
    this.modifyCartProvider = modifyCartProvider;
    this.getProfileProvider = getProfileProvider;
    this.redeemVoucherProvider = redeemVoucherProvider;
    this.removeVoucherProvider = removeVoucherProvider;
    this.messageProviderProvider = messageProviderProvider;
    this.activatedCouponsUseCaseProvider = activatedCouponsUseCaseProvider;
    this.familyAndFriendsRepositoryProvider = familyAndFriendsRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public CartViewModel get() {
    // Each call builds a new CartViewModel. The providers are resolved left to right, and if one
    // throws, no view model is created. Whether a dependency is shared across calls depends on how
    // it is scoped.
    return newInstance(getCartProvider.get(), modifyCartProvider.get(), getProfileProvider.get(), redeemVoucherProvider.get(), removeVoucherProvider.get(), messageProviderProvider.get(), activatedCouponsUseCaseProvider.get(), familyAndFriendsRepositoryProvider.get(), savedStateHandleProvider.get(), trackingProvider.get());
  }

  // create is the static equivalent of the constructor and adds no checks.
  public static CartViewModel_Factory create(Provider<GetCart> getCartProvider, Provider<ModifyCart> modifyCartProvider, Provider<GetProfile> getProfileProvider, Provider<RedeemVoucher> redeemVoucherProvider, Provider<RemoveVoucher> removeVoucherProvider, Provider<HumanReadableMessageProvider> messageProviderProvider, Provider<GetActivatedOnlineRedeemableCoupons> activatedCouponsUseCaseProvider, Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider, Provider<SavedStateHandle> savedStateHandleProvider, Provider<Tracking> trackingProvider) {
    return new CartViewModel_Factory(getCartProvider, modifyCartProvider, getProfileProvider, redeemVoucherProvider, removeVoucherProvider, messageProviderProvider, activatedCouponsUseCaseProvider, familyAndFriendsRepositoryProvider, savedStateHandleProvider, trackingProvider);
  }

  // Takes already-resolved dependencies, so it can build a view model without providers. The
  // parameter types are all distinct, so a reordering of CartViewModel's constructor shows up as a
  // compile error here.
  public static CartViewModel newInstance(GetCart getCart, ModifyCart modifyCart, GetProfile getProfile, RedeemVoucher redeemVoucher, RemoveVoucher removeVoucher, HumanReadableMessageProvider messageProvider, GetActivatedOnlineRedeemableCoupons activatedCouponsUseCase, RsmFamilyAndFriendsRepository familyAndFriendsRepository, SavedStateHandle savedStateHandle, Tracking tracking) {
    return new CartViewModel(getCart, modifyCart, getProfile, redeemVoucher, removeVoucher, messageProvider, activatedCouponsUseCase, familyAndFriendsRepository, savedStateHandle, tracking);
  }
}
