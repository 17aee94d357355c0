/*
 * Supplies the two adapters through which the pages feature reaches app-side business code. One
 * serves page view models with coupon activation, cart changes, shopping list positions, biocide
 * alerts and the cart counter. The other serves page data: account, campaigns, coupons, user
 * profile, family-and-friends config and retail media. Each provider only forwards its injected
 * dependencies into an implementation constructor, and both adapters take the same
 * CouponRepository binding.
 */
package de.ralmetra.app.android.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.ralmetra.app.android.business.coupon.ActivateCoupon
import de.ralmetra.app.android.business.coupon.DeactivateCoupon
import de.ralmetra.app.android.domain.cart.ModifyCart
import de.ralmetra.app.android.domain.cart.WatchCartCounter
import de.ralmetra.app.android.domain.product.BiocideAlert
import de.ralmetra.app.android.domain.shopping.ModifyShoppingListPosition
import de.ralmetra.app.business.repository.CouponRepository
import de.ralmetra.app.feature.pages.ui.PageViewModelAdapter
import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.android.domain.campaign.WatchCollectionCampaigns
import de.ralmetra.app.business.repository.UserProfileRepository
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository
import de.ralmetra.app.feature.pages.impl.PagesRepositoryAdapter
import de.ralmetra.tracking.retailmedia.RetailMedia

/**
 * Declared as an object, so Dagger calls the provider methods statically without creating a module
 * instance.
 */
@Module
@InstallIn(SingletonComponent::class)
internal object PagesAdapterModule {

  /**
   * This is unscoped, so every injection builds a new PageViewModelAdapterImpl even though the
   * module sits in the singleton component.
   */
  @Provides
  fun providePageViewModelAdapter(
    activate: ActivateCoupon,
    deactivate: DeactivateCoupon,
    couponRepository: CouponRepository,
    modifyCart: ModifyCart,
    biocideAlert: BiocideAlert,
    modifyShoppingListPosition: ModifyShoppingListPosition,
    watchCartCounter: WatchCartCounter
  ): PageViewModelAdapter = PageViewModelAdapterImpl(
    activateCoupon = activate,
    deactivateCoupon = deactivate,
    couponRepository = couponRepository,
    modifyCart = modifyCart,
    biocideAlert = biocideAlert,
    modifyShoppingListPosition = modifyShoppingListPosition,
    watchCartCounter = watchCartCounter
  )

  /**
   * Arguments are passed by position, so their order must match the PagesRepositoryAdapterImpl
   * constructor; this binding is also unscoped, so each injection builds a new instance.
   */
  @Provides
  fun providePagesRepositoryAdapter(
    accountInfo: AccountInfo,
    watchCollectionCampaigns: WatchCollectionCampaigns,
    couponRepository: CouponRepository,
    userProfileRepository: UserProfileRepository,
    familyAndFriendsRepository: RsmFamilyAndFriendsRepository,
    retailMedia: RetailMedia,
  ): PagesRepositoryAdapter = PagesRepositoryAdapterImpl(
    accountInfo,
    watchCollectionCampaigns,
    couponRepository,
    userProfileRepository,
    familyAndFriendsRepository,
    retailMedia,
  )
}
