/*
 * Holds one Provider for each of the nine constructor arguments of ProductSearchResultViewModel.
 * get() resolves all nine at the moment it is called and passes them to newInstance, which calls
 * the constructor. create mirrors the constructor. newInstance lets a caller that already holds
 * the nine values skip the Providers.
 */
package de.ralmetra.app.android.ui.search;

import de.ralmetra.app.android.domain.cart.ModifyCart;
import de.ralmetra.app.android.domain.product.ConfirmBiocideAlertSeen;
import de.ralmetra.app.android.domain.product.PriceInfoFactory;
import de.ralmetra.app.android.domain.product.ShowBiocideAlert;
import de.ralmetra.app.android.domain.search.SearchForProducts;
import de.ralmetra.app.android.domain.shopping.ModifyShoppingListPosition;
import de.ralmetra.app.android.domain.shopping.WatchShoppingList;
import de.ralmetra.app.android.domain.wallet.WatchActiveCouponsInWallet;
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a ProductSearchResultViewModel from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductSearchResultViewModel_Factory implements Factory<ProductSearchResultViewModel> {
  /**
   * The nine Providers follow the view model constructor's parameter order, and get() and
   * newInstance pass them along in that same order. Each one has a distinct type, so a mismatch
   * between the lists shows up as a compile error rather than as a value in the wrong parameter.
   */
  private final Provider<WatchShoppingList> watchShoppingListProvider;
  private final Provider<WatchActiveCouponsInWallet> watchCouponsInWalletProvider;
  private final Provider<ModifyShoppingListPosition> modifyShoppingListProvider;
  private final Provider<SearchForProducts> searchForProductsProvider;
  private final Provider<ModifyCart> modifyCartProvider;
  private final Provider<ShowBiocideAlert> showBiocideAlertProvider;
  private final Provider<ConfirmBiocideAlertSeen> confirmBiocideAlertSeenProvider;
  private final Provider<PriceInfoFactory> priceInfoFactoryProvider;
  private final Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider;

  /**
   * Only stores the Providers and calls none of them. Building the factory therefore never builds
   * any use case or repository.
   */
  public ProductSearchResultViewModel_Factory(Provider<WatchShoppingList> watchShoppingListProvider, Provider<WatchActiveCouponsInWallet> watchCouponsInWalletProvider, Provider<ModifyShoppingListPosition> modifyShoppingListProvider, Provider<SearchForProducts> searchForProductsProvider, Provider<ModifyCart> modifyCartProvider, Provider<ShowBiocideAlert> showBiocideAlertProvider, Provider<ConfirmBiocideAlertSeen> confirmBiocideAlertSeenProvider, Provider<PriceInfoFactory> priceInfoFactoryProvider, Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider) {
    this.watchShoppingListProvider = watchShoppingListProvider;
    this.watchCouponsInWalletProvider = watchCouponsInWalletProvider;
    this.modifyShoppingListProvider = modifyShoppingListProvider;
    this.searchForProductsProvider = searchForProductsProvider;
    this.modifyCartProvider = modifyCartProvider;
    this.showBiocideAlertProvider = showBiocideAlertProvider;
    this.confirmBiocideAlertSeenProvider = confirmBiocideAlertSeenProvider;
    this.priceInfoFactoryProvider = priceInfoFactoryProvider;
    this.familyAndFriendsRepositoryProvider = familyAndFriendsRepositoryProvider;
  }

  /**
   * Every call resolves all nine Providers again and constructs a new view model, so two calls
   * return two distinct instances. If any Provider throws, the constructor never runs.
   */
  @Override
  public ProductSearchResultViewModel get() {
    return newInstance(watchShoppingListProvider.get(), watchCouponsInWalletProvider.get(), modifyShoppingListProvider.get(), searchForProductsProvider.get(), modifyCartProvider.get(), showBiocideAlertProvider.get(), confirmBiocideAlertSeenProvider.get(), priceInfoFactoryProvider.get(), familyAndFriendsRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same nine Providers in the same order.
   */
  public static ProductSearchResultViewModel_Factory create(Provider<WatchShoppingList> watchShoppingListProvider, Provider<WatchActiveCouponsInWallet> watchCouponsInWalletProvider, Provider<ModifyShoppingListPosition> modifyShoppingListProvider, Provider<SearchForProducts> searchForProductsProvider, Provider<ModifyCart> modifyCartProvider, Provider<ShowBiocideAlert> showBiocideAlertProvider, Provider<ConfirmBiocideAlertSeen> confirmBiocideAlertSeenProvider, Provider<PriceInfoFactory> priceInfoFactoryProvider, Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider) {
    return new ProductSearchResultViewModel_Factory(watchShoppingListProvider, watchCouponsInWalletProvider, modifyShoppingListProvider, searchForProductsProvider, modifyCartProvider, showBiocideAlertProvider, confirmBiocideAlertSeenProvider, priceInfoFactoryProvider, familyAndFriendsRepositoryProvider);
  }

  /**
   * A plain constructor call with no Provider lookup; it checks none of its arguments and leaves
   * nulls to the view model constructor.
   */
  public static ProductSearchResultViewModel newInstance(WatchShoppingList watchShoppingList, WatchActiveCouponsInWallet watchCouponsInWallet, ModifyShoppingListPosition modifyShoppingList, SearchForProducts searchForProducts, ModifyCart modifyCart, ShowBiocideAlert showBiocideAlert, ConfirmBiocideAlertSeen confirmBiocideAlertSeen, PriceInfoFactory priceInfoFactory, RsmFamilyAndFriendsRepository familyAndFriendsRepository) {
    return new ProductSearchResultViewModel(watchShoppingList, watchCouponsInWallet, modifyShoppingList, searchForProducts, modifyCart, showBiocideAlert, confirmBiocideAlertSeen, priceInfoFactory, familyAndFriendsRepository);
  }
}
