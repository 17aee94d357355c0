/*
 * Creates OrderHistoryDetailsViewModel instances from ten injected dependencies, one of them the
 * SavedStateHandle. The constructor and create only store providers; nothing is resolved until
 * get. get asks every provider for a value and passes the results to newInstance in the view
 * model's constructor order. Because newInstance is static, callers can build the view model from
 * ready values without going through providers.
 */
package de.ralmetra.app.android.ui.orderhistory;

import androidx.lifecycle.SavedStateHandle;
import de.ralmetra.app.android.business.account.WatchReturnStampUrl;
import de.ralmetra.app.android.business.shopping.ShoppingListRepository;
import de.ralmetra.app.android.domain.cart.ModifyCart;
import de.ralmetra.app.android.domain.product.ConfirmBiocideAlertSeen;
import de.ralmetra.app.android.domain.product.ShowBiocideAlert;
import de.ralmetra.app.android.domain.shopping.ModifyShoppingListPosition;
import de.ralmetra.app.business.repository.CartRepository;
import de.ralmetra.app.business.repository.CouponRepository;
import de.ralmetra.app.business.repository.OrderHistoryRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a OrderHistoryDetailsViewModel from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderHistoryDetailsViewModel_Factory implements Factory<OrderHistoryDetailsViewModel> {
  /**
   * Providers are held rather than values, so each get call resolves its dependencies anew under
   * whatever scoping those providers apply.
   */
  private final Provider<OrderHistoryRepository> orderHistoryRepositoryProvider;
  private final Provider<CouponRepository> couponRepositoryProvider;
  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;
  private final Provider<ModifyShoppingListPosition> modifyShoppingListPositionProvider;
  private final Provider<ModifyCart> modifyCartProvider;
  private final Provider<ShowBiocideAlert> showBiocideAlertProvider;
  private final Provider<ConfirmBiocideAlertSeen> confirmBiocideAlertSeenProvider;
  private final Provider<CartRepository> cartRepositoryProvider;
  private final Provider<WatchReturnStampUrl> watchReturnStampUrlProvider;
  /**
   * Supplies the per-view-model state holder, the kind of source
   * OrderHistoryDetailsFragmentArgs.fromSavedStateHandle reads orderId and scrollTo from.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Only stores the providers without calling them, so constructing the factory creates no
   * dependencies.
   */
  public OrderHistoryDetailsViewModel_Factory(Provider<OrderHistoryRepository> orderHistoryRepositoryProvider, Provider<CouponRepository> couponRepositoryProvider, Provider<ShoppingListRepository> shoppingListRepositoryProvider, Provider<ModifyShoppingListPosition> modifyShoppingListPositionProvider, Provider<ModifyCart> modifyCartProvider, Provider<ShowBiocideAlert> showBiocideAlertProvider, Provider<ConfirmBiocideAlertSeen> confirmBiocideAlertSeenProvider, Provider<CartRepository> cartRepositoryProvider, Provider<WatchReturnStampUrl> watchReturnStampUrlProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.orderHistoryRepositoryProvider = orderHistoryRepositoryProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
    this.modifyShoppingListPositionProvider = modifyShoppingListPositionProvider;
    this.modifyCartProvider = modifyCartProvider;
    this.showBiocideAlertProvider = showBiocideAlertProvider;
    this.confirmBiocideAlertSeenProvider = confirmBiocideAlertSeenProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.watchReturnStampUrlProvider = watchReturnStampUrlProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public OrderHistoryDetailsViewModel get() {
    // Each call returns a new view model and calls every provider exactly once, left to right; a
    // provider that throws stops creation before the view model constructor runs.
    return newInstance(orderHistoryRepositoryProvider.get(), couponRepositoryProvider.get(), shoppingListRepositoryProvider.get(), modifyShoppingListPositionProvider.get(), modifyCartProvider.get(), showBiocideAlertProvider.get(), confirmBiocideAlertSeenProvider.get(), cartRepositoryProvider.get(), watchReturnStampUrlProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning a new factory over the same providers.
   */
  public static OrderHistoryDetailsViewModel_Factory create(Provider<OrderHistoryRepository> orderHistoryRepositoryProvider, Provider<CouponRepository> couponRepositoryProvider, Provider<ShoppingListRepository> shoppingListRepositoryProvider, Provider<ModifyShoppingListPosition> modifyShoppingListPositionProvider, Provider<ModifyCart> modifyCartProvider, Provider<ShowBiocideAlert> showBiocideAlertProvider, Provider<ConfirmBiocideAlertSeen> confirmBiocideAlertSeenProvider, Provider<CartRepository> cartRepositoryProvider, Provider<WatchReturnStampUrl> watchReturnStampUrlProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new OrderHistoryDetailsViewModel_Factory(orderHistoryRepositoryProvider, couponRepositoryProvider, shoppingListRepositoryProvider, modifyShoppingListPositionProvider, modifyCartProvider, showBiocideAlertProvider, confirmBiocideAlertSeenProvider, cartRepositoryProvider, watchReturnStampUrlProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model straight from resolved values, in the argument order the
   * OrderHistoryDetailsViewModel constructor expects.
   */
  public static OrderHistoryDetailsViewModel newInstance(OrderHistoryRepository orderHistoryRepository, CouponRepository couponRepository, ShoppingListRepository shoppingListRepository, ModifyShoppingListPosition modifyShoppingListPosition, ModifyCart modifyCart, ShowBiocideAlert showBiocideAlert, ConfirmBiocideAlertSeen confirmBiocideAlertSeen, CartRepository cartRepository, WatchReturnStampUrl watchReturnStampUrl, SavedStateHandle savedStateHandle) {
    return new OrderHistoryDetailsViewModel(orderHistoryRepository, couponRepository, shoppingListRepository, modifyShoppingListPosition, modifyCart, showBiocideAlert, confirmBiocideAlertSeen, cartRepository, watchReturnStampUrl, savedStateHandle);
  }
}
