/*
 * Builds and holds a dependency graph for the app's screens, views, presenters and managers, and
 * fills their fields on request. The Builder takes a SystemModule and a SingletonDependencies,
 * creates every other module with its no-argument constructor, and hands all of them to
 * DIComponentImpl. The DIComponentImpl constructor wires one Provider field per dependency, in an
 * order where each provider exists before any factory that takes it. Some providers are cached
 * with DoubleCheck, some are plain factories, and many forward each get() to SingletonDependencies
 * so both graphs share those objects. The component must be built first; after that, each inject
 * method reads from those providers, or builds fresh helpers, and writes them into the target
 * passed in.
 */
package de.ralmetra.app.android.ui.system

import android.content.Context
import android.content.SharedPreferences

import com.squareup.picasso.Picasso

import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions

import de.ralmetra.app.android.business.AdMeController
import de.ralmetra.app.android.business.DorriLiaRepository
import de.ralmetra.app.android.business.CampaignRepository
import de.ralmetra.app.android.business.CatalogRepository
import de.ralmetra.app.android.business.ContentRepository
import de.ralmetra.app.android.business.ContentRepositoryFacade
import de.ralmetra.app.android.business.ContentRepositoryFacade_Factory
import de.ralmetra.app.android.business.ContentRepository_Factory
import de.ralmetra.app.android.business.HomeRepository
import de.ralmetra.app.android.business.HomeRepository_Factory
import de.ralmetra.app.android.business.KeyValueRepository
import de.ralmetra.app.android.business.LegalsRepository
import de.ralmetra.app.android.business.LegalsRepository_Factory
import de.ralmetra.app.android.business.PrivacyController
import de.ralmetra.app.android.business.PushManager
import de.ralmetra.app.android.business.RemoteConfigRepository
import de.ralmetra.app.android.business.RemoteConfigRepository_Factory
import de.ralmetra.app.android.business.SearchDataRepository
import de.ralmetra.app.android.business.account.AccountDataStorage
import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.android.business.account.AccountManager
import de.ralmetra.app.android.business.account.AccountRepository
import de.ralmetra.app.android.business.account.NewsletterManager
import de.ralmetra.app.android.business.account.PhantomTokenRepository
import de.ralmetra.app.android.business.account.ProfileDataStorage
import de.ralmetra.app.android.business.account.ProfileManager
import de.ralmetra.app.android.business.account.RegistrationManager
import de.ralmetra.app.android.business.account.RegistrationManager_MembersInjector
import de.ralmetra.app.android.business.account.SessionDelegate
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteDataStorage
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager
import de.ralmetra.app.android.business.cart.CartRepository
import de.ralmetra.app.android.business.cart.CartRepository_Factory
import de.ralmetra.app.android.business.coupon.AppIconBadgeUpdater
import de.ralmetra.app.android.business.coupon.AppIconBadgeUpdater_Factory
import de.ralmetra.app.android.business.coupon.CouponManager
import de.ralmetra.app.android.business.coupon.CouponRepository
import de.ralmetra.app.android.business.coupon.CouponRepositoryCompat
import de.ralmetra.app.android.business.coupon.CouponRepositoryCompat_Factory
import de.ralmetra.app.android.business.coupon.CouponRepository_Factory
import de.ralmetra.app.android.business.coupon.RedeemedCouponManager
import de.ralmetra.app.android.business.coupon.ScannerManager
import de.ralmetra.app.android.business.coupon.SyncCoupons
import de.ralmetra.app.android.business.coupon.SyncCoupons_Factory
import de.ralmetra.app.android.business.coupon.WalletDataStorage
import de.ralmetra.app.android.business.coupon.WalletManager
import de.ralmetra.app.android.business.dao.model.DaoSession
import de.ralmetra.app.android.business.device.DeviceManager
import de.ralmetra.app.android.business.lottery.LotteryManager
import de.ralmetra.app.android.business.persistence.PersistenceModule
import de.ralmetra.app.android.business.persistence.PersistenceModule_AddressStorageFactory
import de.ralmetra.app.android.business.persistence.PersistenceModule_BoxStoreFactory
import de.ralmetra.app.android.business.persistence.PersistenceModule_CampaignStorageFactory
import de.ralmetra.app.android.business.persistence.PersistenceModule_CatalogStorageFactory
import de.ralmetra.app.android.business.persistence.PersistenceModule_ChildStorageFactory
import de.ralmetra.app.android.business.persistence.PersistenceModule_ContentCategoryMappingStorageFactory
import de.ralmetra.app.android.business.persistence.PersistenceModule_ContentStorageFactory
import de.ralmetra.app.android.business.persistence.PersistenceModule_HomeElementStorageFactory
import de.ralmetra.app.android.business.persistence.PersistenceModule_LegalsStorageFactory
import de.ralmetra.app.android.business.persistence.PersistenceModule_OpeningDayStorageFactory
import de.ralmetra.app.android.business.persistence.PersistenceModule_OpeningTimeStorageFactory
import de.ralmetra.app.android.business.persistence.PersistenceModule_PodcastStorageFactory
import de.ralmetra.app.android.business.persistence.PersistenceModule_ProductStorageFactory
import de.ralmetra.app.android.business.persistence.PersistenceModule_PromotionStorageFactory
import de.ralmetra.app.android.business.persistence.PersistenceModule_SearchDataStorageFactory
import de.ralmetra.app.android.business.persistence.PersistenceModule_StoreStorageFactory
import de.ralmetra.app.android.business.persistence.PersistenceModule_TimeProviderFactory
import de.ralmetra.app.android.business.persistence.PersistenceModule_UserProfileStorageFactory
import de.ralmetra.app.android.business.persistence.TimeProvider
import de.ralmetra.app.android.business.persistence.account.ChildGreenDaoStorage
import de.ralmetra.app.android.business.persistence.account.ChildStorage
import de.ralmetra.app.android.business.persistence.account.UserProfileStorage
import de.ralmetra.app.android.business.persistence.address.AddressStorage
import de.ralmetra.app.android.business.persistence.campaign.CampaignStorage
import de.ralmetra.app.android.business.persistence.catalog.CatalogStorage
import de.ralmetra.app.android.business.persistence.content.ContentCategoryMappingStorage
import de.ralmetra.app.android.business.persistence.content.ContentStorage
import de.ralmetra.app.android.business.persistence.content.PodcastStorage
import de.ralmetra.app.android.business.persistence.home.HomeElement
import de.ralmetra.app.android.business.persistence.home.HomeElementObjectBoxStorage
import de.ralmetra.app.android.business.persistence.home.HomeElementStorage
import de.ralmetra.app.android.business.persistence.legals.LegalsStorage
import de.ralmetra.app.android.business.persistence.promotion.PromotionGreenDaoStorage
import de.ralmetra.app.android.business.persistence.promotion.PromotionStorage
import de.ralmetra.app.android.business.persistence.shopping.SearchDataStorage
import de.ralmetra.app.android.business.persistence.store.OpeningDayStorage
import de.ralmetra.app.android.business.persistence.store.OpeningTimeStorage
import de.ralmetra.app.android.business.persistence.store.StoreStorage
import de.ralmetra.app.android.business.product.ProductRepository
import de.ralmetra.app.android.business.product.StockInfoRepository
import de.ralmetra.app.android.business.profile.store.StoreManager
import de.ralmetra.app.android.business.promotion.PromotionDataStorage
import de.ralmetra.app.android.business.promotion.PromotionManager
import de.ralmetra.app.android.business.promotion.PromotionRepository
import de.ralmetra.app.android.business.promotion.PromotionShoppingDelegate
import de.ralmetra.app.android.business.rating.AppRatingController
import de.ralmetra.app.android.business.rating.AppRatingController_MembersInjector
import de.ralmetra.app.android.business.shopping.ShoppingCategoryTreeRepository
import de.ralmetra.app.android.business.shopping.ShoppingDataStorage
import de.ralmetra.app.android.business.shopping.ShoppingListRepository
import de.ralmetra.app.android.business.shopping.ShoppingManager
import de.ralmetra.app.android.business.sync.SyncComponentsHandler
import de.ralmetra.app.android.business.sync.SyncManager
import de.ralmetra.app.android.business.sync.SyncModule
import de.ralmetra.app.android.business.sync.SyncModule_SyncComponentsHandlerFactory
import de.ralmetra.app.android.business.tracking.TrackingPopupController
import de.ralmetra.app.android.business.wear.WearableSync
import de.ralmetra.app.android.business.web.CartRequestHeadersInterceptor
import de.ralmetra.app.android.business.web.CartRequestHeadersInterceptor_Factory
import de.ralmetra.app.android.business.web.DefaultRequestHeadersInterceptor
import de.ralmetra.app.android.business.web.DefaultRequestHeadersInterceptor_Factory
import de.ralmetra.app.android.business.web.ErrorHandlingRequestInterceptor
import de.ralmetra.app.android.business.web.WebServiceFactory
import de.ralmetra.app.android.business.web.WebServiceFactory_Factory
import de.ralmetra.app.android.domain.account.GetWebCheckoutToken
import de.ralmetra.app.android.domain.cart.SyncCartCounter
import de.ralmetra.app.android.domain.coupons.ToggleCouponInWallet
import de.ralmetra.app.android.domain.lottery.ParticipateInLottery
import de.ralmetra.app.android.domain.product.GetStockInStoreInfoByEan
import de.ralmetra.app.android.domain.product.GetStockInStoreInfosByEan
import de.ralmetra.app.android.domain.store.GetPlacesByTextQuery
import de.ralmetra.app.android.domain.wallet.WatchActiveCouponsInWallet
import de.ralmetra.app.android.ui.RalmetraApplication
import de.ralmetra.app.android.ui.RalmetraApplication_MembersInjector
import de.ralmetra.app.android.ui.account.AccountModule
import de.ralmetra.app.android.ui.account.AccountModule_ProvideLegalNoteDataStorageFactory
import de.ralmetra.app.android.ui.account.AccountModule_ProvideNewsletterManagerFactory
import de.ralmetra.app.android.ui.account.AccountModule_ProvideProfileValidatorFactory
import de.ralmetra.app.android.ui.account.AccountModule_ProvideRegisterManagerFactory
import de.ralmetra.app.android.ui.account.PrivacyPolicyPresenter
import de.ralmetra.app.android.ui.account.ProfileValidator
import de.ralmetra.app.android.ui.account.RegistrationActivity
import de.ralmetra.app.android.ui.account.RegistrationActivity_MembersInjector
import de.ralmetra.app.android.ui.account.RegistrationInterestsView
import de.ralmetra.app.android.ui.account.RegistrationNameView
import de.ralmetra.app.android.ui.account.RegistrationNameView_MembersInjector
import de.ralmetra.app.android.ui.account.RegistrationPasswordView
import de.ralmetra.app.android.ui.account.RegistrationPasswordView_MembersInjector
import de.ralmetra.app.android.ui.account.RegistrationViewPagerController
import de.ralmetra.app.android.ui.account.legalnotes.fallback.FallbackLoader
import de.ralmetra.app.android.ui.babywelt.BabyweltCategoryPresenter
import de.ralmetra.app.android.ui.babywelt.BabyweltContentAdapter
import de.ralmetra.app.android.ui.babywelt.BabyweltContentFragment
import de.ralmetra.app.android.ui.babywelt.BabyweltContentOverviewFragment
import de.ralmetra.app.android.ui.babywelt.BabyweltDisplayController
import de.ralmetra.app.android.ui.babywelt.BabyweltFeedbackViewHolder
import de.ralmetra.app.android.ui.babywelt.BabyweltFragment
import de.ralmetra.app.android.ui.babywelt.BabyweltModule
import de.ralmetra.app.android.ui.babywelt.BabyweltModule_ProvideBabyworldDisplayControllerFactory
import de.ralmetra.app.android.ui.babywelt.BabyweltPresenter
import de.ralmetra.app.android.MaintenanceAwareActivity_MembersInjector
import de.ralmetra.app.android.di.`ApplicationModule_Companion_ProvideTimeProvider$app_releaseFactory`
import de.ralmetra.app.android.ui.babywelt.AbstractChildPresenter_MembersInjector
import de.ralmetra.app.android.ui.babywelt.children.AddChildActivity
import de.ralmetra.app.android.ui.babywelt.children.AddChildPresenter_MembersInjector
import de.ralmetra.app.android.ui.babywelt.children.AddChildActivity_MembersInjector
import de.ralmetra.app.android.ui.babywelt.children.AddChildPresenter
import de.ralmetra.app.android.ui.babywelt.children.BabyweltChildrenFragment
import de.ralmetra.app.android.ui.babywelt.children.ChildRepository
import de.ralmetra.app.android.ui.babywelt.children.ChildrenPresenter
import de.ralmetra.app.android.ui.babywelt.children.EditChildPresenter
import de.ralmetra.app.android.ui.babywelt.children.EditChildPresenter_MembersInjector
import de.ralmetra.app.android.ui.babywelt.registration.AddressPresenter
import de.ralmetra.app.android.ui.babywelt.registration.AddressPresenter_MembersInjector
import de.ralmetra.app.android.ui.babywelt.registration.ChildPresenter
import de.ralmetra.app.android.ui.babywelt.registration.ChildPresenter_MembersInjector
import de.ralmetra.app.android.ui.banner.BannerView
import de.ralmetra.app.android.ui.banner.BannerViewController
import de.ralmetra.app.android.ui.dorrilia.DorriLiaAnimationHelper
import de.ralmetra.app.android.ui.dorrilia.DorriLiaFragment
import de.ralmetra.app.android.ui.dorrilia.DorriLiaHeaderView
import de.ralmetra.app.android.ui.dorrilia.claim.DorriLiaClaimFragment
import de.ralmetra.app.android.ui.dorrilia.claim.DorriLiaClaimPresenter
import de.ralmetra.app.android.ui.dorrilia.participation.DorriLiaParticipationContentView
import de.ralmetra.app.android.ui.dorrilia.participation.DorriLiaParticipationFragment
import de.ralmetra.app.android.ui.dorrilia.participation.DorriLiaParticipationPresenter
import de.ralmetra.app.android.ui.dorrilia.popup.DorriLiaPopupFragment
import de.ralmetra.app.android.ui.dorrilia.result.DorriLiaClaimResultFragment
import de.ralmetra.app.android.ui.dorrilia.result.DorriLiaClaimResultPresenter
import de.ralmetra.app.android.ui.dorrilia.result.DorriLiaClaimResultPresenter_MembersInjector
import de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTiersFragment
import de.ralmetra.app.android.ui.campaign.CampaignDetailAdapter
import de.ralmetra.app.android.ui.campaign.CampaignsAdapter
import de.ralmetra.app.android.ui.cart.CartAdapter
import de.ralmetra.app.android.ui.cart.CheckoutFragment
import de.ralmetra.app.android.ui.cart.CheckoutLoginFragment
import de.ralmetra.app.android.ui.coupon.BadgeController
import de.ralmetra.app.android.ui.coupon.BaseCouponsAdapter
import de.ralmetra.app.android.ui.coupon.CouponListItemView
import de.ralmetra.app.android.ui.coupon.CouponModule
import de.ralmetra.app.android.ui.coupon.CouponModule_ProvideCouponDisplayControllerFactory
import de.ralmetra.app.android.ui.coupon.CouponModule_ProvideRedeemedCouponManagerFactory
import de.ralmetra.app.android.ui.coupon.CouponPresenter
import de.ralmetra.app.android.ui.coupon.CouponsDisplayController
import de.ralmetra.app.android.ui.coupon.CouponsFragment
import de.ralmetra.app.android.ui.coupon.LegacyCouponsAdapter
import de.ralmetra.app.android.ui.coupon.LegacyCouponsAdapter_DorriLiaViewHolder_MembersInjector
import de.ralmetra.app.android.ui.coupon.settings.CouponSettingsModule
import de.ralmetra.app.android.ui.coupon.settings.CouponSettingsModule_CouponsSettingsPresenterFactory
import de.ralmetra.app.android.ui.coupon.settings.CouponsSettingsActivity
import de.ralmetra.app.android.ui.coupon.settings.CouponsSettingsActivity_MembersInjector
import de.ralmetra.app.android.ui.coupon.settings.CouponsSettingsPresenter
import de.ralmetra.app.android.ui.customer.CustomerServiceAdapter
import de.ralmetra.app.android.ui.login.LoginActivity
import de.ralmetra.app.android.ui.login.LoginActivityOld
import de.ralmetra.app.android.ui.login.LoginActivityOld_MembersInjector
import de.ralmetra.app.android.ui.lottery.LotteryModule
import de.ralmetra.app.android.ui.lottery.claim.LotteryClaimFragment
import de.ralmetra.app.android.ui.lottery.claim.LotteryClaimPresenter
import de.ralmetra.app.android.ui.lottery.participation.LotteryParticipationContentView
import de.ralmetra.app.android.ui.lottery.participation.LotteryParticipationPresenter
import de.ralmetra.app.android.ui.lottery.result.LotteryClaimResultPresenter
import de.ralmetra.app.android.ui.lottery.result.LotteryClaimResultPresenter_MembersInjector
import de.ralmetra.app.android.ui.lottery.status.LotteryStatusContentView
import de.ralmetra.app.android.ui.lottery.status.LotteryStatusContentView_MembersInjector
import de.ralmetra.app.android.ui.lottery.status.LotteryStatusDisplayModelMapper
import de.ralmetra.app.android.ui.lottery.status.LotteryStatusFragment
import de.ralmetra.app.android.ui.lottery.status.LotteryStatusPresenter
import de.ralmetra.app.android.ui.lottery.status.LotteryStatusPresenter_MembersInjector
import de.ralmetra.app.android.ui.lottery.status.LotteryStatusPuzzleViewHolder
import de.ralmetra.app.android.ui.lottery.status.items.LotteryStatusItemDisplayModelMapper_Factory
import de.ralmetra.app.android.ui.main.AppLockedActivity
import de.ralmetra.app.android.ui.main.ErrorActivity
import de.ralmetra.app.android.ui.main.ErrorActivity_MembersInjector
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainActivity_MembersInjector
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.main.MaintenanceActivity
import de.ralmetra.app.android.ui.module.ApplicationModule
import de.ralmetra.app.android.ui.module.ApplicationModule_ProvideDorriLiaAnimationHelperFactory
import de.ralmetra.app.android.ui.module.ApplicationModule_ProvideFallbackLoaderFactory
import de.ralmetra.app.android.ui.module.ApplicationModule_ProvideKeyValueRepositoryFactory
import de.ralmetra.app.android.ui.module.ApplicationModule_ProvideViewModelFactoryFactory
import de.ralmetra.app.android.ui.module.ApplicationModule_ProvideWearableSyncFactory
import de.ralmetra.app.android.ui.module.ApplicationModule_RemoteConfigFetchIntervalFactory
import de.ralmetra.app.android.ui.module.ApplicationModule_RemoteConfigFirebaseFetchIntervalFactory
import de.ralmetra.app.android.ui.module.PersistenceModule_ProvideDaoSessionFactory
import de.ralmetra.app.android.ui.module.SharedPreferencesModule
import de.ralmetra.app.android.ui.module.SharedPreferencesModule_ProvideSharedPreferencesFactory
import de.ralmetra.app.android.ui.module.WebserviceModule_AccountWebServiceFactory
import de.ralmetra.app.android.ui.module.WebserviceModule_DorriLiaWebServiceFactory
import de.ralmetra.app.android.ui.module.WebserviceModule_CampaignWebServiceFactory
import de.ralmetra.app.android.ui.module.WebserviceModule_CartWebServiceFactory
import de.ralmetra.app.android.ui.module.WebserviceModule_CouponWebServiceFactory
import de.ralmetra.app.android.ui.module.WebserviceModule_DeviceWebServiceFactory
import de.ralmetra.app.android.ui.module.WebserviceModule_GsonFactory
import de.ralmetra.app.android.ui.module.WebserviceModule_HomeWebServiceFactory
import de.ralmetra.app.android.ui.module.WebserviceModule_LegacyAccountWebServiceFactory
import de.ralmetra.app.android.ui.module.WebserviceModule_LegacyCouponWebServiceFactory
import de.ralmetra.app.android.ui.module.WebserviceModule_LegalWebServiceFactory
import de.ralmetra.app.android.ui.module.WebserviceModule_LotteryWebServiceFactory
import de.ralmetra.app.android.ui.module.WebserviceModule_NewsletterWebServiceFactory
import de.ralmetra.app.android.ui.module.WebserviceModule_ProductWebServiceFactory
import de.ralmetra.app.android.ui.module.WebserviceModule_PromotionWebServiceFactory
import de.ralmetra.app.android.ui.module.WebserviceModule_ProvidePicassoFactory
import de.ralmetra.app.android.ui.module.WebserviceModule_RemoteConfigWebServiceFactory
import de.ralmetra.app.android.ui.module.WebserviceModule_SearchWebServiceFactory
import de.ralmetra.app.android.ui.module.WebserviceModule_SgWebServiceFactory
import de.ralmetra.app.android.ui.module.WebserviceModule_ShoppingCategoriesWebServiceFactory
import de.ralmetra.app.android.ui.module.WebserviceModule_ShoppingListWebServiceFactory
import de.ralmetra.app.android.ui.module.WebserviceModule_StockInfoWebServiceFactory
import de.ralmetra.app.android.ui.module.WebserviceModule_StoreWebServiceFactory
import de.ralmetra.app.android.ui.newsletter.NewsletterActivity
import de.ralmetra.app.android.ui.product.ProductDisruptorsView
import de.ralmetra.app.android.ui.profile.ProfileBabyworldStatusBaseView
import de.ralmetra.app.android.ui.profile.ProfileBabyworldStatusBaseView_MembersInjector
import de.ralmetra.app.android.ui.profile.ProfileEditActivity
import de.ralmetra.app.android.ui.profile.ProfileEditActivity_MembersInjector
import de.ralmetra.app.android.ui.profile.RegisteredProfileView
import de.ralmetra.app.android.ui.profile.address.EditAddressActivity
import de.ralmetra.app.android.ui.profile.store.PlacesActivity
import de.ralmetra.app.android.ui.profile.store.PlacesActivity_MembersInjector
import de.ralmetra.app.android.ui.profile.store.StoreDetailsActivity
import de.ralmetra.app.android.ui.profile.store.StoreDetailsActivity_MembersInjector
import de.ralmetra.app.android.ui.profile.store.StoreSearchActivity
import de.ralmetra.app.android.ui.profile.store.StoreSearchActivity_MembersInjector
import de.ralmetra.app.android.ui.profile.store.StoresActivity
import de.ralmetra.app.android.ui.profile.store.StoresActivity_MembersInjector
import de.ralmetra.app.android.ui.promotion.AbstractProductViewHolder
import de.ralmetra.app.android.ui.promotion.AbstractProductViewHolder_MembersInjector
import de.ralmetra.app.android.ui.promotion.BlaetterkatalogCardView
import de.ralmetra.app.android.ui.promotion.BlaetterkatalogFragment
import de.ralmetra.app.android.ui.promotion.ImageGalleryAdapter
import de.ralmetra.app.android.ui.promotion.ImageGalleryAdapter_MembersInjector
import de.ralmetra.app.android.ui.promotion.ProductListFragment
import de.ralmetra.app.android.ui.promotion.ProductListFragment_MembersInjector
import de.ralmetra.app.android.ui.promotion.ProductListPresenter
import de.ralmetra.app.android.ui.promotion.ProductListPresenter_MembersInjector
import de.ralmetra.app.android.ui.promotion.PromotionFragment
import de.ralmetra.app.android.ui.promotion.PromotionManagerModule
import de.ralmetra.app.android.ui.promotion.PromotionManagerModule_SearchDataDaoFactory
import de.ralmetra.app.android.ui.promotion.PromotionOverviewAdapter
import de.ralmetra.app.android.ui.promotion.PromotionPresenter
import de.ralmetra.app.android.ui.promotion.PromotionPresenter_MembersInjector
import de.ralmetra.app.android.ui.promotion.appclusive.AppclusiveView
import de.ralmetra.app.android.ui.push.RalmetraFirebaseMessagingService
import de.ralmetra.app.android.ui.push.RalmetraFirebaseMessagingService_MembersInjector
import de.ralmetra.app.android.ui.rating.AppRatingActivity
import de.ralmetra.app.android.ui.rating.AppRatingActivity_MembersInjector
import de.ralmetra.app.android.ui.savings.RedeemedCouponAdapter
import de.ralmetra.app.android.ui.savings.SavingsFragment
import de.ralmetra.app.android.ui.scanandgo.SGController
import de.ralmetra.app.android.ui.scanandgo.SGFacade
import de.ralmetra.app.android.ui.scanandgo.SGHomeFragment
import de.ralmetra.app.android.ui.scanner.ScannerActivity
import de.ralmetra.app.android.ui.scanner.ScannerActivity_MembersInjector
import de.ralmetra.app.android.ui.settings.FeedbackController
import de.ralmetra.app.android.ui.settings.SettingsActivity
import de.ralmetra.app.android.ui.settings.SettingsActivity_MembersInjector
import de.ralmetra.app.android.ui.settings.UsageDataActivity
import de.ralmetra.app.android.ui.shared.BirthdayUploader
import de.ralmetra.app.android.ui.shared.BirthdayUploader_MembersInjector
import de.ralmetra.app.android.ui.shared.ContextHumanReadableMessageProvider
import de.ralmetra.app.android.ui.shared.PromotionsCatalogFragment
import de.ralmetra.app.android.ui.shared.ReminderController
import de.ralmetra.app.android.ui.shared.SyncWorker
import de.ralmetra.app.android.ui.shared.ViewModelFactory
import de.ralmetra.app.android.ui.shared.controller.LegacyActivity
import de.ralmetra.app.android.ui.shared.controller.LegacyActivity_MembersInjector
import de.ralmetra.app.android.ui.shared.deeplink.ActionDeeplink
import de.ralmetra.app.android.ui.shared.deeplink.BabyweltDeeplink
import de.ralmetra.app.android.ui.shared.deeplink.CampaignDeeplink
import de.ralmetra.app.android.ui.shared.deeplink.CouponDetailsDeeplink
import de.ralmetra.app.android.ui.shared.deeplink.ProfileDeeplink
import de.ralmetra.app.android.ui.shared.deeplink.ScanAndGoDeeplink
import de.ralmetra.app.android.ui.shared.tracking.ScreenTracker
import de.ralmetra.app.android.ui.shared.tracking.TrackingController
import de.ralmetra.app.android.ui.shared.view.NavHostBottomSheetDialogFragment
import de.ralmetra.app.android.ui.shopping.SearchResultsView
import de.ralmetra.app.android.ui.shopping.ShoppingAdapter
import de.ralmetra.app.android.ui.shopping.ShoppingHistoryActivity
import de.ralmetra.app.android.ui.shopping.ShoppingHistoryPresenter
import de.ralmetra.app.android.ui.shopping.ShoppingListFragment
import de.ralmetra.app.android.ui.shopping.ShoppingModule
import de.ralmetra.app.android.ui.shopping.ShoppingPresenter
import de.ralmetra.app.android.ui.shopping.ShoppingPresenterHelper
import de.ralmetra.app.android.ui.splash.OnboardingActivity
import de.ralmetra.app.android.ui.splash.OnboardingController
import de.ralmetra.app.android.ui.splash.ShoppingOnboardingFragment
import de.ralmetra.app.android.ui.splash.SplashScreen
import de.ralmetra.app.android.ui.splash.SplashScreen_MembersInjector
import de.ralmetra.app.android.ui.stores.MapWithStoresSliderFragment
import de.ralmetra.app.android.ui.stores.SearchForStoreFragment
import de.ralmetra.app.android.ui.wallet.QrCodeBitmapHelper
import de.ralmetra.app.android.ui.wallet.QrCodeManager
import de.ralmetra.app.android.ui.wallet.QrCodeManagerModule
import de.ralmetra.app.android.ui.wallet.QrCodeManagerModule_ProvideQrCodeBitmapHelperFactory
import de.ralmetra.app.android.ui.wallet.QrCodeManagerModule_ProvideQrCodeManagerFactory
import de.ralmetra.app.android.ui.wallet.WalletFragment
import de.ralmetra.app.android.web.account.AccountWebService
import de.ralmetra.app.android.web.account.LegacyAccountWebService
import de.ralmetra.app.android.web.campaign.CampaignWebService
import de.ralmetra.app.android.web.cart.CartWebService
import de.ralmetra.app.android.web.config.RemoteConfigWebService
import de.ralmetra.app.android.web.content.HomeWebservice
import de.ralmetra.app.android.web.content.ShoppingCategoriesWebService
import de.ralmetra.app.android.web.coupon.CouponWebService
import de.ralmetra.app.android.web.coupon.LegacyCouponWebService
import de.ralmetra.app.android.web.device.DeviceWebService
import de.ralmetra.app.android.web.legal.LegalWebService
import de.ralmetra.app.android.web.lottery.DorriLiaWebService
import de.ralmetra.app.android.web.lottery.LotteryWebService
import de.ralmetra.app.android.web.newsletter.NewsletterWebService
import de.ralmetra.app.android.web.product.ProductWebService
import de.ralmetra.app.android.web.product.StockInfoWebService
import de.ralmetra.app.android.web.promotion.PromotionWebService
import de.ralmetra.app.android.web.sag.SGWebService
import de.ralmetra.app.android.web.search.SearchWebService
import de.ralmetra.app.android.web.shoppinglist.ShoppingListWebService
import de.ralmetra.app.android.web.store.StoreWebService

