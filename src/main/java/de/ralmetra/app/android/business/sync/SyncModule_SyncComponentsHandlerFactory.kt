/*
 * Supplies SyncComponentsHandler instances to Dagger through the Factory interface. Each call to
 * get resolves all fourteen injected providers, creates an empty handler and then hands every
 * resolved dependency to it in a single setComponents call. No state is kept between calls apart
 * from the providers themselves.
 */
package de.ralmetra.app.android.business.sync

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.android.business.CampaignRepository
import de.ralmetra.app.android.business.ContentRepository
import de.ralmetra.app.android.business.HomeRepository
import de.ralmetra.app.android.business.SearchDataRepository
import de.ralmetra.app.android.business.account.PhantomTokenRepository
import de.ralmetra.app.android.business.account.ProfileManager
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager
import de.ralmetra.app.android.business.cart.CartRepository
import de.ralmetra.app.android.business.coupon.CouponManager
import de.ralmetra.app.android.business.coupon.RedeemedCouponManager
import de.ralmetra.app.android.business.coupon.WalletManager
import de.ralmetra.app.android.business.lottery.LotteryManager
import de.ralmetra.app.android.business.promotion.PromotionManager
import de.ralmetra.app.android.business.shopping.ShoppingCategoryTreeRepository
import javax.inject.Provider

/**
 * The providers are only stored here. None of the repositories or managers is requested until get
 * runs, so constructing this factory creates none of them.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class SyncModule_SyncComponentsHandlerFactory(private val module: SyncModule,
 private val phantomTokenRepositoryProvider: Provider<PhantomTokenRepository>,
 private val walletManagerProvider: Provider<WalletManager>,
 private val couponManagerProvider: Provider<CouponManager>,
 private val redeemedCouponManagerProvider: Provider<RedeemedCouponManager>,
 private val campaignRepositoryProvider: Provider<CampaignRepository>,
 private val contentRepositoryProvider: Provider<ContentRepository>,
 private val lotteryManagerProvider: Provider<LotteryManager>,
 private val legalNoteManagerProvider: Provider<LegalNoteManager>,
 private val promotionManagerProvider: Provider<PromotionManager>,
 private val searchDataRepositoryProvider: Provider<SearchDataRepository>,
 private val profileManagerProvider: Provider<ProfileManager>,
 private val homeRepositoryProvider: Provider<HomeRepository>,
 private val shoppingCategoryTreeRepositoryProvider: Provider<ShoppingCategoryTreeRepository>,
 private val cartRepositoryProvider: Provider<CartRepository>) : Factory<SyncComponentsHandler> {
  /**
   * Every dependency is fetched before the handler is created. If a provider throws, no
   * half-configured handler is ever built or returned.
   */
  override fun get(): SyncComponentsHandler {
    val phantomTokenRepository = phantomTokenRepositoryProvider.get()
    val walletManager = walletManagerProvider.get()
    val couponManager = couponManagerProvider.get()
    val redeemedCouponManager = redeemedCouponManagerProvider.get()
    val campaignRepository = campaignRepositoryProvider.get()
    val contentRepository = contentRepositoryProvider.get()
    val lotteryManager = lotteryManagerProvider.get()
    val legalNoteManager = legalNoteManagerProvider.get()
    val promotionManager = promotionManagerProvider.get()
    val searchDataRepository = searchDataRepositoryProvider.get()
    val profileManager = profileManagerProvider.get()
    val homeRepository = homeRepositoryProvider.get()
    val shoppingCategoryTreeRepository = shoppingCategoryTreeRepositoryProvider.get()
    val cartRepository = cartRepositoryProvider.get()
    // The handler is created with no arguments, and its dependencies reach it only through the
    // setComponents call that follows.
    val handler = SyncComponentsHandler()
    // Arguments are passed by position in an order that differs from the provider order above; for
    // example, profileManager is fourth here. Any edit must follow the parameter list of
    // setComponents, not that of this constructor.
    handler.setComponents(phantomTokenRepository, walletManager, couponManager, profileManager,
        legalNoteManager, redeemedCouponManager, promotionManager, contentRepository,
        searchDataRepository, lotteryManager, campaignRepository, homeRepository,
        shoppingCategoryTreeRepository, cartRepository)
    // Nothing is cached, so two calls to get return two separate handlers.
    return handler
  }
}
