/*
 * Builds ProductDetailsViewModel objects for Dagger from twelve dependencies. These are a
 * SavedStateHandle, product, price and stock lookups, shopping list and cart operations, a
 * store-in-profile setter, the in-store stock mediator and the reviews repository. The factory
 * keeps one provider per constructor parameter. On get() it fetches a value from each and passes
 * them through newInstance in constructor order. ProductDetailsViewModel_HiltModules binds the
 * model this factory builds into Hilt's ViewModel map.
 */
package de.ralmetra.app.android.ui.product;

import androidx.lifecycle.SavedStateHandle;
import de.ralmetra.app.android.business.shopping.ShoppingListRepository;
import de.ralmetra.app.android.domain.account.SetStoreInProfile;
import de.ralmetra.app.android.domain.cart.ModifyCart;
import de.ralmetra.app.android.domain.product.ConfirmBabyNoteAlertSeen;
import de.ralmetra.app.android.domain.product.GetPriceInfo;
import de.ralmetra.app.android.domain.product.GetProduct;
import de.ralmetra.app.android.domain.product.GetStockOnlineInfo;
import de.ralmetra.app.android.domain.product.PriceInfoFactory;
import de.ralmetra.app.android.domain.shopping.ModifyShoppingListPosition;
import de.ralmetra.app.business.repository.ProductReviewsRepositoryImpl;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a ProductDetailsViewModel from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductDetailsViewModel_Factory implements Factory<ProductDetailsViewModel> {
  /**
   * Hilt provides the SavedStateHandle in the ViewModelComponent, so each ViewModel gets the
   * handle of its own scope.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;
  private final Provider<GetProduct> getProductProvider;
  private final Provider<PriceInfoFactory> priceInfoFactoryProvider;
  private final Provider<GetPriceInfo> getPriceInfoProvider;
  private final Provider<GetStockOnlineInfo> getStockOnlineInfoProvider;
  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;
  private final Provider<ModifyCart> modifyCartProvider;
  private final Provider<ModifyShoppingListPosition> modifyShoppingListPositionProvider;
  private final Provider<ConfirmBabyNoteAlertSeen> confirmBabyNoteAlertSeenProvider;
  /**
   * Supplies the GetStockInStoreMediator, whose construction from a GetProfile and a
   * GetStockInStore is shown in GetStockInStoreMediator_Factory.
   */
  private final Provider<GetStockInStoreMediator> stockInStoreMediatorProvider;
  private final Provider<SetStoreInProfile> setStoreInProfileProvider;
  /**
   * Typed as the concrete ProductReviewsRepositoryImpl, so the binding requested is for that class
   * rather than an interface.
   */
  private final Provider<ProductReviewsRepositoryImpl> productReviewsRepositoryProvider;

  /**
   * Stores the twelve providers without calling any of them. Nothing is resolved until get() runs.
   */
  public ProductDetailsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider, Provider<GetProduct> getProductProvider, Provider<PriceInfoFactory> priceInfoFactoryProvider, Provider<GetPriceInfo> getPriceInfoProvider, Provider<GetStockOnlineInfo> getStockOnlineInfoProvider, Provider<ShoppingListRepository> shoppingListRepositoryProvider, Provider<ModifyCart> modifyCartProvider, Provider<ModifyShoppingListPosition> modifyShoppingListPositionProvider, Provider<ConfirmBabyNoteAlertSeen> confirmBabyNoteAlertSeenProvider, Provider<GetStockInStoreMediator> stockInStoreMediatorProvider, Provider<SetStoreInProfile> setStoreInProfileProvider, Provider<ProductReviewsRepositoryImpl> productReviewsRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getProductProvider = getProductProvider;
    this.priceInfoFactoryProvider = priceInfoFactoryProvider;
    this.getPriceInfoProvider = getPriceInfoProvider;
    this.getStockOnlineInfoProvider = getStockOnlineInfoProvider;
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
    this.modifyCartProvider = modifyCartProvider;
    this.modifyShoppingListPositionProvider = modifyShoppingListPositionProvider;
    this.confirmBabyNoteAlertSeenProvider = confirmBabyNoteAlertSeenProvider;
    this.stockInStoreMediatorProvider = stockInStoreMediatorProvider;
    this.setStoreInProfileProvider = setStoreInProfileProvider;
    this.productReviewsRepositoryProvider = productReviewsRepositoryProvider;
  }

  @Override
  public ProductDetailsViewModel get() {
    // Each call fetches twelve values and builds a new ViewModel. Keeping one instance across
    // configuration changes is the job of the ViewModel store, not this factory.
    return newInstance(savedStateHandleProvider.get(), getProductProvider.get(), priceInfoFactoryProvider.get(), getPriceInfoProvider.get(), getStockOnlineInfoProvider.get(), shoppingListRepositoryProvider.get(), modifyCartProvider.get(), modifyShoppingListPositionProvider.get(), confirmBabyNoteAlertSeenProvider.get(), stockInStoreMediatorProvider.get(), setStoreInProfileProvider.get(), productReviewsRepositoryProvider.get());
  }

  /**
   * Static factory over the constructor. The provider order here must stay aligned with the fields
   * and with newInstance.
   */
  public static ProductDetailsViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider, Provider<GetProduct> getProductProvider, Provider<PriceInfoFactory> priceInfoFactoryProvider, Provider<GetPriceInfo> getPriceInfoProvider, Provider<GetStockOnlineInfo> getStockOnlineInfoProvider, Provider<ShoppingListRepository> shoppingListRepositoryProvider, Provider<ModifyCart> modifyCartProvider, Provider<ModifyShoppingListPosition> modifyShoppingListPositionProvider, Provider<ConfirmBabyNoteAlertSeen> confirmBabyNoteAlertSeenProvider, Provider<GetStockInStoreMediator> stockInStoreMediatorProvider, Provider<SetStoreInProfile> setStoreInProfileProvider, Provider<ProductReviewsRepositoryImpl> productReviewsRepositoryProvider) {
    return new ProductDetailsViewModel_Factory(savedStateHandleProvider, getProductProvider, priceInfoFactoryProvider, getPriceInfoProvider, getStockOnlineInfoProvider, shoppingListRepositoryProvider, modifyCartProvider, modifyShoppingListPositionProvider, confirmBabyNoteAlertSeenProvider, stockInStoreMediatorProvider, setStoreInProfileProvider, productReviewsRepositoryProvider);
  }

  /**
   * Lets callers that already hold all twelve values build the ViewModel without any providers.
   */
  public static ProductDetailsViewModel newInstance(SavedStateHandle savedStateHandle, GetProduct getProduct, PriceInfoFactory priceInfoFactory, GetPriceInfo getPriceInfo, GetStockOnlineInfo getStockOnlineInfo, ShoppingListRepository shoppingListRepository, ModifyCart modifyCart, ModifyShoppingListPosition modifyShoppingListPosition, ConfirmBabyNoteAlertSeen confirmBabyNoteAlertSeen, GetStockInStoreMediator stockInStoreMediator, SetStoreInProfile setStoreInProfile, ProductReviewsRepositoryImpl productReviewsRepository) {
    return new ProductDetailsViewModel(savedStateHandle, getProduct, priceInfoFactory, getPriceInfo, getStockOnlineInfo, shoppingListRepository, modifyCart, modifyShoppingListPosition, confirmBabyNoteAlertSeen, stockInStoreMediator, setStoreInProfile, productReviewsRepository);
  }
}