import io.objectbox.BoxStore

import javax.inject.Provider

@DaggerGenerated
class DaggerDIComponent private constructor() {

  /**
   * Collects the modules for one component. Only systemModule and singletonDependencies have
   * setters, so every other module field is still null when build() first runs and is then filled
   * with a new module instance. Calling build() twice on one Builder reuses the module objects
   * from the first call but creates a second DIComponentImpl, which has its own set of
   * DoubleCheck-cached objects, so the two components do not share a World, Picasso or DaoSession.
   */
  public class Builder internal constructor() {
    /**
     * Required input. build() throws before creating anything if this is still null. It supplies
     * the Context and the World to the whole graph.
     */
    private var systemModule: SystemModule? = null

    private var applicationModule: ApplicationModule? = null

    /**
     * Fully qualified because two different types named PersistenceModule are in use. This one,
     * from the ui.module package, only supplies the DaoSession. The unqualified persistenceModule
     * below supplies the storages, the BoxStore and the TimeProvider.
     */
    private var persistenceModule_: de.ralmetra.app.android.ui.module.PersistenceModule? = null

    private var persistenceModule: PersistenceModule? = null

    private var sharedPreferencesModule: SharedPreferencesModule? = null

    private var accountModule: AccountModule? = null

    private var couponModule: CouponModule? = null

