/*
 * Every method exposes one binding of Hilt's singleton component as a parameterless provision
 * method, and a component that depends on this interface can request it by the same type. The
 * return type alone selects the binding, except for coroutineDispatcher, whose @IoDispatcher
 * qualifier is part of its key. Dagger resolves the methods by key, not by their order, so they
 * can be reordered freely. A type added here must be bound in Hilt's singleton graph, or Dagger
 * reports a missing binding for this entry point.
 */
package de.ralmetra.app.android.ui.system

import dagger.hilt.EntryPoint
import de.ralmetra.app.android.di.BannerViewControllerFactory
import de.ralmetra.app.android.business.account.SessionDelegate
import de.ralmetra.app.android.ui.shared.tracking.ScreenTracker
import de.ralmetra.app.android.business.PushManager
import de.ralmetra.app.android.business.device.DeviceManager
import de.ralmetra.app.android.ui.main.MainNavigationController
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.ralmetra.app.android.business.AdMeController
import de.ralmetra.app.android.business.CampaignRepository
import de.ralmetra.app.android.business.CatalogRepository
import de.ralmetra.app.android.business.DorriLiaRepository
import de.ralmetra.app.android.business.PrivacyController
import de.ralmetra.app.android.business.account.AccountDataStorage
import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.android.business.account.AccountManager
import de.ralmetra.app.android.business.account.ProfileDataStorage
import de.ralmetra.app.android.business.account.ProfileManager
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager
import de.ralmetra.app.android.business.profile.store.StoreManager
import de.ralmetra.app.android.business.account.AccountRepository
import de.ralmetra.app.android.business.account.PhantomTokenRepository
import de.ralmetra.app.android.business.lottery.LotteryManager
import de.ralmetra.app.android.business.promotion.PromotionDataStorage
import de.ralmetra.app.android.business.rating.AppRatingController
import de.ralmetra.app.android.business.promotion.PromotionManager
import de.ralmetra.app.android.business.promotion.PromotionRepository
import de.ralmetra.app.android.business.shopping.ShoppingCategoryTreeRepository
import de.ralmetra.app.android.business.shopping.ShoppingListRepository
import de.ralmetra.app.android.business.web.ErrorHandlingRequestInterceptor
import de.ralmetra.app.android.domain.coupons.ToggleCouponInWallet
import de.ralmetra.app.android.domain.wallet.WatchActiveCouponsInWallet
import de.ralmetra.app.android.ui.scanandgo.SGController
import de.ralmetra.app.android.ui.shared.tracking.Tracking
import de.ralmetra.app.android.ui.shared.tracking.TrackingController
import de.ralmetra.app.android.ui.shopping.ShoppingPresenterHelper
import de.ralmetra.app.android.ui.splash.OnboardingController
import de.ralmetra.app.business.repository.CartRepository
import de.ralmetra.app.web.account.api.AccountApi
import de.ralmetra.toolbox.di.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import de.ralmetra.app.android.business.coupon.CouponManager
import de.ralmetra.app.android.business.coupon.ScannerManager
import de.ralmetra.app.android.business.coupon.WalletDataStorage
import de.ralmetra.app.android.business.coupon.WalletManager
import de.ralmetra.app.android.business.promotion.PromotionShoppingDelegate
import de.ralmetra.app.android.business.shopping.ShoppingDataStorage
import de.ralmetra.app.android.business.shopping.ShoppingManager
import de.ralmetra.app.android.ui.scanandgo.SGFacade
import de.ralmetra.app.business.factory.CouponFactory
import de.ralmetra.app.business.repository.ContentRepositoryImpl
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository

/**
 * The component dependency of [DIComponent]: the classes of the current layers that Hilt's
 * singleton graph builds (their constructors take Hilt's APIs, DAOs and dispatchers), so the
 * older screens' Dagger 2 graph and the Hilt screens share one instance of each.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface SingletonDependencies {

    /**
     * The dependent component takes these types from here, so binding any of them in its own
     * modules as well would give Dagger two bindings for one key.
     */
    fun errorHandlingRequestInterceptor(): ErrorHandlingRequestInterceptor

    fun adMeController(): AdMeController

    fun campaignRepository(): CampaignRepository

    fun trackingController(): TrackingController

    fun privacyController(): PrivacyController

    fun promotionDataStorage(): PromotionDataStorage

    /**
     * sgController and sgFacade, further down, are separate keys; requesting one in the older
     * graph does not make the other available there.
     */
    fun sgController(): SGController

    fun phantomTokenRepository(): PhantomTokenRepository

    fun catalogRepository(): CatalogRepository

    fun promotionManager(): PromotionManager

    fun promotionRepository(): PromotionRepository

    fun shoppingCategoryTreeRepository(): ShoppingCategoryTreeRepository

    fun accountRepository(): AccountRepository

    fun dorriLiaRepository(): DorriLiaRepository

    fun shoppingListRepository(): ShoppingListRepository

    fun shoppingPresenterHelper(): ShoppingPresenterHelper

    fun watchActiveCouponsInWallet(): WatchActiveCouponsInWallet

    fun toggleCouponInWallet(): ToggleCouponInWallet

    fun cartRepository(): CartRepository

    fun accountApi(): AccountApi

    @IoDispatcher
    fun coroutineDispatcher(): CoroutineDispatcher

    fun lotteryManager(): LotteryManager

    fun accountInfo(): AccountInfo

    fun appRatingController(): AppRatingController

    fun onboardingController(): OnboardingController

    /**
     * This Tracking comes from the ui.shared.tracking package, unlike the
     * de.ralmetra.tracking.Tracking that ShoppingPayloadClickListener casts its payload to; the
     * import decides which type is exposed.
     */
    fun tracking(): Tracking

    fun accountDataStorage(): AccountDataStorage

    fun accountManager(): AccountManager

    fun legalNoteManager(): LegalNoteManager

    fun profileDataStorage(): ProfileDataStorage

    fun profileManager(): ProfileManager

    fun storeManager(): StoreManager

    fun sessionDelegate(): SessionDelegate

    fun pushManager(): PushManager

    fun deviceManager(): DeviceManager

    fun screenTracker(): ScreenTracker

    fun mainNavigationController(): MainNavigationController

    fun couponManager(): CouponManager

    fun walletDataStorage(): WalletDataStorage

    fun walletManager(): WalletManager

    fun scannerManager(): ScannerManager

    fun promotionShoppingDelegate(): PromotionShoppingDelegate

    /**
     * ShoppingPresenterCallbacks reaches ShoppingDataStorage through ShoppingManager, but
     * injecting the storage directly in the older graph still needs its own method here; the same
     * holds for each storage exposed next to its manager.
     */
    fun shoppingDataStorage(): ShoppingDataStorage

    fun shoppingManager(): ShoppingManager

    fun sgFacade(): SGFacade

    /**
     * Removing a method breaks every class in the older graph that still injects that type,
     * because DIComponent then has no binding for it.
     */
    fun couponFactory(): CouponFactory

    /** For the older promotions tab's banner rows (PromotionOverviewAdapter, NoPromotionsWeekView). */
    fun bannerViewControllerFactory(): BannerViewControllerFactory

    /** For MaintenanceAwareActivity's member on the older screens (AddChildActivity). */
    fun familyAndFriendsRepository(): RsmFamilyAndFriendsRepository

    /** For the older edit-child screen's presenter (EditChildActivity). */
    fun contentRepositoryImpl(): ContentRepositoryImpl
}
