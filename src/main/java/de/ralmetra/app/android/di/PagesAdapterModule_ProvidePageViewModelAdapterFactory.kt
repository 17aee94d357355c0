/*
 * Dagger factory that builds a PageViewModelAdapter from seven providers. get() resolves every
 * provider on each call and passes the values through the static providePageViewModelAdapter
 * helper to PagesAdapterModule.providePageViewModelAdapter, which constructs a new adapter each
 * time. create only wraps the seven providers in a new factory. All three entry points take the
 * dependencies in the same fixed order.
 */
package de.ralmetra.app.android.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.android.business.coupon.ActivateCoupon
import de.ralmetra.app.android.business.coupon.DeactivateCoupon
import de.ralmetra.app.android.domain.cart.ModifyCart
import de.ralmetra.app.android.domain.cart.WatchCartCounter
import de.ralmetra.app.android.domain.product.BiocideAlert
import de.ralmetra.app.android.domain.shopping.ModifyShoppingListPosition
import de.ralmetra.app.business.repository.CouponRepository
import de.ralmetra.app.feature.pages.ui.PageViewModelAdapter

/**
 * The scope and qualifier metadata are empty: the binding is unscoped and none of the seven
 * dependencies carries a qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class PagesAdapterModule_ProvidePageViewModelAdapterFactory(
  private val activateProvider: Provider<ActivateCoupon>,
  private val deactivateProvider: Provider<DeactivateCoupon>,
  private val couponRepositoryProvider: Provider<CouponRepository>,
  private val modifyCartProvider: Provider<ModifyCart>,
  private val biocideAlertProvider: Provider<BiocideAlert>,
  private val modifyShoppingListPositionProvider: Provider<ModifyShoppingListPosition>,
  private val watchCartCounterProvider: Provider<WatchCartCounter>,
) : Factory<PageViewModelAdapter> {
  /**
   * Providers are read left to right in declaration order; if one throws, the later ones are not
   * resolved and no adapter is built.
   */
  override public fun get(): PageViewModelAdapter = providePageViewModelAdapter(activateProvider.get(),
      deactivateProvider.get(), couponRepositoryProvider.get(), modifyCartProvider.get(),
      biocideAlertProvider.get(), modifyShoppingListPositionProvider.get(), watchCartCounterProvider.get())

  public companion object {
    // Only stores the providers; nothing is resolved until get() is called.
    @JvmStatic
    public fun create(
      activateProvider: Provider<ActivateCoupon>,
      deactivateProvider: Provider<DeactivateCoupon>,
      couponRepositoryProvider: Provider<CouponRepository>,
      modifyCartProvider: Provider<ModifyCart>,
      biocideAlertProvider: Provider<BiocideAlert>,
      modifyShoppingListPositionProvider: Provider<ModifyShoppingListPosition>,
      watchCartCounterProvider: Provider<WatchCartCounter>,
    ): PagesAdapterModule_ProvidePageViewModelAdapterFactory =
        PagesAdapterModule_ProvidePageViewModelAdapterFactory(activateProvider, deactivateProvider,
        couponRepositoryProvider, modifyCartProvider, biocideAlertProvider,
        modifyShoppingListPositionProvider, watchCartCounterProvider)

    // The parameters are named activate and deactivate rather than after the provider fields, but
    // their positions line up; keep this order in step with the module method.
    @JvmStatic
    public fun providePageViewModelAdapter(
      activate: ActivateCoupon,
      deactivate: DeactivateCoupon,
      couponRepository: CouponRepository,
      modifyCart: ModifyCart,
      biocideAlert: BiocideAlert,
      modifyShoppingListPosition: ModifyShoppingListPosition,
      watchCartCounter: WatchCartCounter,
    ): PageViewModelAdapter = PagesAdapterModule.providePageViewModelAdapter(activate, deactivate,
        couponRepository, modifyCart, biocideAlert, modifyShoppingListPosition, watchCartCounter)
  }
}