    private var lotteryModule: LotteryModule? = null

    private var promotionManagerModule: PromotionManagerModule? = null

    private var qrCodeManagerModule: QrCodeManagerModule? = null

    private var babyweltModule: BabyweltModule? = null

    private var shoppingModule: ShoppingModule? = null

    private var couponSettingsModule: CouponSettingsModule? = null

    private var syncModule: SyncModule? = null

    /**
     * Required input. It is the source for every provider below that forwards to
     * SingletonDependencies, and for the direct singletonDependencies calls in the inject methods.
     */
    private var singletonDependencies: SingletonDependencies? = null

    /**
     * Stores the module and returns this Builder so calls can be chained. A later call replaces
     * the earlier value. Unlike singletonDependencies(), it runs no Preconditions check. Its
     * Kotlin non-null parameter type is the only guard against null.
     */
    public fun systemModule(systemModule: SystemModule): Builder {
      this.systemModule = systemModule
      return this
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException at once if a Java caller passes
     * null, so the failure shows up here and not later in build().
     */
    public fun singletonDependencies(singletonDependencies: SingletonDependencies): Builder {
      this.singletonDependencies = Preconditions.checkNotNull(singletonDependencies)
      return this
    }

    /**
     * Checks the two required inputs first, then fills in any missing module with a default
     * instance, and only then constructs the component. Because construction runs initialize(),
     * every provider field is wired by the time this method returns a DIComponent.
     */
    public fun build(): DIComponent {
      // Throws IllegalStateException with the message "<canonical name of SystemModule> must be
      // set" when systemModule() was never called. The next line does the same for
      // SingletonDependencies. Both checks run before any default module is created.
      checkNotNull(systemModule) { SystemModule::class.java.canonicalName + " must be set" }
      checkNotNull(singletonDependencies) { SingletonDependencies::class.java.canonicalName + " must be set" }
      if (applicationModule == null) {
        this.applicationModule = ApplicationModule()
      }
      if (persistenceModule_ == null) {
        this.persistenceModule_ = de.ralmetra.app.android.ui.module.PersistenceModule()
      }
      if (persistenceModule == null) {
        this.persistenceModule = PersistenceModule()
      }
      if (sharedPreferencesModule == null) {
        this.sharedPreferencesModule = SharedPreferencesModule()
      }
      if (accountModule == null) {
        this.accountModule = AccountModule()
      }
      if (couponModule == null) {
        this.couponModule = CouponModule()
      }
      if (lotteryModule == null) {
        this.lotteryModule = LotteryModule()
      }
      if (promotionManagerModule == null) {
        this.promotionManagerModule = PromotionManagerModule()
      }
      if (qrCodeManagerModule == null) {
        this.qrCodeManagerModule = QrCodeManagerModule()
      }
      if (babyweltModule == null) {
        this.babyweltModule = BabyweltModule()
      }
      if (shoppingModule == null) {
        this.shoppingModule = ShoppingModule()
      }
      if (couponSettingsModule == null) {
        this.couponSettingsModule = CouponSettingsModule()
      }
      if (syncModule == null) {
        this.syncModule = SyncModule()
      }
      // The !! operators cannot fail here: the two required fields were checked above, and every
      // other module was just assigned if it was null. The arguments must stay in the same order
      // as the DIComponentImpl constructor parameters, because several of those parameters share
      // the same type.
      return DIComponentImpl(systemModule!!, applicationModule!!, persistenceModule_!!, persistenceModule!!, sharedPreferencesModule!!, accountModule!!, couponModule!!, lotteryModule!!, promotionManagerModule!!, qrCodeManagerModule!!, babyweltModule!!, shoppingModule!!, couponSettingsModule!!, syncModule!!, singletonDependencies!!)
    }
  }

