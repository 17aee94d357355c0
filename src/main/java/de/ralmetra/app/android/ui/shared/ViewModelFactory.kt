/*
 * Supplies ViewModels to the two myViewModels helpers at the end, each of which builds a fresh
 * factory with empty args per viewModels call. ViewModelProvider calls create only when its owner
 * holds no ViewModel of that class yet. On its first create, a factory fills a Dependencies holder
 * through the injector and keeps it for every later create. create matches the requested class
 * exactly and passes the holder's objects into the matching constructor. Any other class is built
 * reflectively from a no-argument constructor.
 */
package de.ralmetra.app.android.ui.shared

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import de.ralmetra.app.android.ui.account.BirthdaySplashViewModel
import de.ralmetra.app.android.domain.coupons.GetBirthdayCoupon
import de.ralmetra.app.android.domain.coupons.SetBirthdayCouponShown
import androidx.lifecycle.ViewModelProvider
import de.ralmetra.app.android.business.account.ProfileManager
import de.ralmetra.app.android.ui.profile.address.EditAddressViewModel
import de.ralmetra.app.android.ui.system.injector
import javax.inject.Inject
import de.ralmetra.app.android.ui.shared.tracking.TrackingController
import de.ralmetra.app.android.domain.shared.HumanReadableMessageProvider
import com.squareup.picasso.Picasso
import de.ralmetra.app.android.business.AdMeController
import de.ralmetra.app.android.business.CampaignRepository
import de.ralmetra.app.android.business.CatalogRepository
import de.ralmetra.app.android.business.ContentRepository
import de.ralmetra.app.android.business.ContentRepositoryFacade
import de.ralmetra.app.android.business.DorriLiaRepository
import de.ralmetra.app.android.business.HomeRepository
import de.ralmetra.app.android.business.KeyValueRepository
import de.ralmetra.app.android.business.LegalsRepository
import de.ralmetra.app.android.business.PrivacyController
import de.ralmetra.app.android.business.RemoteConfigRepository
import de.ralmetra.app.android.business.SearchDataRepository
import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.android.business.account.AccountManager
import de.ralmetra.app.android.business.account.AccountRepository
import de.ralmetra.app.android.business.account.NewsletterManager
import de.ralmetra.app.android.business.account.RegistrationManager
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager
import de.ralmetra.app.android.business.cart.CartRepository
import de.ralmetra.app.android.business.coupon.CouponManager
import de.ralmetra.app.android.business.coupon.CouponRepository
import de.ralmetra.app.android.business.coupon.RedeemedCouponManager
import de.ralmetra.app.android.business.coupon.WalletManager
import de.ralmetra.app.android.business.device.DeviceManager
import de.ralmetra.app.android.business.lottery.LotteryManager
import de.ralmetra.app.android.business.persistence.TimeProvider
import de.ralmetra.app.android.business.product.ProductRepository
import de.ralmetra.app.android.business.profile.store.StoreManager
import de.ralmetra.app.android.business.promotion.PromotionManager
import de.ralmetra.app.android.business.promotion.PromotionRepository
import de.ralmetra.app.android.business.shopping.ShoppingCategoryTreeRepository
import de.ralmetra.app.android.business.shopping.ShoppingListRepository
import de.ralmetra.app.android.domain.coupons.ToggleCouponInWallet
import de.ralmetra.app.android.domain.product.GetStockInStoreInfoByEan
import de.ralmetra.app.android.domain.wallet.WatchActiveCouponsInWallet
import de.ralmetra.app.android.ui.scanandgo.SGFacade
import de.ralmetra.app.android.ui.splash.OnboardingController
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.app.android.ui.wallet.QrCodeManager
import de.ralmetra.app.android.web.cart.CartWebService
import de.ralmetra.app.android.web.lottery.DorriLiaWebService
import de.ralmetra.app.android.web.product.ProductWebService
import de.ralmetra.app.android.web.sag.SGWebService
import de.ralmetra.app.android.web.search.SearchWebService
import de.ralmetra.app.android.web.store.StoreWebService

/**
 * Builds the ViewModels of the screens injected through the Dagger 2 component (DIComponent).
 * [args] are the values a screen's builder hands on (see BuilderViewModelFactoryProducer).
 */
@Suppress("UNCHECKED_CAST")
class ViewModelFactory(val args: Map<String, Any> = emptyMap()) : ViewModelProvider.Factory {

