/*
 * Creates CouponDetailsViewModel instances from thirteen providers, one for each constructor
 * argument. Every call to get asks each provider for a value and passes them in the same order to
 * newInstance, which calls the constructor. create and the public constructor both just store the
 * providers, and newInstance can also be called directly with ready-made values. Whether a
 * dependency is shared between view models depends on how its provider behaves, not on this class.
 */
package de.ralmetra.app.android.ui.coupon;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.domain.cart.ModifyCart;
import de.ralmetra.app.android.domain.coupons.GetCoupon;
import de.ralmetra.app.android.domain.coupons.ToggleCouponInWallet;
import de.ralmetra.app.android.domain.product.ConfirmBiocideAlertSeen;
import de.ralmetra.app.android.domain.product.PriceInfoFactory;
import de.ralmetra.app.android.domain.product.ShowBiocideAlert;
import de.ralmetra.app.android.domain.search.SearchForProducts;
import de.ralmetra.app.android.domain.shopping.ModifyShoppingListPosition;
import de.ralmetra.app.android.domain.shopping.WatchShoppingList;
import de.ralmetra.app.android.domain.wallet.WatchActiveCouponsInWallet;
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository;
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
public final class CouponDetailsViewModel_Factory implements Factory<CouponDetailsViewModel> {
  // One provider per view model constructor parameter, in parameter order; get reads them in this
  // same order.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ToggleCouponInWallet> toggleCouponInWalletProvider;

  private final Provider<WatchShoppingList> watchShoppingListProvider;

  private final Provider<WatchActiveCouponsInWallet> watchActiveCouponsInWalletProvider;

  private final Provider<ModifyShoppingListPosition> modifyShoppingListPositionProvider;

  private final Provider<ModifyCart> modifyCartProvider;

  private final Provider<SearchForProducts> searchForProductsProvider;

  private final Provider<ShowBiocideAlert> showBiocideAlertProvider;

  private final Provider<ConfirmBiocideAlertSeen> confirmBiocideAlertSeenProvider;

  private final Provider<GetCoupon> getCouponProvider;

  private final Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider;

  private final Provider<PriceInfoFactory> priceInfoFactoryProvider;

  private final Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider;

  // Only stores the providers; no provider is queried until get is called.
  public CouponDetailsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider, Provider<ToggleCouponInWallet> toggleCouponInWalletProvider, Provider<WatchShoppingList> watchShoppingListProvider, Provider<WatchActiveCouponsInWallet> watchActiveCouponsInWalletProvider, Provider<ModifyShoppingListPosition> modifyShoppingListPositionProvider, Provider<ModifyCart> modifyCartProvider, Provider<SearchForProducts> searchForProductsProvider, Provider<ShowBiocideAlert> showBiocideAlertProvider, Provider<ConfirmBiocideAlertSeen> confirmBiocideAlertSeenProvider, Provider<GetCoupon> getCouponProvider, Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider, Provider<PriceInfoFactory> priceInfoFactoryProvider, Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.toggleCouponInWalletProvider = toggleCouponInWalletProvider;
    this.watchShoppingListProvider = watchShoppingListProvider;
    this.watchActiveCouponsInWalletProvider = watchActiveCouponsInWalletProvider;
    this.modifyShoppingListPositionProvider = modifyShoppingListPositionProvider;
    this.modifyCartProvider = modifyCartProvider;
    this.searchForProductsProvider = searchForProductsProvider;
    this.showBiocideAlertProvider = showBiocideAlertProvider;
    this.confirmBiocideAlertSeenProvider = confirmBiocideAlertSeenProvider;
    this.getCouponProvider = getCouponProvider;
    this.couponDisplayModelFactoryProvider = couponDisplayModelFactoryProvider;
    this.priceInfoFactoryProvider = priceInfoFactoryProvider;
    this.familyAndFriendsRepositoryProvider = familyAndFriendsRepositoryProvider;
  }

  // Returns a new view model on every call and queries every provider once per call, so a failure
  // in any provider stops creation before the constructor runs.
  @Override
  public CouponDetailsViewModel get() {
    return newInstance(savedStateHandleProvider.get(), toggleCouponInWalletProvider.get(), watchShoppingListProvider.get(), watchActiveCouponsInWalletProvider.get(), modifyShoppingListPositionProvider.get(), modifyCartProvider.get(), searchForProductsProvider.get(), showBiocideAlertProvider.get(), confirmBiocideAlertSeenProvider.get(), getCouponProvider.get(), couponDisplayModelFactoryProvider.get(), priceInfoFactoryProvider.get(), familyAndFriendsRepositoryProvider.get());
  }

  // Same as the public constructor, so either can be used to build the factory.
  public static CouponDetailsViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider, Provider<ToggleCouponInWallet> toggleCouponInWalletProvider, Provider<WatchShoppingList> watchShoppingListProvider, Provider<WatchActiveCouponsInWallet> watchActiveCouponsInWalletProvider, Provider<ModifyShoppingListPosition> modifyShoppingListPositionProvider, Provider<ModifyCart> modifyCartProvider, Provider<SearchForProducts> searchForProductsProvider, Provider<ShowBiocideAlert> showBiocideAlertProvider, Provider<ConfirmBiocideAlertSeen> confirmBiocideAlertSeenProvider, Provider<GetCoupon> getCouponProvider, Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider, Provider<PriceInfoFactory> priceInfoFactoryProvider, Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider) {
    return new CouponDetailsViewModel_Factory(savedStateHandleProvider, toggleCouponInWalletProvider, watchShoppingListProvider, watchActiveCouponsInWalletProvider, modifyShoppingListPositionProvider, modifyCartProvider, searchForProductsProvider, showBiocideAlertProvider, confirmBiocideAlertSeenProvider, getCouponProvider, couponDisplayModelFactoryProvider, priceInfoFactoryProvider, familyAndFriendsRepositoryProvider);
  }

  // Forwards its arguments unchanged and in the same order to the view model constructor, letting
  // callers with values already in hand skip the providers.
  public static CouponDetailsViewModel newInstance(SavedStateHandle savedStateHandle, ToggleCouponInWallet toggleCouponInWallet, WatchShoppingList watchShoppingList, WatchActiveCouponsInWallet watchActiveCouponsInWallet, ModifyShoppingListPosition modifyShoppingListPosition, ModifyCart modifyCart, SearchForProducts searchForProducts, ShowBiocideAlert showBiocideAlert, ConfirmBiocideAlertSeen confirmBiocideAlertSeen, GetCoupon getCoupon, CouponDisplayModelFactory couponDisplayModelFactory, PriceInfoFactory priceInfoFactory, RsmFamilyAndFriendsRepository familyAndFriendsRepository) {
    return new CouponDetailsViewModel(savedStateHandle, toggleCouponInWallet, watchShoppingList, watchActiveCouponsInWallet, modifyShoppingListPosition, modifyCart, searchForProducts, showBiocideAlert, confirmBiocideAlertSeen, getCoupon, couponDisplayModelFactory, priceInfoFactory, familyAndFriendsRepository);
  }
}