  /**
   * Constructor parameters declared as private val are read later by the inject and create
   * methods. The plain parameters are only handed to initialize() from the init block and are not
   * kept as properties. So a module that an inject method needs must be declared as a private val
   * here.
   */
  private class DIComponentImpl(
    private val systemModule: SystemModule,
    private val applicationModule: ApplicationModule,
    persistenceModule_: de.ralmetra.app.android.ui.module.PersistenceModule,
    private val persistenceModule: PersistenceModule,
    sharedPreferencesModule: SharedPreferencesModule,
    private val accountModule: AccountModule,
    couponModule: CouponModule,
    private val lotteryModule: LotteryModule,
    promotionManagerModule: PromotionManagerModule,
    qrCodeManagerModule: QrCodeManagerModule,
    babyweltModule: BabyweltModule,
    shoppingModule: ShoppingModule,
    couponSettingsModule: CouponSettingsModule,
    syncModule: SyncModule,
    private val singletonDependencies: SingletonDependencies,
  ) : DIComponent {
    /**
     * A plain factory over systemModule with no caching. Every factory below that needs a Context
     * takes this provider, which is why it is the first field that initialize() assigns.
     */
    private lateinit var contextProvider: Provider<Context>

    /**
     * Cached. Every storage that takes the DaoSession, and SyncCoupons, CouponRepository,
     * RedeemedCouponManager and LegalNoteDataStorage, therefore work on one shared DaoSession.
     */
    private lateinit var daoSessionProvider: Provider<DaoSession>

    /**
     * Not wrapped in DoubleCheck, so each get() calls the TimeProvider factory again and this
     * component does not cache the result. The inject methods bypass it and call
     * PersistenceModule_TimeProviderFactory.provideTimeProvider(persistenceModule) directly.
     */
    private lateinit var timeProviderProvider: Provider<TimeProvider>

    private lateinit var contentStorageProvider: Provider<ContentStorage>

    private lateinit var contentCategoryMappingStorageProvider:
        Provider<ContentCategoryMappingStorage>

    private lateinit var podcastStorageProvider: Provider<PodcastStorage>

    /**
     * Cached, so getWorld() and every field injected with a World receive the same instance for
     * the life of this component. The interceptors and WebServiceFactory take the same instance.
     */
    private lateinit var worldProvider: Provider<World>

    private lateinit var sharedPreferencesProvider: Provider<SharedPreferences>

    private lateinit var defaultRequestHeadersInterceptorProvider:
        Provider<DefaultRequestHeadersInterceptor>

    private lateinit var cartRequestHeadersInterceptorProvider: Provider<CartRequestHeadersInterceptor>

    /**
     * Forwards each get() to singletonDependencies.accountInfo(). This field must be assigned
     * before any factory that takes it, which includes ContentRepository, KeyValueRepository,
     * SyncCoupons, LegalsRepository and QrCodeBitmapHelper.
     */
    private lateinit var accountInfoProvider: Provider<AccountInfo>

    private lateinit var errorHandlingRequestInterceptorProvider:
        Provider<ErrorHandlingRequestInterceptor>

    private lateinit var webServiceFactoryProvider: Provider<WebServiceFactory>

    private lateinit var campaignWebServiceProvider: Provider<CampaignWebService>

    private lateinit var contentRepositoryProvider: Provider<ContentRepository>

    private lateinit var legacyAccountWebServiceProvider: Provider<LegacyAccountWebService>

    private lateinit var addressStorageProvider: Provider<AddressStorage>

    private lateinit var storeStorageProvider: Provider<StoreStorage>

    private lateinit var openingDayStorageProvider: Provider<OpeningDayStorage>

    private lateinit var openingTimeStorageProvider: Provider<OpeningTimeStorage>

    private lateinit var childStorageProvider: Provider<ChildStorage>

    private lateinit var userProfileStorageProvider: Provider<UserProfileStorage>

    private lateinit var profileDataStorageProvider: Provider<ProfileDataStorage>

    private lateinit var keyValueRepositoryProvider: Provider<KeyValueRepository>

    private lateinit var adMeControllerProvider: Provider<AdMeController>

    private lateinit var profileManagerProvider: Provider<ProfileManager>

    private lateinit var couponWebServiceProvider: Provider<CouponWebService>

    private lateinit var legacyCouponWebServiceProvider: Provider<LegacyCouponWebService>

    private lateinit var shoppingListWebServiceProvider: Provider<ShoppingListWebService>

    private lateinit var promotionWebServiceProvider: Provider<PromotionWebService>

    /**
     * Not cached. searchDataStorageProvider, legalsStorageProvider, campaignStorageProvider,
     * catalogStorageProvider and homeElementStorageProvider each receive this provider, and each
     * get() calls the factory again.
     */
    private lateinit var boxStoreProvider: Provider<BoxStore>

    private lateinit var searchDataStorageProvider: Provider<SearchDataStorage>

    private lateinit var searchDataRepositoryProvider: Provider<SearchDataRepository>

    private lateinit var sessionDelegateProvider: Provider<SessionDelegate>

    private lateinit var appIconBadgeUpdaterProvider: Provider<AppIconBadgeUpdater>

    private lateinit var syncCouponsProvider: Provider<SyncCoupons>

    private lateinit var couponRepositoryProvider: Provider<CouponRepository>

    private lateinit var couponRepositoryCompatProvider: Provider<CouponRepositoryCompat>

    private lateinit var couponManagerProvider: Provider<CouponManager>

    private lateinit var appRatingControllerProvider: Provider<AppRatingController>

    private lateinit var walletDataStorageProvider: Provider<WalletDataStorage>

    private lateinit var legalsStorageProvider: Provider<LegalsStorage>

    private lateinit var legalWebServiceProvider: Provider<LegalWebService>

    private lateinit var legalsRepositoryProvider: Provider<LegalsRepository>

    private lateinit var campaignStorageProvider: Provider<CampaignStorage>

    private lateinit var campaignRepositoryProvider: Provider<CampaignRepository>

    private lateinit var walletManagerProvider: Provider<WalletManager>

    private lateinit var picassoProvider: Provider<Picasso>

    private lateinit var remoteConfigWebServiceProvider: Provider<RemoteConfigWebService>

    /**
     * Both Long providers come from ApplicationModule without caching. Only the Firebase interval
     * is passed on, to RemoteConfigRepository.
     */
    private lateinit var remoteConfigFirebaseFetchIntervalProvider: Provider<Long>

    private lateinit var remoteConfigRepositoryProvider: Provider<RemoteConfigRepository>

    private lateinit var remoteConfigFetchIntervalProvider: Provider<Long>

    private lateinit var pushManagerProvider: Provider<PushManager>

    private lateinit var trackingControllerProvider: Provider<TrackingController>

    private lateinit var viewModelFactoryProvider: Provider<ViewModelFactory>

    private lateinit var couponsDisplayControllerProvider: Provider<CouponsDisplayController>

    private lateinit var couponsSettingsPresenterProvider: Provider<CouponsSettingsPresenter>

    private lateinit var deviceWebServiceProvider: Provider<DeviceWebService>

    private lateinit var deviceManagerProvider: Provider<DeviceManager>

    private lateinit var qrCodeBitmapHelperProvider: Provider<QrCodeBitmapHelper>

    private lateinit var qrCodeManagerProvider: Provider<QrCodeManager>

    private lateinit var promotionStorageProvider: Provider<PromotionStorage>

    private lateinit var accountDataStorageProvider: Provider<AccountDataStorage>

    private lateinit var legalNoteDataStorageProvider: Provider<LegalNoteDataStorage>

    private lateinit var legalNoteManagerProvider: Provider<LegalNoteManager>

    private lateinit var accountManagerProvider: Provider<AccountManager>

    private lateinit var privacyControllerProvider: Provider<PrivacyController>

    private lateinit var promotionDataStorageProvider: Provider<PromotionDataStorage>

    private lateinit var promotionShoppingDelegateProvider: Provider<PromotionShoppingDelegate>

    private lateinit var shoppingDataStorageProvider: Provider<ShoppingDataStorage>

    private lateinit var shoppingManagerProvider: Provider<ShoppingManager>

    private lateinit var stockInfoWebServiceProvider: Provider<StockInfoWebService>

    private lateinit var sgFacadeProvider: Provider<SGFacade>

    private lateinit var sgControllerProvider: Provider<SGController>

    private lateinit var lotteryWebServiceProvider: Provider<LotteryWebService>

    private lateinit var dorriLiaWebServiceProvider: Provider<DorriLiaWebService>

    private lateinit var lotteryManagerProvider: Provider<LotteryManager>

    private lateinit var phantomTokenRepositoryProvider: Provider<PhantomTokenRepository>

    private lateinit var redeemedCouponManagerProvider: Provider<RedeemedCouponManager>

    private lateinit var catalogStorageProvider: Provider<CatalogStorage>

    private lateinit var catalogRepositoryProvider: Provider<CatalogRepository>

    private lateinit var promotionManagerProvider: Provider<PromotionManager>

    private lateinit var homeWebserviceProvider: Provider<HomeWebservice>

    private lateinit var homeElementStorageProvider: Provider<HomeElementStorage>

    private lateinit var contentRepositoryFacadeProvider: Provider<ContentRepositoryFacade>

    private lateinit var homeRepositoryProvider: Provider<HomeRepository>

    private lateinit var shoppingCategoriesWebServiceProvider:
        Provider<ShoppingCategoriesWebService>

    private lateinit var shoppingCategoryTreeRepositoryProvider:
        Provider<ShoppingCategoryTreeRepository>

    private lateinit var cartWebServiceProvider: Provider<CartWebService>

    private lateinit var cartRepositoryProvider: Provider<CartRepository>

    private lateinit var syncComponentsHandlerProvider: Provider<SyncComponentsHandler>

    private lateinit var screenTrackerProvider: Provider<ScreenTracker>

    private lateinit var mainNavigationControllerProvider: Provider<MainNavigationController>

    private lateinit var newsletterManagerProvider: Provider<NewsletterManager>

    private lateinit var fallbackLoaderProvider: Provider<FallbackLoader>

    private lateinit var registrationManagerProvider: Provider<RegistrationManager>

    private lateinit var profileValidatorProvider: Provider<ProfileValidator>

    private lateinit var wearableSyncProvider: Provider<WearableSync>

    private lateinit var scannerManagerProvider: Provider<ScannerManager>

    private lateinit var newsletterWebServiceProvider: Provider<NewsletterWebService>

    private lateinit var onboardingControllerProvider: Provider<OnboardingController>

    private lateinit var storeWebServiceProvider: Provider<StoreWebService>

    private lateinit var storeManagerProvider: Provider<StoreManager>

    private lateinit var babyworldDisplayControllerProvider:
        Provider<BabyweltDisplayController>

    private lateinit var accountWebServiceProvider: Provider<AccountWebService>

    private lateinit var accountRepositoryProvider: Provider<AccountRepository>

    private lateinit var sgWebServiceProvider: Provider<SGWebService>

    private lateinit var dorriLiaRepositoryProvider: Provider<DorriLiaRepository>

    private lateinit var productWebServiceProvider: Provider<ProductWebService>

    private lateinit var searchWebServiceProvider: Provider<SearchWebService>

    private lateinit var shoppingListRepositoryProvider: Provider<ShoppingListRepository>

    private lateinit var dorriLiaAnimationHelperProvider: Provider<DorriLiaAnimationHelper>

    /**
     * Runs after the constructor properties are stored, so initialize() can read systemModule,
     * persistenceModule, applicationModule, accountModule and singletonDependencies as properties.
     * initialize() assigns every lateinit provider field, so no inject method can hit an
     * UninitializedPropertyAccessException once construction has finished.
     */
    init {
      initialize(persistenceModule_, sharedPreferencesModule, couponModule, promotionManagerModule,
          qrCodeManagerModule, babyweltModule, shoppingModule, couponSettingsModule, syncModule)
    }

    /**
     * Assigns the provider fields strictly in dependency order. A field passed to a factory must
     * already be assigned: passing a lateinit property before it is set throws
     * UninitializedPropertyAccessException during construction. For example,
     * webServiceFactoryProvider must come after the three interceptor providers and worldProvider,
     * and every web service must come after webServiceFactoryProvider. Moving a line above its
     * inputs breaks construction of the whole component.
     */
    private fun initialize(
      persistenceModule_: de.ralmetra.app.android.ui.module.PersistenceModule,
      sharedPreferencesModule: SharedPreferencesModule,
      couponModule: CouponModule,
      promotionManagerModule: PromotionManagerModule,
      qrCodeManagerModule: QrCodeManagerModule,
      babyweltModule: BabyweltModule,
      shoppingModule: ShoppingModule,
      couponSettingsModule: CouponSettingsModule,
      syncModule: SyncModule,
    ) {
      // The Context provider is the root of the graph. The DaoSession, the World, the
      // SharedPreferences, the interceptors, the BoxStore and several helpers take it, so it has
      // to be assigned first.
      this.contextProvider = SystemModule_ContextFactory(systemModule)
      // DoubleCheck.provider wraps the factory so that the first get() builds the DaoSession under
      // a lock, and every later get() returns that same object for the life of this component.
      this.daoSessionProvider =
          DoubleCheck.provider<DaoSession>(PersistenceModule_ProvideDaoSessionFactory(persistenceModule_, contextProvider))
      // Assigned before the content storage because ContentStorage, SyncCoupons, CouponRepository,
      // the search data repository, the campaign and catalog storages and RemoteConfigRepository
      // all take it.
      this.timeProviderProvider = PersistenceModule_TimeProviderFactory(persistenceModule)
      // The storage factories are not cached, so each get() builds its storage again over the one
      // cached DaoSession. The same holds for the two storages that follow.
      this.contentStorageProvider =
          PersistenceModule_ContentStorageFactory(persistenceModule, daoSessionProvider, timeProviderProvider)
      this.contentCategoryMappingStorageProvider =
          PersistenceModule_ContentCategoryMappingStorageFactory(persistenceModule,
          daoSessionProvider)
      this.podcastStorageProvider =
          PersistenceModule_PodcastStorageFactory(persistenceModule, daoSessionProvider)
      // The World is cached and depends only on the SystemModule and the Context. The request
      // interceptors, WebServiceFactory, CouponRepository, FeedbackController and many screens
      // read it.
      this.worldProvider =
          DoubleCheck.provider<World>(SystemModule_WorldFactory(systemModule, contextProvider))
      // Cached. Both request interceptors, KeyValueRepository, the search data repository,
      // ReminderController, ProductListFragment and AppRatingController all read the same
      // SharedPreferences object.
      this.sharedPreferencesProvider =
          DoubleCheck.provider<SharedPreferences>(SharedPreferencesModule_ProvideSharedPreferencesFactory(sharedPreferencesModule,
          contextProvider))
      // Each request interceptor is cached and built from the Context, the World and the
      // SharedPreferences. Both must exist before webServiceFactoryProvider is assigned.
      this.defaultRequestHeadersInterceptorProvider =
          DoubleCheck.provider<DefaultRequestHeadersInterceptor>(DefaultRequestHeadersInterceptor_Factory(contextProvider,
          worldProvider, sharedPreferencesProvider))
      this.cartRequestHeadersInterceptorProvider =
          DoubleCheck.provider<CartRequestHeadersInterceptor>(CartRequestHeadersInterceptor_Factory(contextProvider,
          worldProvider, sharedPreferencesProvider))
      // Must be assigned before the error interceptor, KeyValueRepository and most managers, which
      // all take it as a dependency. It is Hilt's singleton (AccountInfo takes Hilt's KeyValueStore),
      // so the older screens and the Hilt screens see one account.
      this.accountInfoProvider = Provider { singletonDependencies.accountInfo() }
      // The current layers' classes come from Hilt's singleton graph (SingletonDependencies, the
      // component dependency), so both graphs share one instance; each get() asks Hilt.
      this.errorHandlingRequestInterceptorProvider = Provider { singletonDependencies.errorHandlingRequestInterceptor() }
      // Every web service below comes from this one cached factory and therefore shares its three
      // interceptors and its World. The Gson input is the provider from
      // WebserviceModule_GsonFactory.create(…) (its CouponFactory from Hilt), not a DoubleCheck-cached one.
      this.webServiceFactoryProvider =
          DoubleCheck.provider<WebServiceFactory>(WebServiceFactory_Factory(contextProvider, worldProvider,
          defaultRequestHeadersInterceptorProvider, cartRequestHeadersInterceptorProvider,
          errorHandlingRequestInterceptorProvider, WebserviceModule_GsonFactory.create(Provider { singletonDependencies.couponFactory() })))
      // Every web service provider that follows has the same shape: a cached wrapper around a
      // WebserviceModule factory that reads webServiceFactoryProvider. Each service type is
      // therefore created once per component, and all of them share one WebServiceFactory.
      this.campaignWebServiceProvider =
          DoubleCheck.provider<CampaignWebService>(WebserviceModule_CampaignWebServiceFactory(webServiceFactoryProvider))
      // Cached and built from the three content storages, the campaign web service and
      // AccountInfo. The promotion presenter, the sync handler, injectDependencies and every
      // ContentRepositoryFacade in this component receive this one ContentRepository.
      this.contentRepositoryProvider =
          DoubleCheck.provider<ContentRepository>(ContentRepository_Factory(contentStorageProvider,
          contentCategoryMappingStorageProvider, podcastStorageProvider,
          campaignWebServiceProvider, accountInfoProvider))
      this.legacyAccountWebServiceProvider =
          DoubleCheck.provider<LegacyAccountWebService>(WebserviceModule_LegacyAccountWebServiceFactory(webServiceFactoryProvider))
      // This storage and the next five are uncached factories over the shared DaoSession. A new
      // storage object may come back on every get().
      this.addressStorageProvider =
          PersistenceModule_AddressStorageFactory(persistenceModule, daoSessionProvider)
      this.storeStorageProvider =
          PersistenceModule_StoreStorageFactory(persistenceModule, daoSessionProvider)
      this.openingDayStorageProvider =
          PersistenceModule_OpeningDayStorageFactory(persistenceModule, daoSessionProvider)
      this.openingTimeStorageProvider =
          PersistenceModule_OpeningTimeStorageFactory(persistenceModule, daoSessionProvider)
      this.childStorageProvider =
          PersistenceModule_ChildStorageFactory(persistenceModule, daoSessionProvider)
      this.userProfileStorageProvider =
          PersistenceModule_UserProfileStorageFactory(persistenceModule, daoSessionProvider)
      // Forwards each get() to SingletonDependencies, the same as the one-line Provider blocks
      // below it. This component adds no caching of its own to these, so each get() returns
      // whatever SingletonDependencies hands out.
      this.profileDataStorageProvider = Provider { singletonDependencies.profileDataStorage() }
      // Cached. It reads the SharedPreferences, AccountInfo and a Gson provider of its own, made
      // by a separate WebserviceModule_GsonFactory.create call. Eight other providers below take
      // it, so it must stay above them.
      this.keyValueRepositoryProvider =
          DoubleCheck.provider<KeyValueRepository>(ApplicationModule_ProvideKeyValueRepositoryFactory(applicationModule, sharedPreferencesProvider, accountInfoProvider, WebserviceModule_GsonFactory.create(Provider { singletonDependencies.couponFactory() })))
      this.adMeControllerProvider = Provider { singletonDependencies.adMeController() }
      this.profileManagerProvider = Provider { singletonDependencies.profileManager() }
      this.couponWebServiceProvider =
          DoubleCheck.provider<CouponWebService>(WebserviceModule_CouponWebServiceFactory(webServiceFactoryProvider))
      // Built from couponWebServiceProvider rather than from webServiceFactoryProvider. This is
      // why couponWebServiceProvider has to be assigned on the line before.
      this.legacyCouponWebServiceProvider =
          DoubleCheck.provider<LegacyCouponWebService>(WebserviceModule_LegacyCouponWebServiceFactory(couponWebServiceProvider))
      this.shoppingListWebServiceProvider =
          DoubleCheck.provider<ShoppingListWebService>(WebserviceModule_ShoppingListWebServiceFactory(webServiceFactoryProvider))
      this.promotionWebServiceProvider =
          DoubleCheck.provider<PromotionWebService>(WebserviceModule_PromotionWebServiceFactory(webServiceFactoryProvider))
      // Not cached. Each get() calls PersistenceModule_BoxStoreFactory again with the Context. The
      // storages built on it follow in the code.
      this.boxStoreProvider =
          PersistenceModule_BoxStoreFactory(persistenceModule, contextProvider)
      this.searchDataStorageProvider =
          PersistenceModule_SearchDataStorageFactory(persistenceModule, boxStoreProvider)
      // Cached and typed SearchDataRepository even though the module method is named
      // SearchDataDaoFactory. It takes six inputs, and promotionWebServiceProvider,
      // keyValueRepositoryProvider and searchDataStorageProvider must already be assigned.
      this.searchDataRepositoryProvider =
          DoubleCheck.provider<SearchDataRepository>(PromotionManagerModule_SearchDataDaoFactory(promotionManagerModule,
          promotionWebServiceProvider, sharedPreferencesProvider, keyValueRepositoryProvider,
          timeProviderProvider, searchDataStorageProvider))
      this.sessionDelegateProvider = Provider { singletonDependencies.sessionDelegate() }
      // Not cached. CouponRepository is its only consumer in this graph, and because
      // CouponRepository itself is cached, the badge updater is built once per component through
      // it.
      this.appIconBadgeUpdaterProvider = AppIconBadgeUpdater_Factory(contextProvider)
      // Cached. CouponRepository and CouponRepositoryCompat both take this provider, so they sync
      // through one SyncCoupons instance. It needs sessionDelegateProvider, which is assigned on
      // the line before.
      this.syncCouponsProvider =
          DoubleCheck.provider<SyncCoupons>(SyncCoupons_Factory(daoSessionProvider, timeProviderProvider,
          accountInfoProvider, couponWebServiceProvider, sessionDelegateProvider,
          keyValueRepositoryProvider))
      // Cached. It combines the DaoSession, the World, the TimeProvider, the badge updater and
      // SyncCoupons. injectDependencies hands this instance to ViewModelFactory.Dependencies.
      this.couponRepositoryProvider =
          DoubleCheck.provider<CouponRepository>(CouponRepository_Factory(daoSessionProvider, worldProvider,
          timeProviderProvider, appIconBadgeUpdaterProvider, syncCouponsProvider))
      // Not cached, but every input it reads is either cached or an uncached TimeProvider factory,
      // so a rebuilt compat object still wraps the same CouponRepository and SyncCoupons.
      this.couponRepositoryCompatProvider =
          CouponRepositoryCompat_Factory(couponRepositoryProvider, daoSessionProvider,
          syncCouponsProvider, timeProviderProvider)
      // Hilt's CouponManager, WalletDataStorage, WalletManager, ScannerManager, the shopping
      // storage/manager, PromotionShoppingDelegate and SGFacade (their constructors take the
      // current APIs and DAOs), so both graphs share one instance of each.
      this.couponManagerProvider =
          Provider { singletonDependencies.couponManager() }
      // Hilt's AppRatingController (its @Inject constructor takes the SharedPreferences).
      this.appRatingControllerProvider = Provider { singletonDependencies.appRatingController() }
      this.walletDataStorageProvider =
          Provider { singletonDependencies.walletDataStorage() }
      this.legalsStorageProvider =
          PersistenceModule_LegalsStorageFactory(persistenceModule, boxStoreProvider)
      this.legalWebServiceProvider =
          DoubleCheck.provider<LegalWebService>(WebserviceModule_LegalWebServiceFactory(webServiceFactoryProvider))
      this.legalsRepositoryProvider =
          DoubleCheck.provider<LegalsRepository>(LegalsRepository_Factory(legalsStorageProvider,
          legalWebServiceProvider, accountInfoProvider))
      this.campaignStorageProvider =
          PersistenceModule_CampaignStorageFactory(persistenceModule, boxStoreProvider,
          timeProviderProvider)
      // Forwards to the same SingletonDependencies method as createCampaignRepository(). The sync
      // handler and the home repository reach it through this provider, while injectDependencies
      // calls the method directly.
      this.campaignRepositoryProvider = Provider { singletonDependencies.campaignRepository() }
      this.walletManagerProvider =
          Provider { singletonDependencies.walletManager() }
      // Cached, with no inputs. Image adapters, view holders, DorriLiaAnimationHelper and
      // Dependencies all share this one Picasso instance.
      this.picassoProvider = DoubleCheck.provider<Picasso>(WebserviceModule_ProvidePicassoFactory.create())
      this.remoteConfigWebServiceProvider =
          DoubleCheck.provider<RemoteConfigWebService>(WebserviceModule_RemoteConfigWebServiceFactory(webServiceFactoryProvider))
      // A plain Long factory over applicationModule. Its value reaches RemoteConfigRepository,
      // which is built only once because it is cached.
      this.remoteConfigFirebaseFetchIntervalProvider =
          ApplicationModule_RemoteConfigFirebaseFetchIntervalFactory(applicationModule)
      // Cached. It reads the remote config web service, KeyValueRepository, its own Gson provider,
      // the TimeProvider, the Firebase fetch interval and the Context. injectDependencies hands
      // out this instance.
      this.remoteConfigRepositoryProvider =
          DoubleCheck.provider<RemoteConfigRepository>(RemoteConfigRepository_Factory(remoteConfigWebServiceProvider,
          keyValueRepositoryProvider, WebserviceModule_GsonFactory.create(Provider { singletonDependencies.couponFactory() }),
          timeProviderProvider, remoteConfigFirebaseFetchIntervalProvider, contextProvider))
      this.remoteConfigFetchIntervalProvider =
          ApplicationModule_RemoteConfigFetchIntervalFactory(applicationModule)
      this.pushManagerProvider = Provider { singletonDependencies.pushManager() }
      this.trackingControllerProvider = Provider { singletonDependencies.trackingController() }
      // Cached. EditAddressActivity receives this one ViewModelFactory through its
      // mViewModelFactory field.
      this.viewModelFactoryProvider =
          DoubleCheck.provider<ViewModelFactory>(ApplicationModule_ProvideViewModelFactoryFactory(applicationModule))
      // Cached. CouponsFragment, ScannerActivity and the coupon settings presenter all see the
      // same CouponsDisplayController.
      this.couponsDisplayControllerProvider =
          DoubleCheck.provider<CouponsDisplayController>(CouponModule_ProvideCouponDisplayControllerFactory(couponModule))
      // Cached, so every CouponsSettingsActivity injected by this component receives the same
      // presenter object for the component's whole life, not a new one per activity. It needs the
      // Hilt-backed couponManagerProvider, assigned above.
      this.couponsSettingsPresenterProvider =
          DoubleCheck.provider<CouponsSettingsPresenter>(CouponSettingsModule_CouponsSettingsPresenterFactory(couponSettingsModule,
          couponManagerProvider, couponsDisplayControllerProvider, keyValueRepositoryProvider))
      this.deviceWebServiceProvider =
          DoubleCheck.provider<DeviceWebService>(WebserviceModule_DeviceWebServiceFactory(webServiceFactoryProvider))
      this.deviceManagerProvider = Provider { singletonDependencies.deviceManager() }
      // Cached. It reads the Context, AccountInfo and the CouponManager. QrCodeManager on the next
      // statement takes it, so the order of these two must be kept.
      this.qrCodeBitmapHelperProvider =
          DoubleCheck.provider<QrCodeBitmapHelper>(QrCodeManagerModule_ProvideQrCodeBitmapHelperFactory(qrCodeManagerModule,
          contextProvider, accountInfoProvider, couponManagerProvider))
      // Cached. WearableSync and Dependencies.qrCodeManager both receive this instance, so
      // wearableSyncProvider must be assigned later in the method.
      this.qrCodeManagerProvider =
          DoubleCheck.provider<QrCodeManager>(QrCodeManagerModule_ProvideQrCodeManagerFactory(qrCodeManagerModule,
          contextProvider, qrCodeBitmapHelperProvider))
      this.promotionStorageProvider =
          PersistenceModule_PromotionStorageFactory(persistenceModule, daoSessionProvider)
      this.accountDataStorageProvider = Provider { singletonDependencies.accountDataStorage() }
      // Cached and built through the accountModule property from the shared DaoSession.
      this.legalNoteDataStorageProvider =
          DoubleCheck.provider<LegalNoteDataStorage>(AccountModule_ProvideLegalNoteDataStorageFactory(accountModule,
          daoSessionProvider))
      this.legalNoteManagerProvider = Provider { singletonDependencies.legalNoteManager() }
      this.accountManagerProvider = Provider { singletonDependencies.accountManager() }
      this.privacyControllerProvider = Provider { singletonDependencies.privacyController() }
      this.promotionDataStorageProvider = Provider { singletonDependencies.promotionDataStorage() }
      this.promotionShoppingDelegateProvider =
          Provider { singletonDependencies.promotionShoppingDelegate() }
      this.shoppingDataStorageProvider =
          Provider { singletonDependencies.shoppingDataStorage() }
      this.shoppingManagerProvider =
          Provider { singletonDependencies.shoppingManager() }
      this.stockInfoWebServiceProvider =
          DoubleCheck.provider<StockInfoWebService>(WebserviceModule_StockInfoWebServiceFactory(webServiceFactoryProvider))
      this.sgFacadeProvider =
          Provider { singletonDependencies.sgFacade() }
      this.sgControllerProvider = Provider { singletonDependencies.sgController() }
      this.lotteryWebServiceProvider =
          DoubleCheck.provider<LotteryWebService>(WebserviceModule_LotteryWebServiceFactory(webServiceFactoryProvider))
      this.dorriLiaWebServiceProvider =
          DoubleCheck.provider<DorriLiaWebService>(WebserviceModule_DorriLiaWebServiceFactory(webServiceFactoryProvider))
      this.lotteryManagerProvider = Provider { singletonDependencies.lotteryManager() }
      this.phantomTokenRepositoryProvider = Provider { singletonDependencies.phantomTokenRepository() }
      // Cached. It takes the legacy account web service, AccountInfo and KeyValueRepository along
      // with the DaoSession. The sync handler and Dependencies receive this one instance.
      this.redeemedCouponManagerProvider =
          DoubleCheck.provider<RedeemedCouponManager>(CouponModule_ProvideRedeemedCouponManagerFactory(couponModule, daoSessionProvider,
          legacyAccountWebServiceProvider, accountInfoProvider, keyValueRepositoryProvider))
      this.catalogStorageProvider =
          PersistenceModule_CatalogStorageFactory(persistenceModule, boxStoreProvider,
          timeProviderProvider)
      this.catalogRepositoryProvider = Provider { singletonDependencies.catalogRepository() }
      this.promotionManagerProvider = Provider { singletonDependencies.promotionManager() }
      this.homeWebserviceProvider =
          DoubleCheck.provider<HomeWebservice>(WebserviceModule_HomeWebServiceFactory(webServiceFactoryProvider))
      this.homeElementStorageProvider =
          PersistenceModule_HomeElementStorageFactory(persistenceModule, boxStoreProvider)
      // Not cached. Each get() builds a facade around the single cached ContentRepository.
      this.contentRepositoryFacadeProvider =
          ContentRepositoryFacade_Factory(contentRepositoryProvider)
      // Not cached in this component. It takes nine providers, five of them forwarding to
      // SingletonDependencies. createHomeRepository() builds a HomeRepository separately, without
      // this provider.
      this.homeRepositoryProvider =
          HomeRepository_Factory(homeWebserviceProvider, homeElementStorageProvider,
          keyValueRepositoryProvider, accountInfoProvider, profileManagerProvider,
          catalogRepositoryProvider, campaignRepositoryProvider, couponManagerProvider,
          contentRepositoryFacadeProvider)
      this.shoppingCategoriesWebServiceProvider =
          DoubleCheck.provider<ShoppingCategoriesWebService>(WebserviceModule_ShoppingCategoriesWebServiceFactory(webServiceFactoryProvider))
      this.shoppingCategoryTreeRepositoryProvider = Provider { singletonDependencies.shoppingCategoryTreeRepository() }
      this.cartWebServiceProvider =
          DoubleCheck.provider<CartWebService>(WebserviceModule_CartWebServiceFactory(webServiceFactoryProvider))
      this.cartRepositoryProvider =
          DoubleCheck.provider<CartRepository>(CartRepository_Factory(cartWebServiceProvider,
          keyValueRepositoryProvider, couponManagerProvider, profileManagerProvider,
          WebserviceModule_GsonFactory.create(Provider { singletonDependencies.couponFactory() })))
      // Cached. It receives fourteen providers rather than instances, so it must be assigned after
      // all of them, which is why it sits near the end of the sync-related assignments. Its
      // homeRepositoryProvider input is not cached here.
      this.syncComponentsHandlerProvider =
          DoubleCheck.provider<SyncComponentsHandler>(SyncModule_SyncComponentsHandlerFactory(syncModule, phantomTokenRepositoryProvider,
          walletManagerProvider, couponManagerProvider, redeemedCouponManagerProvider,
          campaignRepositoryProvider, contentRepositoryProvider, lotteryManagerProvider,
          legalNoteManagerProvider, promotionManagerProvider, searchDataRepositoryProvider,
          profileManagerProvider, homeRepositoryProvider,
          shoppingCategoryTreeRepositoryProvider, cartRepositoryProvider))
      this.screenTrackerProvider = Provider { singletonDependencies.screenTracker() }
      this.mainNavigationControllerProvider = Provider { singletonDependencies.mainNavigationController() }
      // The NewsletterManager, RegistrationManager and ProfileValidator are cached, and each is
      // built through the accountModule property with no other inputs.
      this.newsletterManagerProvider =
          DoubleCheck.provider<NewsletterManager>(AccountModule_ProvideNewsletterManagerFactory(accountModule))
      // Cached and built from the Context. RegistrationPasswordView is the only consumer shown.
      this.fallbackLoaderProvider =
          DoubleCheck.provider<FallbackLoader>(ApplicationModule_ProvideFallbackLoaderFactory(applicationModule, contextProvider))
      this.registrationManagerProvider =
          DoubleCheck.provider<RegistrationManager>(AccountModule_ProvideRegisterManagerFactory(accountModule))
      this.profileValidatorProvider =
          DoubleCheck.provider<ProfileValidator>(AccountModule_ProvideProfileValidatorFactory(accountModule))
      // Cached. It needs qrCodeManagerProvider, assigned earlier in this method.
      this.wearableSyncProvider =
          DoubleCheck.provider<WearableSync>(ApplicationModule_ProvideWearableSyncFactory(applicationModule, contextProvider,
          qrCodeManagerProvider))
      this.scannerManagerProvider =
          Provider { singletonDependencies.scannerManager() }
      this.newsletterWebServiceProvider =
          DoubleCheck.provider<NewsletterWebService>(WebserviceModule_NewsletterWebServiceFactory(webServiceFactoryProvider))
      this.onboardingControllerProvider = Provider { singletonDependencies.onboardingController() }
      this.storeWebServiceProvider =
          DoubleCheck.provider<StoreWebService>(WebserviceModule_StoreWebServiceFactory(webServiceFactoryProvider))
      this.storeManagerProvider = Provider { singletonDependencies.storeManager() }
      // Cached and built from babyweltModule alone.
      this.babyworldDisplayControllerProvider =
          DoubleCheck.provider<BabyweltDisplayController>(BabyweltModule_ProvideBabyworldDisplayControllerFactory(babyweltModule))
      this.accountWebServiceProvider =
          DoubleCheck.provider<AccountWebService>(WebserviceModule_AccountWebServiceFactory(webServiceFactoryProvider))
      this.accountRepositoryProvider = Provider { singletonDependencies.accountRepository() }
      this.sgWebServiceProvider =
          DoubleCheck.provider<SGWebService>(WebserviceModule_SgWebServiceFactory(webServiceFactoryProvider))
      this.dorriLiaRepositoryProvider = Provider { singletonDependencies.dorriLiaRepository() }
      this.productWebServiceProvider =
          DoubleCheck.provider<ProductWebService>(WebserviceModule_ProductWebServiceFactory(webServiceFactoryProvider))
      this.searchWebServiceProvider =
          DoubleCheck.provider<SearchWebService>(WebserviceModule_SearchWebServiceFactory(webServiceFactoryProvider))
      this.shoppingListRepositoryProvider = Provider { singletonDependencies.shoppingListRepository() }
      // Assigned last. It depends only on picassoProvider, so it shares the same Picasso instance
      // as the image adapters.
      this.dorriLiaAnimationHelperProvider =
          DoubleCheck.provider<DorriLiaAnimationHelper>(ApplicationModule_ProvideDorriLiaAnimationHelperFactory(applicationModule, picassoProvider))
    }

    /**
     * Calls the module directly instead of boxStoreProvider, so each call asks persistenceModule
     * for a BoxStore again. createHomeRepository() and injectDependencies() use it each time they
     * run.
     */
    private fun createBoxStore(): BoxStore = persistenceModule.provideBoxStore(systemModule.provideContext())

    /**
     * The CampaignRepository of Hilt's singleton graph.
     */
    private fun createCampaignRepository(): CampaignRepository = singletonDependencies.campaignRepository()

    /**
     * The CatalogRepository of Hilt's singleton graph.
     */
    private fun createCatalogRepository(): CatalogRepository = singletonDependencies.catalogRepository()

    /**
     * Builds a new FeedbackController on every call from the application Context, AccountInfo and
     * the cached World. ErrorActivity, AppRatingActivity, AddChildActivity and
     * ProfileBabyworldStatusBaseView each receive their own instance.
     */
    private fun createFeedbackController(): FeedbackController = FeedbackController(systemModule.provideContext(),
        accountInfoProvider.get(), worldProvider.get())

    /**
     * Every call creates a HomeRepository and a new content facade over the shared catalog and
     * campaign repositories.
     */
    private fun createHomeRepository(): HomeRepository = HomeRepository(homeWebserviceProvider.get(),
        HomeElementObjectBoxStorage(createBoxStore().boxFor(HomeElement::class.java)),
        keyValueRepositoryProvider.get(), accountInfoProvider.get(),
        profileManagerProvider.get(), createCatalogRepository(), createCampaignRepository(),
        couponManagerProvider.get(),
        ContentRepositoryFacade(contentRepositoryProvider.get()))

    /**
     * The PromotionManager of Hilt's singleton graph.
     */
    private fun createPromotionManager(): PromotionManager = singletonDependencies.promotionManager()

    /**
     * Builds a new ReminderController on every call, always over the one cached SharedPreferences.
     * For example, LoginActivity, RegistrationActivity and MainActivity each get a separate
     * controller object, but all of them read the same preferences.
     */
    private fun createReminderController(): ReminderController = ReminderController(sharedPreferencesProvider.get())

    override fun injectCustomerServiceAdapter(adapter: CustomerServiceAdapter) {
    }

    override fun injectRegisteredProfileView(view: RegisteredProfileView) {
    }

    override fun injectSyncWorker(worker: SyncWorker) {
    }

    /**
     * Sets the adapter's Picasso to the one cached instance.
     */
    override fun injectImageGalleryAdapter(adapter: ImageGalleryAdapter) {
      ImageGalleryAdapter_MembersInjector.injectPicasso(adapter, picassoProvider.get())
    }

    override fun injectCampaignDetailAdapter(adapter: CampaignDetailAdapter) {
    }

    override fun injectCampaignsAdapter(adapter: CampaignsAdapter) {
    }

    override fun injectRedeemedCouponAdapter(adapter: RedeemedCouponAdapter) {
      val picasso = picassoProvider.get()
    }

    override fun injectBabyweltContentAdapter(adapter: BabyweltContentAdapter) {
      val picasso = picassoProvider.get()
    }

    override fun injectBabyweltContentOverviewAdapter(adapter:
        BabyweltContentOverviewFragment.BabyweltContentOverviewAdapter) {
      val picasso = picassoProvider.get()
    }

    override fun injectPromotionOverviewAdapter(adapter: PromotionOverviewAdapter) {
      val picasso = picassoProvider.get()
      val promotionManager = createPromotionManager()
    }

    override fun injectCartAdapter(adapter: CartAdapter) {
    }

    override fun injectDorriLiaViewHolder(holder:
        LegacyCouponsAdapter.DorriLiaViewHolder) {
      // Takes the TimeProvider from a static module call instead of timeProviderProvider. The
      // result comes from the same PersistenceModule method either way.
      LegacyCouponsAdapter_DorriLiaViewHolder_MembersInjector.injectTimeProvider(holder,
          PersistenceModule_TimeProviderFactory.provideTimeProvider(persistenceModule))
    }

    override fun injectLotteryTicketBundleViewHolder(holder:
        LegacyCouponsAdapter.LotteryTicketBundleViewHolder) {
      val picasso = picassoProvider.get()
    }

    override fun injectShoppingAdapter(adapter: ShoppingAdapter) {
      // Built by its constructor now; nothing calls this method (the older version calls its own component).
    }

    override fun injectBaseCouponsAdapter(adapter: BaseCouponsAdapter) {
      // Built by its constructor now; nothing calls this method (the older version calls its own component).
    }

    override fun injectPromotionFragment(fragment: PromotionFragment) {
    }

    /**
     * Fills seven presenter members. The catalog repository and the promotion manager come
     * straight from SingletonDependencies. The content repository is this component's cached one.
     * The TimeProvider comes from a direct module call.
     */
    override fun injectPromotionPresenter(presenter: PromotionPresenter) {
      PromotionPresenter_MembersInjector.injectCatalogRepository(presenter, createCatalogRepository())
      PromotionPresenter_MembersInjector.injectContentRepository(presenter, contentRepositoryProvider.get())
      PromotionPresenter_MembersInjector.injectCouponManager(presenter, couponManagerProvider.get())
      PromotionPresenter_MembersInjector.injectPromotionManager(presenter, createPromotionManager())
      PromotionPresenter_MembersInjector.injectPushManager(presenter, pushManagerProvider.get())
      PromotionPresenter_MembersInjector.injectShoppingManager(presenter, shoppingManagerProvider.get())
      PromotionPresenter_MembersInjector.injectTimeProvider(presenter,
          PersistenceModule_TimeProviderFactory.provideTimeProvider(persistenceModule))
    }

    /**
     * Writes the activity's properties directly: a new ReminderController, and the PushManager
     * from SingletonDependencies.
     */
    override fun injectLoginActivity(activity: LoginActivity) {
      activity.reminderController = createReminderController()
      activity.pushManager = pushManagerProvider.get()
    }

    override fun injectRegistrationActivity(activity: RegistrationActivity) {
      // Each RegistrationActivity gets a new RegistrationViewPagerController built with its
      // no-argument constructor, plus a new ReminderController.
      RegistrationActivity_MembersInjector.injectViewPagerController(activity, RegistrationViewPagerController())
      RegistrationActivity_MembersInjector.injectReminderController(activity, createReminderController())
    }

    override fun injectProductDisruptorsView(view: ProductDisruptorsView) {
      val couponManager = couponManagerProvider.get()
    }

    override fun injectPromotionsCatalogFragment(fragment: PromotionsCatalogFragment) {
    }

    override fun injectRegistrationPasswordView(view: RegistrationPasswordView) {
      // The FallbackLoader and RegistrationManager passed in are the cached ones, so every
      // password view shares them.
      RegistrationPasswordView_MembersInjector.injectFallbackLoader(view, fallbackLoaderProvider.get())
      RegistrationPasswordView_MembersInjector.injectRegistrationManager(view,
          registrationManagerProvider.get())
    }

    override fun injectRegistrationNameView(view: RegistrationNameView) {
      // Uses the cached ProfileValidator, the same instance that ProfileEditActivity receives.
      RegistrationNameView_MembersInjector.injectProfileValidator(view, profileValidatorProvider.get())
    }

    /**
     * Fills a RegistrationManager that already exists with four collaborators. The cached
     * registrationManagerProvider instance comes from AccountModule, so any manager that needs
     * these members relies on this method being called on it.
     */
    override fun injectRegistrationManager(manager: RegistrationManager) {
      RegistrationManager_MembersInjector.injectAccountManager(manager, accountManagerProvider.get())
      RegistrationManager_MembersInjector.injectNewsletterManager(manager, newsletterManagerProvider.get())
      RegistrationManager_MembersInjector.injectProfileManager(manager, profileManagerProvider.get())
      RegistrationManager_MembersInjector.injectSessionDelegate(manager, sessionDelegateProvider.get())
    }

    override fun injectProductListFragment(fragment: ProductListFragment) {
      // Builds a new Gson on each call from the CouponFactory in SingletonDependencies, rather
      // than from one of the Gson providers used in initialize().
      ProductListFragment_MembersInjector.injectGson(fragment, WebserviceModule_GsonFactory.gson(singletonDependencies.couponFactory()))
      ProductListFragment_MembersInjector.injectPreferences(fragment, sharedPreferencesProvider.get())
    }

    override fun injectCouponListItemView(view: CouponListItemView) {
      // Gives the view the component's single cached World.
      view.world = worldProvider.get()
    }

    override fun injectRegistrationInterestsView(view: RegistrationInterestsView) {
    }

    override fun injectShoppingOnboardingFragment(fragment: ShoppingOnboardingFragment) {
      // The onboarding controller comes from SingletonDependencies, as does
      // Dependencies.onboardingController.
      fragment.controller = onboardingControllerProvider.get()
    }

    override fun injectAddressPresenter(presenter: AddressPresenter) {
      // Four members are set here. The tracking object is fetched by calling
      // singletonDependencies.tracking() directly, because no provider field exists for it.
      AddressPresenter_MembersInjector.injectAccountInfo(presenter, accountInfoProvider.get())
      AddressPresenter_MembersInjector.injectAccountManager(presenter, accountManagerProvider.get())
      AddressPresenter_MembersInjector.injectLegalNoteManager(presenter, legalNoteManagerProvider.get())
      AddressPresenter_MembersInjector.injectTracking(presenter, singletonDependencies.tracking())
    }

    override fun injectChildrenPresenter(presenter: ChildrenPresenter) {
      // Constructor-built now (its fields are set by its constructor); nothing calls this method.
    }

    override fun injectBabyweltContentFragment(fragment: BabyweltContentFragment) {
    }

    override fun injectBabyweltFragment(fragment: BabyweltFragment) {
    }

    override fun injectLegacyActivity(activity: LegacyActivity) {
      // Fills the PushManager declared by the LegacyActivity base class. Every LegacyActivity
      // subclass injected below starts with this same call.
      LegacyActivity_MembersInjector.injectPushManager(activity, pushManagerProvider.get())
      val trackingController = trackingControllerProvider.get()
    }

    override fun injectBabyweltDisplayController(controller: BabyweltDisplayController) {
      // Constructor-built now (its fields are set by its constructor); nothing calls this method.
    }

    override fun injectBabyweltCategoryPresenter(presenter: BabyweltCategoryPresenter) {
      // Constructor-built now (its fields are set by its constructor); nothing calls this method.
    }

    override fun injectLoginActivityOld(activity: LoginActivityOld) {
      // Receives a new ReminderController and the PushManager, the same pair as LoginActivity but
      // set through its members injector.
      LoginActivityOld_MembersInjector.injectReminderController(activity, createReminderController())
      LoginActivityOld_MembersInjector.injectPushManager(activity, pushManagerProvider.get())
    }

    /**
     * Writes the two properties directly. The newsletter web service is the cached one built from
     * webServiceFactoryProvider.
     */
    override fun injectNewsletterManager(manager: NewsletterManager) {
      manager.accountInfo = accountInfoProvider.get()
      manager.newsletterWebService = (
          newsletterWebServiceProvider.get())
    }

    /**
     * AbstractChildPresenter members are set first, then EditChildPresenter's own.
     */
    override fun injectEditChildPresenter(presenter: EditChildPresenter) {
      // The TimeProvider here comes from the ApplicationModule companion factory, a different
      // source from the persistenceModule TimeProvider used by the promotion and rating
      // injections.
      AbstractChildPresenter_MembersInjector.injectTimeProvider(presenter,
          `ApplicationModule_Companion_ProvideTimeProvider$app_releaseFactory`.`provideTimeProvider$app_release`())
      // The content repository comes from singletonDependencies.contentRepositoryImpl(), not from
      // this component's contentRepositoryProvider.
      EditChildPresenter_MembersInjector.injectContentRepository(presenter, singletonDependencies.contentRepositoryImpl())
      EditChildPresenter_MembersInjector.injectProfileManager(presenter, profileManagerProvider.get())
    }

    override fun injectMainActivity(activity: MainActivity) {
      // Sets four members. The navigation controller, the PushManager and the AppRatingController
      // come from SingletonDependencies. The ReminderController is new for each activity.
      MainActivity_MembersInjector.injectNavigationController(activity,
          mainNavigationControllerProvider.get())
      MainActivity_MembersInjector.injectPushManager(activity, pushManagerProvider.get())
      MainActivity_MembersInjector.injectAppRatingController(activity, appRatingControllerProvider.get())
      MainActivity_MembersInjector.injectReminderController(activity, createReminderController())
    }

    override fun injectSplashScreen(screen: SplashScreen) {
      // Sets the screen's PushManager from SingletonDependencies.
      SplashScreen_MembersInjector.injectPushManager(screen, pushManagerProvider.get())
      val trackingController = trackingControllerProvider.get()
      val sharedPreferences = sharedPreferencesProvider.get()
      val accountInfo = accountInfoProvider.get()
    }

    override fun injectShoppingListFragment(fragment: ShoppingListFragment) {
      // Assigns the component's single cached World.
      fragment.world = worldProvider.get()
    }

    override fun injectSavingsFragment(fragment: SavingsFragment) {
      // Assigns the same cached World as above.
      fragment.world = worldProvider.get()
    }

    override fun injectCouponPresenter(presenter: CouponPresenter) {
      // Built by its constructor now; nothing calls this method (the older version calls its own component).
    }

    override fun injectBlaetterkatalogCardView(view: BlaetterkatalogCardView) {
      val picasso = picassoProvider.get()
    }

    override fun injectCouponsFragment(fragment: CouponsFragment) {
      // Writes five properties directly. The display controller and the World are this component's
      // cached objects. The rating controller, AccountInfo and CouponManager come from
      // SingletonDependencies.
      fragment.appRatingController = appRatingControllerProvider.get()
      fragment.accountInfo = accountInfoProvider.get()
      fragment.couponsDisplayController = couponsDisplayControllerProvider.get()
      fragment.couponManager = couponManagerProvider.get()
      fragment.world = worldProvider.get()
    }

    override fun injectBirthdayUploader(uploader: BirthdayUploader) {
      // Sets the ProfileManager and the cached World through the uploader's members injector.
      BirthdayUploader_MembersInjector.injectProfileManager(uploader, profileManagerProvider.get())
      BirthdayUploader_MembersInjector.injectWorld(uploader, worldProvider.get())
    }

    override fun injectAddChildPresenter(presenter: AddChildPresenter) {
      // Sets the base-class TimeProvider from the ApplicationModule companion factory first, then
      // the subclass's ProfileManager. ChildPresenter below follows the same order.
      AbstractChildPresenter_MembersInjector.injectTimeProvider(presenter,
          `ApplicationModule_Companion_ProvideTimeProvider$app_releaseFactory`.`provideTimeProvider$app_release`())
      AddChildPresenter_MembersInjector.injectProfileManager(presenter, profileManagerProvider.get())
    }

    override fun injectChildPresenter(presenter: ChildPresenter) {
      // Same two steps as AddChildPresenter: the base-class TimeProvider first, then the
      // ProfileManager.
      AbstractChildPresenter_MembersInjector.injectTimeProvider(presenter,
          `ApplicationModule_Companion_ProvideTimeProvider$app_releaseFactory`.`provideTimeProvider$app_release`())
      ChildPresenter_MembersInjector.injectProfileManager(presenter, profileManagerProvider.get())
    }

    override fun injectBabyweltPresenter(presenter: BabyweltPresenter) {
      // Constructor-built now (its fields are set by its constructor); nothing calls this method.
    }

    override fun injectStoreSearchActivity(activity: StoreSearchActivity) {
      LegacyActivity_MembersInjector.injectPushManager(activity, pushManagerProvider.get())
      val trackingController = trackingControllerProvider.get()
      // After the LegacyActivity PushManager, sets the activity's World to the cached instance.
      StoreSearchActivity_MembersInjector.injectWorld(activity, worldProvider.get())
    }

    override fun injectDorriLiaClaimPresenter(presenter: DorriLiaClaimPresenter) {
      // Constructor-built now (its fields are set by its constructor); nothing calls this method.
    }

    override fun injectDorriLiaClaimResultPresenter(presenter: DorriLiaClaimResultPresenter) {
      // Sets only the CouponManager from SingletonDependencies. LotteryClaimResultPresenter below
      // receives the same one.
      DorriLiaClaimResultPresenter_MembersInjector.injectCouponManager(presenter,
          couponManagerProvider.get())
    }

    override fun injectDorriLiaClaimFragment(fragment: DorriLiaClaimFragment) {
    }

    override fun injectDorriLiaParticipationPresenter(presenter: DorriLiaParticipationPresenter) {
      // Built by its constructor now; nothing calls this method (the older version calls its own component).
    }

    override fun injectShoppingPresenter(presenter: ShoppingPresenter) {
      // Built by its constructor now; nothing calls this method (the older version calls its own component).
    }

    override fun injectSearchResultsView(view: SearchResultsView) {
    }

    override fun injectAbstractProductViewHolder(holder: AbstractProductViewHolder) {
      // Sets the view holder's Picasso to the shared cached instance.
      AbstractProductViewHolder_MembersInjector.injectPicasso(holder, picassoProvider.get())
    }

    override fun injectScannerActivity(activity: ScannerActivity) {
      // Sets four members. The ScannerManager and the CouponManager come from
      // SingletonDependencies, and the World and the CouponsDisplayController are this component's
      // cached objects.
      ScannerActivity_MembersInjector.injectScannerManager(activity, scannerManagerProvider.get())
      ScannerActivity_MembersInjector.injectCouponManager(activity, couponManagerProvider.get())
      ScannerActivity_MembersInjector.injectWorld(activity, worldProvider.get())
      ScannerActivity_MembersInjector.injectCouponsDisplayController(activity, couponsDisplayControllerProvider.get())
    }

    override fun injectWalletFragment(fragment: WalletFragment) {
      // Writes the navigation controller property from SingletonDependencies.
      fragment.mainNavigationController = mainNavigationControllerProvider.get()
    }

    override fun injectTrackingPopupController(controller: TrackingPopupController) {
    }

    override fun injectMapWithStoresSliderFragment(fragment: MapWithStoresSliderFragment) {
      // Assigns the cached World.
      fragment.world = worldProvider.get()
    }

    override fun injectEditAddressActivity(activity: EditAddressActivity) {
      // First the LegacyActivity PushManager, then the cached ViewModelFactory through the
      // mViewModelFactory property.
      LegacyActivity_MembersInjector.injectPushManager(activity, pushManagerProvider.get())
      activity.mViewModelFactory = viewModelFactoryProvider.get()
    }

    override fun injectDorriLiaClaimResultFragment(fragment: DorriLiaClaimResultFragment) {
    }

    override fun injectCouponsSettingsActivity(activity: CouponsSettingsActivity) {
      // Because the presenter provider is cached, every CouponsSettingsActivity injected by one
      // component receives the same presenter object.
      CouponsSettingsActivity_MembersInjector.injectPresenter(activity, couponsSettingsPresenterProvider.get())
    }

    override fun injectDorriLiaFragment(fragment: DorriLiaFragment) {
    }

    override fun injectLotteryClaimPresenter(presenter: LotteryClaimPresenter) {
      // Built by its constructor now; nothing calls this method (the older version calls its own component).
    }

    override fun injectLotteryStatusPresenter(presenter: LotteryStatusPresenter) {
      // The legal note and lottery managers come from SingletonDependencies. The display model
      // mapper is new for each injection and built from the application Context.
      LotteryStatusPresenter_MembersInjector.injectLegalNoteManager(presenter, legalNoteManagerProvider.get())
      LotteryStatusPresenter_MembersInjector.injectLotteryManager(presenter, lotteryManagerProvider.get())
      LotteryStatusPresenter_MembersInjector.injectDisplayModelMapper(presenter,
          LotteryStatusDisplayModelMapper(systemModule.provideContext()))
    }

    override fun injectLotteryClaimResultPresenter(presenter: LotteryClaimResultPresenter) {
      // Sets the CouponManager from SingletonDependencies, the same one the DorriLia result
      // presenter receives.
      LotteryClaimResultPresenter_MembersInjector.injectCouponManager(presenter,
          couponManagerProvider.get())
    }

    override fun injectLotteryParticipationPresenter(presenter: LotteryParticipationPresenter) {
      // Built by its constructor now; nothing calls this method (the older version calls its own component).
    }

    override fun injectDorriLiaPopupFragment(fragment: DorriLiaPopupFragment) {
    }

    override fun injectDorriLiaParticipationFragment(fragment: DorriLiaParticipationFragment) {
    }

    override fun injectLotteryClaimFragment(fragment: LotteryClaimFragment) {
      val picasso = picassoProvider.get()
    }

    override fun injectLotteryStatusContentView(view: LotteryStatusContentView) {
      // Builds a new item display model mapper for each view through newInstance, using the
      // application Context.
      LotteryStatusContentView_MembersInjector.injectDisplayModelMapper(view,
          LotteryStatusItemDisplayModelMapper_Factory.newInstance(systemModule.provideContext()))
    }

    override fun injectLotteryStatusFragment(fragment: LotteryStatusFragment) {
    }

    override fun injectLotteryStatusPuzzleViewHolder(holder: LotteryStatusPuzzleViewHolder) {
      // Constructor-built now (its fields are set by its constructor); nothing calls this method.
    }

    override fun injectShoppingHistoryActivity(activity: ShoppingHistoryActivity) {
      // Assigns the cached World.
      activity.world = worldProvider.get()
    }

    override fun injectShoppingHistoryPresenter(presenter: ShoppingHistoryPresenter) {
      // Built by its constructor now; nothing calls this method (the older version calls its own component).
    }

    override fun injectPlacesActivity(activity: PlacesActivity) {
      // After the base PushManager, sets the store manager from SingletonDependencies and the
      // cached World.
      LegacyActivity_MembersInjector.injectPushManager(activity, pushManagerProvider.get())
      val trackingController = trackingControllerProvider.get()
      PlacesActivity_MembersInjector.injectStoreManager(activity, storeManagerProvider.get())
      PlacesActivity_MembersInjector.injectWorld(activity, worldProvider.get())
    }

    override fun injectSearchForStoreFragment(fragment: SearchForStoreFragment) {
      // Builds a new GetPlacesByTextQuery for each fragment around the StoreManager from
      // SingletonDependencies, then assigns the cached World.
      fragment.getPlacesByTextQuery = GetPlacesByTextQuery(storeManagerProvider.get())
      fragment.world = worldProvider.get()
    }

    override fun injectStoreDetailsActivity(activity: StoreDetailsActivity) {
      // Sets the base PushManager, then the ProfileManager.
      LegacyActivity_MembersInjector.injectPushManager(activity, pushManagerProvider.get())
      val trackingController = trackingControllerProvider.get()
      StoreDetailsActivity_MembersInjector.injectProfileManager(activity, profileManagerProvider.get())
    }

    override fun injectStoresActivity(activity: StoresActivity) {
      // Sets the base PushManager, then the StoreManager from SingletonDependencies.
      LegacyActivity_MembersInjector.injectPushManager(activity, pushManagerProvider.get())
      val trackingController = trackingControllerProvider.get()
      StoresActivity_MembersInjector.injectStoreManager(activity, storeManagerProvider.get())
    }

    override fun injectPrivacyPolicyPresenter(presenter: PrivacyPolicyPresenter) {
      // Constructor-built now (its fields are set by its constructor); nothing calls this method.
    }

    override fun injectProductListPresenter(presenter: ProductListPresenter) {
      // Sets the CouponManager and the ShoppingManager from their providers, and the
      // PromotionManager by a direct SingletonDependencies call through createPromotionManager().
      ProductListPresenter_MembersInjector.injectCouponManager(presenter, couponManagerProvider.get())
      val couponsDisplayController = couponsDisplayControllerProvider.get()
      ProductListPresenter_MembersInjector.injectPromotionManager(presenter, createPromotionManager())
      ProductListPresenter_MembersInjector.injectShoppingManager(presenter,
          shoppingManagerProvider.get())
    }

    override fun injectAppLockedActivity(activity: AppLockedActivity) {
      // Writes AccountInfo and the PushManager directly as properties.
      activity.accountInfo = accountInfoProvider.get()
      activity.pushManager = pushManagerProvider.get()
    }

    override fun injectBlaetterkatalogFragment(fragment: BlaetterkatalogFragment) {
      val gson = WebserviceModule_GsonFactory.gson(singletonDependencies.couponFactory())
      val sharedPreferences = sharedPreferencesProvider.get()
    }

    override fun injectSettingsActivity(activity: SettingsActivity) {
      // Sets the PushManager and the cached World through the activity's members injector.
      SettingsActivity_MembersInjector.injectPushManager(activity, pushManagerProvider.get())
      SettingsActivity_MembersInjector.injectWorld(activity, worldProvider.get())
    }

    override fun injectMaintenanceActivity(activity: MaintenanceActivity) {
      // Sets the activity's AccountInfo and PushManager properties directly.
      activity.accountInfo = accountInfoProvider.get()
      activity.pushManager = pushManagerProvider.get()
      val remoteConfigRepository = remoteConfigRepositoryProvider.get()
    }

    override fun injectLotteryParticipationContentView(view: LotteryParticipationContentView) {
    }

    override fun injectAddChildActivity(activity: AddChildActivity) {
      MaintenanceAwareActivity_MembersInjector.injectRemoteConfigRepository(activity,
          singletonDependencies.familyAndFriendsRepository())
      // Each AddChildActivity gets its own FeedbackController from createFeedbackController().
      AddChildActivity_MembersInjector.injectFeedbackController(activity, createFeedbackController())
    }

    override fun injectNavHostBottomSheetDialogFragment(fragment: NavHostBottomSheetDialogFragment) {
    }

    override fun injectProfileEditActivity(activity: ProfileEditActivity) {
      // Sets the base PushManager, then the ProfileManager, the cached ProfileValidator and the
      // cached World through the activity's members injector.
      LegacyActivity_MembersInjector.injectPushManager(activity, pushManagerProvider.get())
      val trackingController = trackingControllerProvider.get()
      ProfileEditActivity_MembersInjector.injectProfileManager(activity, profileManagerProvider.get())
      ProfileEditActivity_MembersInjector.injectProfileValidator(activity, profileValidatorProvider.get())
      ProfileEditActivity_MembersInjector.injectWorld(activity, worldProvider.get())
    }

    override fun injectProfileBabyworldStatusBaseView(view: ProfileBabyworldStatusBaseView) {
      // Each view gets its own new FeedbackController.
      ProfileBabyworldStatusBaseView_MembersInjector.injectFeedbackController(view, createFeedbackController())
    }

    override fun injectAppclusiveView(view: AppclusiveView) {
      val picasso = picassoProvider.get()
    }

    override fun injectBabyweltChildrenFragment(fragment: BabyweltChildrenFragment) {
      // Writes the PushManager property from SingletonDependencies.
      fragment.pushManager = pushManagerProvider.get()
    }

    override fun injectBabyweltFeedbackViewHolder(holder: BabyweltFeedbackViewHolder) {
      // Constructor-built now (its fields are set by its constructor); nothing calls this method.
    }

    override fun injectBannerView(view: BannerView) {
    }

    override fun injectBannerViewController(controller: BannerViewController) {
      // The current BannerViewController takes its store in its constructor; nothing calls this
      // method (the older banner controller calls its own component).
    }

    override fun injectBadgeController(controller: BadgeController) {
      // Built by its constructor now; nothing calls this method (the older version calls its own component).
    }

    /**
     * Fills every field of a ViewModelFactory.Dependencies on each call. Cached providers give
     * every call the same object, such as the RemoteConfigRepository, the CouponRepository,
     * Picasso and the web services. The ProductRepository, the HomeRepository, the
     * ContentRepositoryFacade, the message provider and GetStockInStoreInfoByEan are built new on
     * each call. So injecting two Dependencies objects gives them one shared
     * RemoteConfigRepository but two separate HomeRepository objects.
     */
    override fun injectDependencies(dependencies: ViewModelFactory.Dependencies) {
      dependencies.remoteConfigRepository = remoteConfigRepositoryProvider.get()
      // Builds a new ProductRepository for each call, over a ProductStorage made from a fresh
      // createBoxStore() call, plus the CouponManager and the ShoppingManager.
      dependencies.productRepository = ProductRepository(PersistenceModule_ProductStorageFactory.provideProductStorage(persistenceModule,
          createBoxStore()), couponManagerProvider.get(), shoppingManagerProvider.get())
      dependencies.profileManager = profileManagerProvider.get()
      dependencies.accountManager = accountManagerProvider.get()
      dependencies.accountRepository = accountRepositoryProvider.get()
      dependencies.accountInfo = accountInfoProvider.get()
      dependencies.qrCodeManager = qrCodeManagerProvider.get()
      dependencies.newsletterManager = newsletterManagerProvider.get()
      // Takes the TimeProvider from a direct module call, as the promotion and rating injections
      // do.
      dependencies.timeProvider = PersistenceModule_TimeProviderFactory.provideTimeProvider(persistenceModule)
      dependencies.privacyController = privacyControllerProvider.get()
      dependencies.adMeController = adMeControllerProvider.get()
      dependencies.keyValueRepository = keyValueRepositoryProvider.get()
      // The PromotionManager, the CampaignRepository and the CatalogRepository further down are
      // taken by direct SingletonDependencies calls through the create helpers rather than through
      // their provider fields.
      dependencies.promotionManager = createPromotionManager()
      val shoppingManager = shoppingManagerProvider.get()
      dependencies.deviceManager = deviceManagerProvider.get()
      dependencies.couponManager = couponManagerProvider.get()
      dependencies.dorriLiaWebService = dorriLiaWebServiceProvider.get()
      dependencies.legalNoteManager = legalNoteManagerProvider.get()
      // These two wallet use cases have no provider field and come straight from
      // SingletonDependencies.
      dependencies.watchActiveCouponsInWallet = singletonDependencies.watchActiveCouponsInWallet()
      dependencies.toggleCouponInWallet = singletonDependencies.toggleCouponInWallet()
      dependencies.lotteryManager = lotteryManagerProvider.get()
      val couponsDisplayController = couponsDisplayControllerProvider.get()
      dependencies.walletManager = walletManagerProvider.get()
      dependencies.redeemedCouponManager = redeemedCouponManagerProvider.get()
      dependencies.picasso = picassoProvider.get()
      dependencies.campaignRepository = createCampaignRepository()
      dependencies.sgWebService = sgWebServiceProvider.get()
      dependencies.sgFacade = sgFacadeProvider.get()
      val sgController = sgControllerProvider.get()
      dependencies.legalsRepository = legalsRepositoryProvider.get()
      // Builds a new message provider for each call from the application Context.
      dependencies.humanReadableMessageProvider =
          ContextHumanReadableMessageProvider(systemModule.provideContext())
      dependencies.contentRepository = contentRepositoryProvider.get()
      dependencies.registrationManager = registrationManagerProvider.get()
      dependencies.dorriLiaRepository = dorriLiaRepositoryProvider.get()
      LotteryStatusDisplayModelMapper(systemModule.provideContext())
      dependencies.world = worldProvider.get()
      dependencies.trackingController = trackingControllerProvider.get()
      // Each call gives Dependencies its own HomeRepository.
      dependencies.homeRepository = createHomeRepository()
      // Fetched through createCatalogRepository(), so it comes from the same SingletonDependencies
      // method as catalogRepositoryProvider.
      dependencies.catalogRepository = createCatalogRepository()
      // Builds a new use case around a new StockInfoRepository that wraps the cached stock info
      // web service, together with the ProfileManager and the World.
      dependencies.getStockInStoreInfoByEan = GetStockInStoreInfoByEan(profileManagerProvider.get(),
          StockInfoRepository(stockInfoWebServiceProvider.get()), worldProvider.get())
      // This is the component's cached CouponRepository, not one from SingletonDependencies.
      dependencies.couponRepository = couponRepositoryProvider.get()
      dependencies.storeWebService = storeWebServiceProvider.get()
      dependencies.storeManager = storeManagerProvider.get()
      dependencies.cartWebService = cartWebServiceProvider.get()
      dependencies.productWebService = productWebServiceProvider.get()
      dependencies.searchWebService = searchWebServiceProvider.get()
      dependencies.shoppingCategoryTreeRepository = shoppingCategoryTreeRepositoryProvider.get()
      dependencies.searchDataRepository = searchDataRepositoryProvider.get()
      dependencies.shoppingListRepository = shoppingListRepositoryProvider.get()
      dependencies.promotionRepository = singletonDependencies.promotionRepository()
      // A new facade on each call, but always around the one cached ContentRepository.
      dependencies.contentRepositoryFacade = ContentRepositoryFacade(contentRepositoryProvider.get())
      dependencies.onboardingController = onboardingControllerProvider.get()
      dependencies.remoteConfigVersion = 60L
      // This is the component's cached CartRepository. injectCheckoutFragment instead reads
      // singletonDependencies.cartRepository().
      dependencies.cartRepository = cartRepositoryProvider.get()
    }

    override fun injectSyncManager(manager: SyncManager) {
    }

    override fun injectErrorActivity(activity: ErrorActivity) {
      // Each ErrorActivity gets its own FeedbackController.
      ErrorActivity_MembersInjector.injectFeedbackController(activity, createFeedbackController())
    }

    override fun injectRalmetraApplication(application: RalmetraApplication) {
      val deviceManager = deviceManagerProvider.get()
      // Sets the application's PushManager, its cached World and the navigation controller through
      // its members injector.
      RalmetraApplication_MembersInjector.injectPushManager(application, pushManagerProvider.get())
      RalmetraApplication_MembersInjector.injectWorld(application, worldProvider.get())
      RalmetraApplication_MembersInjector.injectMainNavigationController(application,
          mainNavigationControllerProvider.get())
    }

    override fun injectAppRatingController(controller: AppRatingController) {
      // Sets the shared SharedPreferences and a TimeProvider from a direct module call on a
      // controller passed in. appRatingControllerProvider itself forwards to
      // SingletonDependencies.
      AppRatingController_MembersInjector.injectSharedPreferences(controller,
          sharedPreferencesProvider.get())
      AppRatingController_MembersInjector.injectTimeProvider(controller,
          PersistenceModule_TimeProviderFactory.provideTimeProvider(persistenceModule))
    }

    override fun injectAppRatingActivity(activity: AppRatingActivity) {
      // The rating controller comes from SingletonDependencies, and the FeedbackController is new
      // for each activity.
      AppRatingActivity_MembersInjector.injectRatingController(activity,
          appRatingControllerProvider.get())
      AppRatingActivity_MembersInjector.injectFeedbackController(activity,
          createFeedbackController())
    }

    override fun injectDorriLiaParticipationContentView(view: DorriLiaParticipationContentView) {
    }

    override fun injectProfileDeeplink(deeplink: ProfileDeeplink) {
    }

    override fun injectCouponDetailsDeeplink(deeplink: CouponDetailsDeeplink) {
      // Writes the wallet manager and the coupon manager, both from SingletonDependencies.
      deeplink.walletManager = walletManagerProvider.get()
      deeplink.couponManager = couponManagerProvider.get()
    }

    override fun injectBabyweltDeeplink(deeplink: BabyweltDeeplink) {
    }

    override fun injectCampaignDeeplink(deeplink: CampaignDeeplink) {
    }

    override fun injectActionDeeplink(deeplink: ActionDeeplink) {
    }

    override fun injectScanAndGoDeeplink(deeplink: ScanAndGoDeeplink) {
      // Writes the ProfileManager property from SingletonDependencies.
      deeplink.profileManager = profileManagerProvider.get()
    }

    override fun injectCheckoutFragment(fragment: CheckoutFragment) {
      // The cart counter wraps singletonDependencies.cartRepository(), not this component's
      // cartRepositoryProvider.
      fragment.syncCartCounter = SyncCartCounter(singletonDependencies.cartRepository())
      // Builds a new use case for each fragment from the phantom token repository, the account API
      // and the coroutine dispatcher from SingletonDependencies, and the cached World.
      fragment.getWebCheckoutToken = GetWebCheckoutToken(phantomTokenRepositoryProvider.get(),
          singletonDependencies.accountApi(), worldProvider.get(), singletonDependencies.coroutineDispatcher())
    }

    override fun injectCheckoutLoginFragment(fragment: CheckoutLoginFragment) {
      // Each fragment gets a new ReminderController over the shared preferences.
      fragment.reminderController = createReminderController()
    }

    override fun injectOnboardingActivity(activity: OnboardingActivity) {
    }

    override fun injectDorriLiaTiersFragment(fragment: DorriLiaTiersFragment) {
    }

    override fun injectUsageDataActivity(activity: UsageDataActivity) {
    }

    override fun injectDorriLiaHeaderView(view: DorriLiaHeaderView) {
    }

    override fun injectNewsletterActivity(activity: NewsletterActivity) {
    }

    override fun injectRalmetraFirebaseMessagingService(service: RalmetraFirebaseMessagingService) {
      // Sets the service's PushManager from SingletonDependencies.
      RalmetraFirebaseMessagingService_MembersInjector.injectPushManager(service,
          pushManagerProvider.get())
    }

    override fun injectSGHomeFragment(fragment: SGHomeFragment) {
      // Writes three properties: the SG controller and the navigation controller from
      // SingletonDependencies, and the cached World.
      fragment.sgController = sgControllerProvider.get()
      fragment.world = worldProvider.get()
      fragment.mainNavigationController = mainNavigationControllerProvider.get()
    }

    /**
     * Returns the cached World, the same instance that every world injection in this component
     * receives.
     */
    override fun getWorld(): World = worldProvider.get()
  }
}