    /**
     * The objects the ViewModels are built from, filled by DIComponent.injectDependencies
     * (DaggerDIComponent sets each of them).
     */
    class Dependencies {
        /**
         * Read by both branches of create: EditAddressViewModel takes it directly, and
         * BirthdaySplashViewModel takes it through GetBirthdayCoupon.
         */
        @Inject
        lateinit var profileManager: ProfileManager
        /**
         * Each lateinit field below throws UninitializedPropertyAccessException, naming the field,
         * if it is read before injectDependencies has set it.
         */
        lateinit var remoteConfigRepository: RemoteConfigRepository
        lateinit var productRepository: ProductRepository
        lateinit var accountManager: AccountManager
        lateinit var accountRepository: AccountRepository
        lateinit var accountInfo: AccountInfo
        lateinit var qrCodeManager: QrCodeManager
        lateinit var newsletterManager: NewsletterManager
        lateinit var timeProvider: TimeProvider
        lateinit var privacyController: PrivacyController
        lateinit var adMeController: AdMeController
        lateinit var keyValueRepository: KeyValueRepository
        lateinit var promotionManager: PromotionManager
        lateinit var deviceManager: DeviceManager
        /**
         * The same instance is passed to both GetBirthdayCoupon and SetBirthdayCouponShown, so
         * reading and marking the birthday coupon go through one manager.
         */
        lateinit var couponManager: CouponManager
        lateinit var dorriLiaWebService: DorriLiaWebService
        lateinit var legalNoteManager: LegalNoteManager
        lateinit var watchActiveCouponsInWallet: WatchActiveCouponsInWallet
        lateinit var toggleCouponInWallet: ToggleCouponInWallet
        lateinit var lotteryManager: LotteryManager
        lateinit var walletManager: WalletManager
        lateinit var redeemedCouponManager: RedeemedCouponManager
        lateinit var picasso: Picasso
        lateinit var campaignRepository: CampaignRepository
        lateinit var sgWebService: SGWebService
        lateinit var sgFacade: SGFacade
        lateinit var legalsRepository: LegalsRepository
        lateinit var humanReadableMessageProvider: HumanReadableMessageProvider
        lateinit var contentRepository: ContentRepository
        lateinit var registrationManager: RegistrationManager
        lateinit var dorriLiaRepository: DorriLiaRepository
        lateinit var world: World
        lateinit var trackingController: TrackingController
        lateinit var homeRepository: HomeRepository
        lateinit var catalogRepository: CatalogRepository
        lateinit var getStockInStoreInfoByEan: GetStockInStoreInfoByEan
        lateinit var couponRepository: CouponRepository
        lateinit var storeWebService: StoreWebService
        lateinit var storeManager: StoreManager
        lateinit var cartWebService: CartWebService
        lateinit var productWebService: ProductWebService
        lateinit var searchWebService: SearchWebService
        lateinit var shoppingCategoryTreeRepository: ShoppingCategoryTreeRepository
        lateinit var searchDataRepository: SearchDataRepository
        lateinit var shoppingListRepository: ShoppingListRepository
        lateinit var promotionRepository: PromotionRepository
        lateinit var contentRepositoryFacade: ContentRepositoryFacade
        lateinit var onboardingController: OnboardingController
        lateinit var cartRepository: CartRepository
        /**
         * A Long cannot be lateinit in Kotlin, so this field starts at 0 and reads as 0 until the
         * injector sets it; a read never throws.
         */
        var remoteConfigVersion: Long = 0L
    }

    /**
     * Injected on the first create, so the component must be initialized by then.
     */
    private val dependencies: Dependencies by lazy { Dependencies().also { injector.injectDependencies(it) } }

    /**
     * A ViewModel without a branch here is built through its public no-argument constructor.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        // when compares the Class objects with equals, so only these exact classes match; a
        // subclass of either falls through to the reflective else branch.
        EditAddressViewModel::class.java -> EditAddressViewModel(dependencies.profileManager)
        // Both use cases are built anew on each create, so each BirthdaySplashViewModel owns its
        // own pair and shares only the managers behind them.
        BirthdaySplashViewModel::class.java -> BirthdaySplashViewModel(
            GetBirthdayCoupon(dependencies.couponManager, dependencies.profileManager),
            SetBirthdayCouponShown(dependencies.couponManager),
        )
        else -> modelClass.getDeclaredConstructor().newInstance()
    } as T
}

/**
 * The ViewModel of a screen built by [ViewModelFactory] from the Dagger 2 component's objects.
 */
inline fun <reified VM : ViewModel> ComponentActivity.myViewModels() =
    viewModels<VM> { ViewModelFactory() }

/**
 * Fragment.viewModels scopes the ViewModel to the fragment itself, so it is cleared with the
 * fragment and not shared with the activity or sibling fragments.
 */
inline fun <reified VM : ViewModel> Fragment.myViewModels() =
    viewModels<VM> { ViewModelFactory() }
