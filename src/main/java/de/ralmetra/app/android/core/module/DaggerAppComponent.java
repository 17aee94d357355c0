/*
 * Wires up the app's shared objects and hands them to the activities, fragments, presenters,
 * views, adapters and services that ask to be filled in. The constructor only links Dagger
 * providers: each one is made from a module factory and the providers it depends on. No provided
 * value exists until some provider's get runs for the first time. Almost every provider is wrapped
 * in DoubleCheck, so the first get creates one instance per component and every later inject
 * method receives that same instance. Each inject method copies those values into its target,
 * either straight into fields or through the matching members-injector helpers. A component can be
 * made only through the nested Builder, which requires an application module and creates every
 * other module itself.
 */
package de.ralmetra.app.android.core.module;

import de.ralmetra.app.android.ui.module.SharedPreferencesModule;
import de.ralmetra.app.android.ui.module.SharedPreferencesModule_ProvideSharedPreferencesFactory;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;

import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.account.AccountManager;
import de.ralmetra.app.android.account.AccountModule;
import de.ralmetra.app.android.account.AccountModule_ProvideAccountDataStorageFactory;
import de.ralmetra.app.android.account.AccountModule_ProvideAccountInfoFactory;
import de.ralmetra.app.android.account.AccountModule_ProvideAccountManagerFactory;
import de.ralmetra.app.android.account.AccountModule_ProvideLegalNoteDataStorageFactory;
import de.ralmetra.app.android.account.AccountModule_ProvideLegalNoteManagerFactory;
import de.ralmetra.app.android.account.AccountModule_ProvideNewsletterManagerFactory;
import de.ralmetra.app.android.account.AccountModule_ProvideProfileDataStorageFactory;
import de.ralmetra.app.android.account.AccountModule_ProvideProfileManagerFactory;
import de.ralmetra.app.android.account.AccountModule_ProvideProfileValidatorFactory;
import de.ralmetra.app.android.account.AccountModule_ProvideRegisterManagerFactory;
import de.ralmetra.app.android.account.AccountModule_ProvideStoreManagerFactory;
import de.ralmetra.app.android.account.AccountModule_ProvideWhatsNewControllerFactory;
import de.ralmetra.app.android.account.BirthdaySplashActivity;
import de.ralmetra.app.android.account.BirthdaySplashActivity_MembersInjector;
import de.ralmetra.app.android.account.NewsletterManager;
import de.ralmetra.app.android.account.PrivacyPolicyPresenter;
import de.ralmetra.app.android.account.ProfileDataStorage;
import de.ralmetra.app.android.account.ProfileManager;
import de.ralmetra.app.android.ui.account.ProfileValidator;
import de.ralmetra.app.android.account.RegistrationActivity;
import de.ralmetra.app.android.account.RegistrationInterestsView;
import de.ralmetra.app.android.account.RegistrationManager;
import de.ralmetra.app.android.ui.account.RegistrationNameView;
import de.ralmetra.app.android.account.RegistrationPasswordView;
import de.ralmetra.app.android.account.RegistrationViewPagerController;
import de.ralmetra.app.android.account.legalnotes.LegalNoteDataStorage;
import de.ralmetra.app.android.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.android.account.legalnotes.LegalNotesActivity;
import de.ralmetra.app.android.account.legalnotes.LegalNotesActivity_MembersInjector;
import de.ralmetra.app.android.account.legalnotes.LegalNotesPresenter;
import de.ralmetra.app.android.account.legalnotes.fallback.FallbackLoader;
import de.ralmetra.app.android.auth.AuthenticationManager;
import de.ralmetra.app.android.auth.AuthenticationManagerModule;
import de.ralmetra.app.android.auth.AuthenticationManagerModule_ProvideAuthenticationManagerFactory;
import de.ralmetra.app.android.babyworld.AbstractChildPresenter_MembersInjector;
import de.ralmetra.app.android.babyworld.BabyweltFragment;
import de.ralmetra.app.android.babyworld.BabyworldCategoryPresenter;
import de.ralmetra.app.android.babyworld.BabyworldCouponObserver;
import de.ralmetra.app.android.babyworld.BabyworldDisplayController;
import de.ralmetra.app.android.babyworld.BabyworldFeedbackViewHolder;
import de.ralmetra.app.android.babyworld.BabyworldPackageView;
import de.ralmetra.app.android.babyworld.BabyworldPackageView_MembersInjector;
import de.ralmetra.app.android.babyworld.BabyworldModule;
import de.ralmetra.app.android.babyworld.BabyworldModule_ChildRepositoryFactory;
import de.ralmetra.app.android.babyworld.BabyworldModule_ProvideBabyworldDisplayControllerFactory;
import de.ralmetra.app.android.babyworld.BabyworldPresenter;
import de.ralmetra.app.android.babyworld.children.AddChildPresenter;
import de.ralmetra.app.android.babyworld.children.AddChildPresenter_MembersInjector;
import de.ralmetra.app.android.babyworld.children.ChildRepository;
import de.ralmetra.app.android.babyworld.children.ChildrenPresenter;
import de.ralmetra.app.android.babyworld.children.EditChildPresenter;
import de.ralmetra.app.android.babyworld.registration.AddressPresenter;
import de.ralmetra.app.android.babyworld.registration.AddressPresenter_MembersInjector;
import de.ralmetra.app.android.babyworld.registration.ChildPresenter;
import de.ralmetra.app.android.banner.BannerModule;
import de.ralmetra.app.android.banner.BannerModule_BannerRepositoryFactory;
import de.ralmetra.app.android.banner.BannerRepository;
import de.ralmetra.app.android.banner.BannerView;
import de.ralmetra.app.android.banner.BannerViewController;
import de.ralmetra.app.android.banner.BannerViewController_MembersInjector;
import de.ralmetra.app.android.dorrilia.DorriLiaActivity;
import de.ralmetra.app.android.dorrilia.claim.DorriLiaClaimActivity;
import de.ralmetra.app.android.dorrilia.claim.DorriLiaClaimActivity_MembersInjector;
import de.ralmetra.app.android.dorrilia.claim.DorriLiaClaimPresenter;
import de.ralmetra.app.android.dorrilia.participation.DorriLiaParticipationContentView;
import de.ralmetra.app.android.dorrilia.participation.DorriLiaParticipationContentView_MembersInjector;
import de.ralmetra.app.android.dorrilia.participation.DorriLiaParticipationPresenter;
import de.ralmetra.app.android.dorrilia.popup.DorriLiaPopupActivity;
import de.ralmetra.app.android.dorrilia.result.DorriLiaClaimResultActivity;
import de.ralmetra.app.android.dorrilia.result.DorriLiaClaimResultActivity_MembersInjector;
import de.ralmetra.app.android.dorrilia.result.DorriLiaClaimResultPresenter;
import de.ralmetra.app.android.dorrilia.tiers.DorriLiaTiersActivity;
import de.ralmetra.app.android.bottomnavigation.BottomNavigationActivity;
import de.ralmetra.app.android.bottomnavigation.BottomNavigationActivity_MembersInjector;
import de.ralmetra.app.android.campaign.CampaignAdapter;
import de.ralmetra.app.android.campaign.CampaignAdapter_MembersInjector;
import de.ralmetra.app.android.campaign.CampaignDetailAdapter;
import de.ralmetra.app.android.campaign.CampaignDisplayController;
import de.ralmetra.app.android.campaign.CampaignFragment;
import de.ralmetra.app.android.campaign.CampaignListItemView;
import de.ralmetra.app.android.campaign.CampaignModule;
import de.ralmetra.app.android.campaign.CampaignModule_CampaignRepositoryFactory;
import de.ralmetra.app.android.campaign.CampaignModule_ProvideCampaignDisplayControllerFactory;
import de.ralmetra.app.android.campaign.CampaignRepository;
import de.ralmetra.app.android.campaign.OldCampaignDetailActivity;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.BaseActivity_MembersInjector;
import de.ralmetra.app.android.core.BatteryMonitor;
import de.ralmetra.app.android.core.BirthdayUploader;
import de.ralmetra.app.android.core.DeepLinkHandler;
import de.ralmetra.app.android.core.ErrorHandlingRequestInterceptor;
import de.ralmetra.app.android.core.KeyValueRepository;
import de.ralmetra.app.android.core.LoggingRepository;
import de.ralmetra.app.android.core.NetworkMonitor;
import de.ralmetra.app.android.core.PushManager;
import de.ralmetra.app.android.core.RalmetraApplication;
import de.ralmetra.app.android.core.RalmetraRequestInterceptor;
import de.ralmetra.app.android.core.SessionDelegate;
import de.ralmetra.app.android.core.SyncManager;
import de.ralmetra.app.android.core.SyncWorker;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.core.ViewModelFactory;
import de.ralmetra.app.android.core.firebase.FirebaseAnalyticsController;
import de.ralmetra.app.android.core.firebase.FirebaseAnalyticsController_MembersInjector;
import de.ralmetra.app.android.core.tracking.TrackingPopupController;
import de.ralmetra.app.android.coupon.BadgeController;
import de.ralmetra.app.android.coupon.BadgeController_MembersInjector;
import de.ralmetra.app.android.coupon.BaseCouponDetailActivity;
import de.ralmetra.app.android.coupon.BaseCouponsAdapter;
import de.ralmetra.app.android.coupon.CouponDetailActivity;
import de.ralmetra.app.android.coupon.CouponListItemView;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.coupon.CouponModule;
import de.ralmetra.app.android.coupon.CouponModule_ProvideAppIconBadgeUpdaterFactory;
import de.ralmetra.app.android.coupon.CouponModule_ProvideCouponDisplayControllerFactory;
import de.ralmetra.app.android.coupon.CouponModule_ProvideCouponManagerFactory;
import de.ralmetra.app.android.coupon.CouponModule_ProvideRedeemedCouponManagerFactory;
import de.ralmetra.app.android.coupon.CouponModule_ProvideScannerManagerFactory;
import de.ralmetra.app.android.coupon.CouponModule_ProvideWalletDataStorageFactory;
import de.ralmetra.app.android.coupon.CouponModule_ProvideWalletManagerFactory;
import de.ralmetra.app.android.coupon.CouponPresenter;
import de.ralmetra.app.android.coupon.CouponsAdapter;
import de.ralmetra.app.android.coupon.CouponsDisplayController;
import de.ralmetra.app.android.coupon.CouponsFragment;
import de.ralmetra.app.android.coupon.RedeemedCouponManager;
import de.ralmetra.app.android.coupon.ScannerManager;
import de.ralmetra.app.android.coupon.WalletDataStorage;
import de.ralmetra.app.android.coupon.WalletManager;
import de.ralmetra.app.android.coupon.settings.CouponSettingsModule;
import de.ralmetra.app.android.coupon.settings.CouponSettingsModule_CouponsSettingsPresenterFactory;
import de.ralmetra.app.android.coupon.settings.CouponsSettingsActivity;
import de.ralmetra.app.android.coupon.settings.CouponsSettingsActivity_MembersInjector;
import de.ralmetra.app.android.coupon.settings.CouponsSettingsPresenter;
import de.ralmetra.app.android.customer.CustomerServiceAdapter;
import de.ralmetra.app.android.dao.model.DaoSession;
import de.ralmetra.app.android.dev.NoOpDevSettingsBinder_Factory;
import de.ralmetra.app.android.dev.NoOpNotificationsLogger_Factory;
import de.ralmetra.app.android.device.DeviceManager;
import de.ralmetra.app.android.helpoverlay.HelpOverlayActivity;
import de.ralmetra.app.android.helpoverlay.HelpOverlayActivity_MembersInjector;
import de.ralmetra.app.android.helpoverlay.HelpOverlayController;
import de.ralmetra.app.android.lottery.LotteryManager;
import de.ralmetra.app.android.lottery.LotteryModule;
import de.ralmetra.app.android.lottery.LotteryModule_ProvideLotteryManagerFactory;
import de.ralmetra.app.android.lottery.claim.LotteryClaimActivity;
import de.ralmetra.app.android.lottery.claim.LotteryClaimActivity_MembersInjector;
import de.ralmetra.app.android.lottery.claim.LotteryClaimPresenter;
import de.ralmetra.app.android.lottery.participation.LotteryParticipationContentView;
import de.ralmetra.app.android.lottery.participation.LotteryParticipationContentView_MembersInjector;
import de.ralmetra.app.android.lottery.participation.LotteryParticipationPresenter;
import de.ralmetra.app.android.lottery.result.LotteryClaimResultActivity;
import de.ralmetra.app.android.lottery.result.LotteryClaimResultActivity_MembersInjector;
import de.ralmetra.app.android.lottery.result.LotteryClaimResultPresenter;
import de.ralmetra.app.android.lottery.status.LotteryStatusActivity;
import de.ralmetra.app.android.lottery.status.LotteryStatusContentView;
import de.ralmetra.app.android.lottery.status.LotteryStatusContentView_MembersInjector;
import de.ralmetra.app.android.lottery.status.LotteryStatusDisplayModelMapper_Factory;
import de.ralmetra.app.android.lottery.status.LotteryStatusHeaderItemViewHolder;
import de.ralmetra.app.android.lottery.status.LotteryStatusItemProductTierViewHolder;
import de.ralmetra.app.android.lottery.status.LotteryStatusItemTierViewHolder;
import de.ralmetra.app.android.lottery.status.LotteryStatusPresenter;
import de.ralmetra.app.android.lottery.status.LotteryStatusPuzzleViewHolder;
import de.ralmetra.app.android.lottery.status.items.LotteryStatusItemDisplayModelMapper_Factory;
import de.ralmetra.app.android.main.AppLockedActivity;
import de.ralmetra.app.android.main.CustomerCardOnboardingController;
import de.ralmetra.app.android.main.ErrorActivity;
import de.ralmetra.app.android.main.ErrorActivity_MembersInjector;
import de.ralmetra.app.android.main.MainActivity;
import de.ralmetra.app.android.model.AdMeController;
import de.ralmetra.app.android.model.AdMeController_Factory;
import de.ralmetra.app.android.model.LegalsRepository;
import de.ralmetra.app.android.model.LegalsRepository_Factory;
import de.ralmetra.app.android.model.PrivacyController;
import de.ralmetra.app.android.model.PrivacyController_Factory;
import de.ralmetra.app.android.more.MoreFragment;
import de.ralmetra.app.android.more.MorePresenter;
import de.ralmetra.app.android.newsletter.NewsletterActivity;
import de.ralmetra.app.android.newsletter.NewsletterActivity_MembersInjector;
import de.ralmetra.app.android.profile.ProfileActivity;
import de.ralmetra.app.android.profile.ProfileBabyworldStatusBaseView;
import de.ralmetra.app.android.profile.ProfileBabyworldStatusBaseView_MembersInjector;
import de.ralmetra.app.android.profile.ProfileBabyworldStatusPresenter;
import de.ralmetra.app.android.profile.ProfileEditActivity;
import de.ralmetra.app.android.profile.RegisteredProfileView;
import de.ralmetra.app.android.profile.address.EditAddressActivity;
import de.ralmetra.app.android.profile.store.PlacesActivity;
import de.ralmetra.app.android.profile.store.PlacesActivity_MembersInjector;
import de.ralmetra.app.android.profile.store.StoreDetailsActivity;
import de.ralmetra.app.android.profile.store.StoreManager;
import de.ralmetra.app.android.profile.store.StoreSearchActivity;
import de.ralmetra.app.android.profile.store.StoresActivity;
import de.ralmetra.app.android.ui.promotion.AbstractProductViewHolder;
import de.ralmetra.app.android.promotion.AbstractProductViewHolder_MembersInjector;
import de.ralmetra.app.android.promotion.BlaetterkatalogActivity;
import de.ralmetra.app.android.ui.promotion.BlaetterkatalogCardView;
import de.ralmetra.app.android.promotion.ImageGalleryAdapter;
import de.ralmetra.app.android.promotion.ProductListFragment;
import de.ralmetra.app.android.promotion.ProductListPresenter;
import de.ralmetra.app.android.promotion.PromotionDataStorage;
import de.ralmetra.app.android.promotion.PromotionDetailFragment;
import de.ralmetra.app.android.promotion.PromotionDetailPresenter;
import de.ralmetra.app.android.promotion.PromotionFragment;
import de.ralmetra.app.android.promotion.PromotionManager;
import de.ralmetra.app.android.promotion.PromotionManagerModule;
import de.ralmetra.app.android.promotion.PromotionManagerModule_ProvidePromotionDataStorageFactory;
import de.ralmetra.app.android.promotion.PromotionManagerModule_ProvidePromotionManagerFactory;
import de.ralmetra.app.android.promotion.PromotionManagerModule_ProvidePromotionShoppingDelegateFactory;
import de.ralmetra.app.android.promotion.PromotionManagerModule_SearchDataDaoFactory;
import de.ralmetra.app.android.promotion.PromotionOverviewAdapter;
import de.ralmetra.app.android.promotion.PromotionPresenter;
import de.ralmetra.app.android.promotion.PromotionShoppingDelegate;
import de.ralmetra.app.android.promotion.SearchDataRepository;
import de.ralmetra.app.android.promotion.appclusive.AppclusiveView;
import de.ralmetra.app.android.promotion.appclusive.AppclusiveView_MembersInjector;
import de.ralmetra.app.android.purchase.PurchaseActivity;
import de.ralmetra.app.android.purchase.PurchaseActivity_MembersInjector;
import de.ralmetra.app.android.purchase.RedeemedCouponAdapter;
import de.ralmetra.app.android.push.RalmetraFirebaseMessagingService;
import de.ralmetra.app.android.push.RalmetraFirebaseMessagingService_MembersInjector;
import de.ralmetra.app.android.rating.AppRatingActivity;
import de.ralmetra.app.android.rating.AppRatingActivity_MembersInjector;
import de.ralmetra.app.android.rating.AppRatingController;
import de.ralmetra.app.android.scanandgo.SGController;
import de.ralmetra.app.android.scanandgo.SGController_Factory;
import de.ralmetra.app.android.scanandgo.SGFacade;
import de.ralmetra.app.android.scanandgo.SGHomeFragment;
import de.ralmetra.app.android.scanner.ScannerActivity;
import de.ralmetra.app.android.scanner.ScannerActivity_MembersInjector;
import de.ralmetra.app.android.settings.FeedbackController;
import de.ralmetra.app.android.settings.SettingsActivity;
import de.ralmetra.app.android.settings.SettingsActivity_MembersInjector;
import de.ralmetra.app.android.settings.UsageDataActivity;
import de.ralmetra.app.android.shopping.SearchResultsView;
import de.ralmetra.app.android.shopping.SearchResultsView_MembersInjector;
import de.ralmetra.app.android.shopping.ShoppingAdapter;
import de.ralmetra.app.android.shopping.ShoppingFragment;
import de.ralmetra.app.android.shopping.ShoppingHistoryActivity;
import de.ralmetra.app.android.shopping.ShoppingHistoryPresenter;
import de.ralmetra.app.android.shopping.ShoppingManager;
import de.ralmetra.app.android.shopping.ShoppingModule;
import de.ralmetra.app.android.shopping.ShoppingModule_ProvideShoppingListDataStorageFactory;
import de.ralmetra.app.android.shopping.ShoppingModule_ProvideShoppingListManagerFactory;
import de.ralmetra.app.android.shopping.ShoppingModule_SgFacadeFactory;
import de.ralmetra.app.android.shopping.ShoppingPresenter;
import de.ralmetra.app.android.splash.OnboardingActivity;
import de.ralmetra.app.android.splash.OnboardingActivity_MembersInjector;
import de.ralmetra.app.android.splash.OnboardingController;
import de.ralmetra.app.android.splash.OnboardingPageView;
import de.ralmetra.app.android.splash.SplashScreen;
import de.ralmetra.app.android.splash.WhatsNewActivity;
import de.ralmetra.app.android.splash.WhatsNewController;
import de.ralmetra.app.android.tab.TabActivity;
import de.ralmetra.app.android.tab.TabActivity_MembersInjector;
import de.ralmetra.app.android.tracking.BaseTracking;
import de.ralmetra.app.android.tracking.BaseTracking_MembersInjector;
import de.ralmetra.app.android.tracking.CouponTracking;
import de.ralmetra.app.android.tracking.CouponTracking_MembersInjector;
import de.ralmetra.app.android.tracking.TrackingLayer;
import de.ralmetra.app.android.tracking.TrackingModule;
import de.ralmetra.app.android.tracking.TrackingModule_ProvideNetworkMonitorFactory;
import de.ralmetra.app.android.util.AdjustHelper;
import de.ralmetra.app.android.util.AppUtils;
import de.ralmetra.app.android.ui.dorrilia.DorriLiaAnimationHelper;
import de.ralmetra.app.android.view.AppIconBadgeUpdater;
import de.ralmetra.app.android.wallet.ActivatedBaseCouponsFragment;
import de.ralmetra.app.android.wallet.ActivatedBaseCouponsFragment_MembersInjector;
import de.ralmetra.app.android.wallet.ActivatedCouponsFragment;
import de.ralmetra.app.android.wallet.PackageAdapter;
import de.ralmetra.app.android.wallet.QrCodeBitmapHelper;
import de.ralmetra.app.android.wallet.QrCodeManager;
import de.ralmetra.app.android.wallet.QrCodeManagerModule;
import de.ralmetra.app.android.wallet.QrCodeManagerModule_ProvideQrCodeBitmapHelperFactory;
import de.ralmetra.app.android.wallet.QrCodeManagerModule_ProvideQrCodeManagerFactory;
import de.ralmetra.app.android.wallet.WalletActivity;
import de.ralmetra.app.android.wear.WearableSync;
import de.ralmetra.app.android.webservices.AccountWebService;
import de.ralmetra.app.android.webservices.DorriLiaWebService;
import de.ralmetra.app.android.webservices.CampaignWebService;
import de.ralmetra.app.android.webservices.CouponWebService;
import de.ralmetra.app.android.webservices.DeviceWebService;
import de.ralmetra.app.android.webservices.LegalWebService;
import de.ralmetra.app.android.webservices.LoggingWebService;
import de.ralmetra.app.android.webservices.LotteryWebService;
import de.ralmetra.app.android.webservices.NewsletterWebService;
import de.ralmetra.app.android.webservices.PromotionWebService;
import de.ralmetra.app.android.webservices.SGWebService;
import de.ralmetra.app.android.webservices.ShoppingListWebService;
import de.ralmetra.app.android.webservices.StoreWebService;
import de.ralmetra.app.android.webservices.TokenWebService;

import io.objectbox.BoxStore;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements AppComponent with one provider field per shared dependency. In the shown code no
 * field is reassigned after the constructor returns. DoubleCheck locks around its one-time
 * creation, so two threads that ask for the same scoped value at once still end up with a single
 * instance.
 */
@DaggerGenerated
public final class DaggerAppComponent implements AppComponent {
  private final DaggerAppComponent appComponent = this;

  /**
   * The only module kept after construction. The registration activity injection checks it for
   * null before building a view pager controller. Every other module parameter is read only inside
   * the constructor and is not kept.
   */
  private final AccountModule accountModule;

  /**
   * Application context from the application module. It is assigned first because the shared
   * preferences, database, HTTP, Picasso and many controller factories take this provider as an
   * argument.
   */
  private Provider<Context> contextProvider;

  /**
   * One SharedPreferences value for the whole component, built by the shared-preferences module
   * from the context. Many factories take it, and so do the messaging service, analytics
   * controller, adapters and several activities.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Despite its name, this field is a Provider whose value is the app's TimeProvider object. Code
   * in this class calls timeProvider.get() to obtain that object and never reads time from it.
   */
  private Provider<TimeProvider> timeProvider;

  /**
   * Built from the shared preferences and the TimeProvider. It must be assigned before the
   * key-value repository, interceptor, coupon, shopping and account factories that take it.
   */
  private Provider<AccountInfo> accountInfoProvider;

  /**
   * Database session from the persistence module. The profile, wallet, legal-note, promotion,
   * shopping-list, account and child storages all take this same provider, as do the banner
   * repository, redeemed coupon manager and authentication manager.
   */
  private Provider<DaoSession> daoSessionProvider;

  /**
   * One Gson value shared by both Retrofit providers, the key-value and logging repositories, the
   * promotion manager, the product list fragment and the catalogue activity.
   */
  private Provider<Gson> gsonProvider;

  private Provider<KeyValueRepository> keyValueRepositoryProvider;

  private Provider<AppUtils> appUtilsProvider;

  /**
   * A single cached interceptor shared by both OkHttp clients, the authentication manager and the
   * device manager. Once it is created, all four see the same object.
   */
  private Provider<RalmetraRequestInterceptor> ralmetraRequestInterceptorProvider;

  /**
   * Holds a DelegateFactory, not a DoubleCheck. The HTTP clients need this field before the
   * logging repository exists, yet the real interceptor itself needs that repository. The cached
   * factory for the real interceptor is plugged in later in the constructor.
   */
  private Provider<ErrorHandlingRequestInterceptor> errorHandlingRequestInterceptorProvider;

  /**
   * HTTP client behind the primary Retrofit. The offline-cache client is a separate provider of
   * the same type, so the two are told apart only by field.
   */
  private Provider<OkHttpClient> appApiOkHttpClientProvider;

  /**
   * Endpoint string obtained through the webservice module from the context. Both Retrofit
   * providers take this one provider, so they share a single cached value.
   */
  private Provider<String> endpointProvider;

  private Provider<Retrofit> retrofitPrimaryProvider;

  /**
   * Made from the primary Retrofit and used by the logging repository. It is one link in the loop
   * that leads back to the error-handling interceptor.
   */
  private Provider<LoggingWebService> loggingWebServiceProvider;

  private Provider<LoggingRepository> loggingRepositoryProvider;

  private Provider<TokenWebService> tokenWebServiceProvider;

  /**
   * Takes the database session, both interceptors, the token web service and the TimeProvider. The
   * account manager, sync manager, registration manager and view model factory all receive this
   * one instance.
   */
  private Provider<AuthenticationManager> authenticationManagerProvider;

  /**
   * The application object itself, not the plain context. The tracking layer, battery monitor and
   * network monitor are built from it.
   */
  private Provider<RalmetraApplication> baseApplicationProvider;

  private Provider<TrackingLayer> trackingLayerProvider;

  private Provider<BatteryMonitor> batteryMonitorProvider;

  private Provider<NetworkMonitor> networkMonitorProvider;

  private Provider<AccountWebService> accountWebServiceProvider;

  private Provider<ProfileDataStorage> profileDataStorageProvider;

  private Provider<AdMeController> adMeControllerProvider;

  /**
   * Profile manager shared by the coupon and sync managers, the view model factory and most
   * presenters. It must therefore be assigned before the coupon manager in the constructor.
   */
  private Provider<ProfileManager> profileManagerProvider;

  private Provider<CouponWebService> couponWebServiceProvider;

  /**
   * Not cached by this component. Each get goes straight to the coupon module factory, unlike the
   * DoubleCheck-wrapped fields around it.
   */
  private Provider<AppIconBadgeUpdater> appIconBadgeUpdaterProvider;

  private Provider<ShoppingListWebService> shoppingListWebServiceProvider;

  private Provider<PromotionWebService> promotionWebServiceProvider;

  /**
   * A second persistence store, separate from the DAO session. The search data repository, legals
   * repository and campaign repository take it, and the application object receives it directly.
   */
  private Provider<BoxStore> boxStoreProvider;

  private Provider<SearchDataRepository> searchDataRepositoryProvider;

  private Provider<SessionDelegate> sessionDelegateProvider;

  /**
   * Coupon manager built from eleven providers. Every injection that runs the base-activity block
   * reads it, so the first such screen normally triggers its creation.
   */
  private Provider<CouponManager> couponManagerProvider;

  private Provider<AppRatingController> appRatingControllerProvider;

  private Provider<WalletDataStorage> walletDataStorageProvider;

  private Provider<WalletManager> walletManagerProvider;

  private Provider<LegalNoteDataStorage> legalNoteDataStorageProvider;

  private Provider<LegalNoteManager> legalNoteManagerProvider;

  private Provider<RedeemedCouponManager> redeemedCouponManagerProvider;

  private Provider<PromotionDataStorage> promotionDataStorageProvider;

  private Provider<PromotionManager> promotionManagerProvider;

  private Provider<CampaignWebService> campaignWebServiceProvider;

  private Provider<BannerRepository> bannerRepositoryProvider;

  private Provider<LotteryWebService> lotteryWebServiceProvider;

  /**
   * Second HTTP client, cached apart from the primary one even though its factory receives the
   * same context and interceptor providers.
   */
  private Provider<OkHttpClient> offlineCacheOkHttpClientProvider;

  private Provider<Retrofit> offlineCacheRetrofitProvider;

  private Provider<DorriLiaWebService> dorriLiaWebServiceProvider;

  private Provider<LotteryManager> lotteryManagerProvider;

  private Provider<LegalWebService> legalWebServiceProvider;

  private Provider<LegalsRepository> legalsRepositoryProvider;

  private Provider<CampaignRepository> campaignRepositoryProvider;

  /**
   * Sync manager built from sixteen providers. Activities, the coupons and campaign fragments and
   * the sync worker all share the one cached instance.
   */
  private Provider<SyncManager> syncManagerProvider;

  private Provider<DeepLinkHandler> deepLinkHandlerProvider;

  /**
   * Raw Provider type, so a get on it here would yield Object. In the shown code it is only passed
   * on to the shopping list manager's factory.
   */
  private Provider shoppingListDataStorageProvider;

  /**
   * Field named for the shopping list manager but typed ShoppingManager. This is the value the
   * base-activity block passes as the shopping manager.
   */
  private Provider<ShoppingManager> shoppingListManagerProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<CouponsDisplayController> couponsDisplayControllerProvider;

  /**
   * Built from the application module alone. In this component, injectViewModelFactory is what
   * fills the value's many fields.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * A scoped presenter: every CouponsSettingsActivity injected by this component gets the same
   * presenter object, not a new one per screen.
   */
  private Provider<CouponsSettingsPresenter> couponsSettingsPresenterProvider;

  private Provider<DeviceWebService> deviceWebServiceProvider;

  private Provider<DeviceManager> deviceManagerProvider;

  private Provider<QrCodeBitmapHelper> qrCodeBitmapHelperProvider;

  private Provider<QrCodeManager> qrCodeManagerProvider;

  /**
   * Raw Provider type; in the shown code it is only handed to the account manager's factory.
   */
  private Provider accountDataStorageProvider;

  private Provider<PushManager> pushManagerProvider;

  private Provider<AccountManager> accountManagerProvider;

  private Provider<PrivacyController> privacyControllerProvider;

  private Provider<HelpOverlayController> helpOverlayControllerProvider;

  private Provider<PromotionShoppingDelegate> promotionShoppingDelegateProvider;

  /**
   * Assigned through a raw cast of the DoubleCheck result. Its value is built from the QR code
   * manager and the coupons display controller.
   */
  private Provider<SGFacade> sgFacadeProvider;

  private Provider<SGController> sgControllerProvider;

  private Provider<ChildRepository> childRepositoryProvider;

  private Provider<NewsletterManager> newsletterManagerProvider;

  private Provider<FallbackLoader> fallbackLoaderProvider;

  /**
   * Field named registerManagerProvider but typed RegistrationManager. injectRegistrationManager
   * fills the members of a RegistrationManager with six shared objects.
   */
  private Provider<RegistrationManager> registerManagerProvider;

  private Provider<ProfileValidator> profileValidatorProvider;

  private Provider<AdjustHelper> adjustHelperProvider;

  private Provider<WearableSync> wearableSyncProvider;

  private Provider<ScannerManager> scannerManagerProvider;

  private Provider<NewsletterWebService> newsletterWebServiceProvider;

  private Provider<FeedbackController> feedbackControllerProvider;

  private Provider<OnboardingController> onboardingControllerProvider;

  private Provider<WhatsNewController> whatsNewControllerProvider;

  private Provider<StoreWebService> storeWebServiceProvider;

  private Provider<StoreManager> storeManagerProvider;

  private Provider<BabyworldDisplayController> babyworldDisplayControllerProvider;

  private Provider<CampaignDisplayController> campaignDisplayControllerProvider;

  private Provider<BabyworldCouponObserver> babyworldCouponObserverProvider;

  private Provider<SGWebService> sgWebServiceProvider;

  private Provider<DorriLiaAnimationHelper> dorriLiaAnimationHelperProvider;

  /**
   * Private, so the Builder's build is the only shown way to create a component. Each statement
   * below assigns one field from providers assigned above it. Java passes a field's current value,
   * so a factory built before its dependency field is assigned would hold null and fail on its
   * first get.
   */
  private DaggerAppComponent(ApplicationModule applicationModuleParam,
      BatteryMonitorModule batteryMonitorModuleParam, PersistenceModule persistenceModuleParam,
      NetworkMonitorModule networkMonitorModuleParam,
      SharedPreferencesModule sharedPreferencesModuleParam, SyncManagerModule syncManagerModuleParam,
      WebserviceModule webserviceModuleParam, AccountModule accountModuleParam,
      AuthenticationManagerModule authenticationManagerModuleParam, CouponModule couponModuleParam,
      CampaignModule campaignModuleParam, LotteryModule lotteryModuleParam,
      PromotionManagerModule promotionManagerModuleParam,
      QrCodeManagerModule qrCodeManagerModuleParam, BabyworldModule babyworldModuleParam,
      ShoppingModule shoppingModuleParam, BannerModule bannerModuleParam,
      CouponSettingsModule couponSettingsModuleParam) {
    this.accountModule = accountModuleParam;
    // First because the preferences, database, HTTP client, Picasso and many controller factories
    // below all take this provider.
    this.contextProvider = DoubleCheck.provider(new ApplicationModule_ProvideContextFactory(applicationModuleParam));
    // Needs the context provider already assigned. DoubleCheck.provider does not call the factory,
    // so the preferences themselves are produced only on the first get.
    this.sharedPreferencesProvider = DoubleCheck.provider(new SharedPreferencesModule_ProvideSharedPreferencesFactory(sharedPreferencesModuleParam, contextProvider));
    // Depends on nothing but the application module. It is placed here so the account info on the
    // next statement can take it.
    this.timeProvider = DoubleCheck.provider(new ApplicationModule_ProvideTimeProviderFactory(applicationModuleParam));
    // Takes the two providers just above. It must precede the key-value repository, which takes it
    // together with preferences and Gson.
    this.accountInfoProvider = DoubleCheck.provider(new AccountModule_ProvideAccountInfoFactory(accountModuleParam, sharedPreferencesProvider, timeProvider));
    this.daoSessionProvider = DoubleCheck.provider(new PersistenceModule_ProvideDaoSessionFactory(persistenceModuleParam, contextProvider));
    this.gsonProvider = DoubleCheck.provider(new WebserviceModule_ProvideGsonFactory(webserviceModuleParam));
    // Needs preferences, account info and Gson, so it cannot move above any of them. The logging
    // repository, coupon manager and many screens take it.
    this.keyValueRepositoryProvider = DoubleCheck.provider(new ApplicationModule_ProvideKeyValueRepositoryFactory(applicationModuleParam, sharedPreferencesProvider, accountInfoProvider, gsonProvider));
    this.appUtilsProvider = DoubleCheck.provider(new ApplicationModule_AppUtilsFactory(applicationModuleParam, contextProvider));
    // Built from context, preferences and AppUtils, so it follows all three. Both HTTP clients,
    // the authentication manager and the device manager take this one provider.
    this.ralmetraRequestInterceptorProvider = DoubleCheck.provider(new WebserviceModule_ProvideRalmetraRequestInterceptorFactory(webserviceModuleParam, contextProvider, sharedPreferencesProvider, appUtilsProvider));
    // A placeholder. Calling get on a DelegateFactory throws IllegalStateException until
    // setDelegate has run, and setDelegate may be called only once. The loop it breaks runs from
    // the interceptor to the logging repository, the logging web service, the primary Retrofit,
    // the primary OkHttp client, and back to the interceptor.
    this.errorHandlingRequestInterceptorProvider = new DelegateFactory<ErrorHandlingRequestInterceptor>();
    // The client for the primary Retrofit. It is built from the same ralmetra interceptor provider
    // and the same error handling placeholder as the offline-cache client.
    this.appApiOkHttpClientProvider = DoubleCheck.provider(new WebserviceModule_AppApiOkHttpClientFactory(webserviceModuleParam, contextProvider, ralmetraRequestInterceptorProvider, errorHandlingRequestInterceptorProvider));
    // The endpoint is derived from the context through the webservice module. Both the primary and
    // the offline-cache Retrofit take this provider.
    this.endpointProvider = DoubleCheck.provider(new WebserviceModule_ProvideEndpointFactory(webserviceModuleParam, contextProvider));
    // Every web service in this class except the DorriLia one is created from this Retrofit.
    this.retrofitPrimaryProvider = DoubleCheck.provider(new WebserviceModule_RetrofitPrimaryFactory(webserviceModuleParam, appApiOkHttpClientProvider, endpointProvider, gsonProvider));
    this.loggingWebServiceProvider = DoubleCheck.provider(new WebserviceModule_LoggingWebServiceFactory(webserviceModuleParam, retrofitPrimaryProvider));
    // The last link of the loop. All five providers it takes are assigned by now, so the real
    // interceptor can be built from it next.
    this.loggingRepositoryProvider = DoubleCheck.provider(new WebserviceModule_LoggingRepositoryFactory(webserviceModuleParam, gsonProvider, keyValueRepositoryProvider, timeProvider, loggingWebServiceProvider, appUtilsProvider));
    // Closes the loop by making the cached interceptor factory the placeholder's delegate. Every
    // holder of the placeholder then reaches the real interceptor, including the primary client
    // built above and the offline client, authentication manager and account manager built later.
    // The call runs inside the constructor, so no inject method can reach the placeholder before
    // it.
    DelegateFactory.setDelegate(errorHandlingRequestInterceptorProvider, DoubleCheck.provider(new WebserviceModule_ProvideErrorHandlingRequestInterceptorFactory(webserviceModuleParam, contextProvider, sharedPreferencesProvider, accountInfoProvider, loggingRepositoryProvider)));
    this.tokenWebServiceProvider = DoubleCheck.provider(new WebserviceModule_ProvideTokenWebServiceFactory(webserviceModuleParam, retrofitPrimaryProvider));
    // Receives the same placeholder as the HTTP clients, so the authentication manager and the
    // network stack share one error-handling interceptor.
    this.authenticationManagerProvider = DoubleCheck.provider(new AuthenticationManagerModule_ProvideAuthenticationManagerFactory(authenticationManagerModuleParam, contextProvider, daoSessionProvider, errorHandlingRequestInterceptorProvider, ralmetraRequestInterceptorProvider, tokenWebServiceProvider, timeProvider));
    this.baseApplicationProvider = DoubleCheck.provider(new ApplicationModule_ProvideBaseApplicationFactory(applicationModuleParam));
    // The tracking module is created inline here rather than taken from the builder, so callers
    // have no way to supply their own.
    this.trackingLayerProvider = DoubleCheck.provider(new TrackingModule_ProvideNetworkMonitorFactory(new TrackingModule(), baseApplicationProvider));
    // The battery and network monitors come from the application object, like the tracking layer.
    // The sync manager takes both, and many screens receive the network monitor.
    this.batteryMonitorProvider = DoubleCheck.provider(new BatteryMonitorModule_ProvideBatteryMonitorFactory(batteryMonitorModuleParam, baseApplicationProvider));
    this.networkMonitorProvider = DoubleCheck.provider(new NetworkMonitorModule_ProvideNetworkMonitorFactory(networkMonitorModuleParam, baseApplicationProvider));
    this.accountWebServiceProvider = DoubleCheck.provider(new WebserviceModule_ProvideAccountWebServiceFactory(webserviceModuleParam, retrofitPrimaryProvider));
    this.profileDataStorageProvider = DoubleCheck.provider(new AccountModule_ProvideProfileDataStorageFactory(accountModuleParam, daoSessionProvider));
    // Made through its own class factory, not a module. It takes account info, the account web
    // service, the key-value repository and preferences. The profile manager and the privacy
    // controller both take it, so it must precede them.
    this.adMeControllerProvider = DoubleCheck.provider(new AdMeController_Factory(accountInfoProvider, accountWebServiceProvider, keyValueRepositoryProvider, sharedPreferencesProvider));
    // Eight providers feed it, including the logging repository and the AdMe controller. The
    // coupon manager, sync manager and many screens take it, so it sits before them.
    this.profileManagerProvider = DoubleCheck.provider(new AccountModule_ProvideProfileManagerFactory(accountModuleParam, accountInfoProvider, accountWebServiceProvider, timeProvider, profileDataStorageProvider, keyValueRepositoryProvider, loggingRepositoryProvider, adMeControllerProvider));
    this.couponWebServiceProvider = DoubleCheck.provider(new WebserviceModule_ProvideCouponWebServiceFactory(webserviceModuleParam, retrofitPrimaryProvider));
    // Apart from the placeholder, whose delegate is cached, this is the only provider not wrapped
    // in DoubleCheck. The coupon manager's factory receives this uncached provider.
    this.appIconBadgeUpdaterProvider = new CouponModule_ProvideAppIconBadgeUpdaterFactory(couponModuleParam, contextProvider);
    this.shoppingListWebServiceProvider = DoubleCheck.provider(new WebserviceModule_ProvideShoppingListWebServiceFactory(webserviceModuleParam, retrofitPrimaryProvider));
    this.promotionWebServiceProvider = DoubleCheck.provider(new WebserviceModule_ProvidePromotionWebServiceFactory(webserviceModuleParam, retrofitPrimaryProvider));
    this.boxStoreProvider = DoubleCheck.provider(new PersistenceModule_ProvideBoxStoreFactory(persistenceModuleParam, contextProvider));
    // The search data repository uses the promotion web service, the object store, preferences,
    // the key-value repository and the TimeProvider. The coupon manager, shopping list manager and
    // sync manager take it, so it comes first.
    this.searchDataRepositoryProvider = DoubleCheck.provider(new PromotionManagerModule_SearchDataDaoFactory(promotionManagerModuleParam, promotionWebServiceProvider, boxStoreProvider, sharedPreferencesProvider, keyValueRepositoryProvider, timeProvider));
    this.sessionDelegateProvider = DoubleCheck.provider(new ApplicationModule_ProvideSessionDelegateFactory(applicationModuleParam, keyValueRepositoryProvider, accountInfoProvider, timeProvider));
    // Its eleven inputs are all assigned above, among them the uncached badge updater, the session
    // delegate and the search data repository. The wallet manager, lottery manager, QR code
    // helper, scanner manager and sync manager take it next.
    this.couponManagerProvider = DoubleCheck.provider(new CouponModule_ProvideCouponManagerFactory(couponModuleParam, daoSessionProvider, timeProvider, profileManagerProvider, accountInfoProvider, couponWebServiceProvider, appIconBadgeUpdaterProvider, shoppingListWebServiceProvider, keyValueRepositoryProvider, searchDataRepositoryProvider, sharedPreferencesProvider, sessionDelegateProvider));
    this.appRatingControllerProvider = DoubleCheck.provider(new ApplicationModule_ProvideAppRatingControllerFactory(applicationModuleParam));
    this.walletDataStorageProvider = DoubleCheck.provider(new CouponModule_ProvideWalletDataStorageFactory(couponModuleParam, daoSessionProvider));
    // The wallet manager needs the coupon manager and the app rating controller. The lottery, sync
    // and SG paths take it later.
    this.walletManagerProvider = DoubleCheck.provider(new CouponModule_ProvideWalletManagerFactory(couponModuleParam, couponManagerProvider, couponWebServiceProvider, accountInfoProvider, appRatingControllerProvider, walletDataStorageProvider, keyValueRepositoryProvider, timeProvider));
    this.legalNoteDataStorageProvider = DoubleCheck.provider(new AccountModule_ProvideLegalNoteDataStorageFactory(accountModuleParam, daoSessionProvider));
    // The legal note manager is built from the account web service, its own storage, the key-value
    // repository and the TimeProvider. It must precede the lottery manager, the sync manager and
    // the account manager.
    this.legalNoteManagerProvider = DoubleCheck.provider(new AccountModule_ProvideLegalNoteManagerFactory(accountModuleParam, accountWebServiceProvider, legalNoteDataStorageProvider, keyValueRepositoryProvider, timeProvider));
    this.redeemedCouponManagerProvider = DoubleCheck.provider(new CouponModule_ProvideRedeemedCouponManagerFactory(couponModuleParam, daoSessionProvider, accountWebServiceProvider, accountInfoProvider, keyValueRepositoryProvider, timeProvider));
    this.promotionDataStorageProvider = DoubleCheck.provider(new PromotionManagerModule_ProvidePromotionDataStorageFactory(promotionManagerModuleParam, daoSessionProvider, timeProvider));
    // Eight providers feed the promotion manager, including the network monitor and the session
    // delegate. It must exist before the sync manager factory that takes it.
    this.promotionManagerProvider = DoubleCheck.provider(new PromotionManagerModule_ProvidePromotionManagerFactory(promotionManagerModuleParam, timeProvider, promotionDataStorageProvider, keyValueRepositoryProvider, promotionWebServiceProvider, sharedPreferencesProvider, networkMonitorProvider, gsonProvider, sessionDelegateProvider));
    this.campaignWebServiceProvider = DoubleCheck.provider(new WebserviceModule_CampaignWebServiceFactory(webserviceModuleParam, retrofitPrimaryProvider));
    // The banner repository reads campaigns from the primary Retrofit's campaign web service and
    // stores them through the DAO session.
    this.bannerRepositoryProvider = DoubleCheck.provider(new BannerModule_BannerRepositoryFactory(bannerModuleParam, daoSessionProvider, campaignWebServiceProvider, accountInfoProvider, timeProvider));
    this.lotteryWebServiceProvider = DoubleCheck.provider(new WebserviceModule_ProvideLotteryWebServiceFactory(webserviceModuleParam, retrofitPrimaryProvider));
    this.offlineCacheOkHttpClientProvider = DoubleCheck.provider(new WebserviceModule_AppApiOkHttpClientWithOfflineCacheFactory(webserviceModuleParam, contextProvider, ralmetraRequestInterceptorProvider, errorHandlingRequestInterceptorProvider));
    // Shares the endpoint and Gson providers with the primary Retrofit but uses the offline-cache
    // client. Requests through it therefore go through a different cached OkHttpClient.
    this.offlineCacheRetrofitProvider = DoubleCheck.provider(new WebserviceModule_RetrofitWithOfflineCacheFactory(webserviceModuleParam, offlineCacheOkHttpClientProvider, endpointProvider, gsonProvider));
    this.dorriLiaWebServiceProvider = DoubleCheck.provider(new WebserviceModule_ProvideDorriLiaWebServiceFactory(webserviceModuleParam, offlineCacheRetrofitProvider));
    // The lottery manager gets the lottery web service from the primary Retrofit and the DorriLia
    // web service from the offline-cache one.
    this.lotteryManagerProvider = DoubleCheck.provider(new LotteryModule_ProvideLotteryManagerFactory(lotteryModuleParam, couponManagerProvider, walletManagerProvider, legalNoteManagerProvider, lotteryWebServiceProvider, accountInfoProvider, keyValueRepositoryProvider, dorriLiaWebServiceProvider));
    this.legalWebServiceProvider = DoubleCheck.provider(new WebserviceModule_LegalWebServiceFactory(webserviceModuleParam, retrofitPrimaryProvider));
    // Built from the object store, the legal web service and account info. It must precede the
    // campaign repository and the privacy controller, which both take it.
    this.legalsRepositoryProvider = DoubleCheck.provider(new LegalsRepository_Factory(boxStoreProvider, legalWebServiceProvider, accountInfoProvider));
    this.campaignRepositoryProvider = DoubleCheck.provider(new CampaignModule_CampaignRepositoryFactory(campaignModuleParam, campaignWebServiceProvider, accountInfoProvider, legalsRepositoryProvider, boxStoreProvider, keyValueRepositoryProvider));
    // Takes sixteen providers, and the campaign repository just above is the last of them to be
    // assigned. The first get of this provider may therefore ask for a large part of the graph.
    this.syncManagerProvider = DoubleCheck.provider(new SyncManagerModule_ProvideSyncManagerFactory(syncManagerModuleParam, accountInfoProvider, authenticationManagerProvider, batteryMonitorProvider, networkMonitorProvider, sharedPreferencesProvider, couponManagerProvider, walletManagerProvider, profileManagerProvider, legalNoteManagerProvider, redeemedCouponManagerProvider, promotionManagerProvider, bannerRepositoryProvider, searchDataRepositoryProvider, loggingRepositoryProvider, lotteryManagerProvider, campaignRepositoryProvider));
    // The deep-link handler gets nothing here but the application module. injectDeepLinkHandler is
    // what gives a handler its account, campaign, child, coupon and profile members.
    this.deepLinkHandlerProvider = DoubleCheck.provider(new ApplicationModule_ProvideDeepLinkHandlerFactory(applicationModuleParam));
    this.shoppingListDataStorageProvider = DoubleCheck.provider(new ShoppingModule_ProvideShoppingListDataStorageFactory(shoppingModuleParam, daoSessionProvider, timeProvider, accountInfoProvider));
    // Uses the shopping list storage, account info, preferences, the shopping and promotion web
    // services, the network monitor and the search data repository.
    this.shoppingListManagerProvider = DoubleCheck.provider(new ShoppingModule_ProvideShoppingListManagerFactory(shoppingModuleParam, shoppingListDataStorageProvider, accountInfoProvider, sharedPreferencesProvider, shoppingListWebServiceProvider, networkMonitorProvider, searchDataRepositoryProvider, promotionWebServiceProvider));
    this.picassoProvider = DoubleCheck.provider(new WebserviceModule_ProvidePicassoFactory(webserviceModuleParam, contextProvider));
    this.couponsDisplayControllerProvider = DoubleCheck.provider(new CouponModule_ProvideCouponDisplayControllerFactory(couponModuleParam));
    this.viewModelFactoryProvider = DoubleCheck.provider(new ApplicationModule_ProvideViewModelFactoryFactory(applicationModuleParam));
    // Scoped through DoubleCheck, so one presenter holding the coupon manager, display controller
    // and key-value repository serves every coupon settings screen of this component.
    this.couponsSettingsPresenterProvider = DoubleCheck.provider(new CouponSettingsModule_CouponsSettingsPresenterFactory(couponSettingsModuleParam, couponManagerProvider, couponsDisplayControllerProvider, keyValueRepositoryProvider));
    this.deviceWebServiceProvider = DoubleCheck.provider(new WebserviceModule_ProvideDeviceWebServiceFactory(webserviceModuleParam, retrofitPrimaryProvider));
    // The device manager uses the device web service and the shared request interceptor. The main
    // activity and view model factory receive it.
    this.deviceManagerProvider = DoubleCheck.provider(new ApplicationModule_ProvideDeviceManagerFactory(applicationModuleParam, contextProvider, deviceWebServiceProvider, sharedPreferencesProvider, ralmetraRequestInterceptorProvider));
    // The QR bitmap helper needs context, account info and the coupon manager. The QR code manager
    // on the next statement wraps it.
    this.qrCodeBitmapHelperProvider = DoubleCheck.provider(new QrCodeManagerModule_ProvideQrCodeBitmapHelperFactory(qrCodeManagerModuleParam, contextProvider, accountInfoProvider, couponManagerProvider));
    this.qrCodeManagerProvider = DoubleCheck.provider(new QrCodeManagerModule_ProvideQrCodeManagerFactory(qrCodeManagerModuleParam, contextProvider, qrCodeBitmapHelperProvider));
    this.accountDataStorageProvider = DoubleCheck.provider(new AccountModule_ProvideAccountDataStorageFactory(accountModuleParam, daoSessionProvider, accountInfoProvider, profileDataStorageProvider, keyValueRepositoryProvider));
    this.pushManagerProvider = DoubleCheck.provider(new ApplicationModule_ProvidePushManagerFactory(applicationModuleParam, contextProvider, accountInfoProvider, sharedPreferencesProvider));
    // Ten providers feed the account manager, among them the error-handling placeholder, QR code
    // manager, raw account data storage and push manager. Each of these is assigned above it.
    this.accountManagerProvider = DoubleCheck.provider(new AccountModule_ProvideAccountManagerFactory(accountModuleParam, accountInfoProvider, accountWebServiceProvider, authenticationManagerProvider, deviceManagerProvider, errorHandlingRequestInterceptorProvider, qrCodeManagerProvider, accountDataStorageProvider, pushManagerProvider, legalNoteManagerProvider, sessionDelegateProvider));
    // The privacy controller takes the legals repository, AdMe controller, key-value repository
    // and TimeProvider. The main and wallet activities, the view model factory and the privacy
    // policy presenter receive it.
    this.privacyControllerProvider = DoubleCheck.provider(new PrivacyController_Factory(legalsRepositoryProvider, adMeControllerProvider, keyValueRepositoryProvider, timeProvider));
    this.helpOverlayControllerProvider = DoubleCheck.provider(new ApplicationModule_ProvideHelpOverlayControllerFactory(applicationModuleParam, keyValueRepositoryProvider));
    this.promotionShoppingDelegateProvider = DoubleCheck.provider(new PromotionManagerModule_ProvidePromotionShoppingDelegateFactory(promotionManagerModuleParam, promotionDataStorageProvider, promotionWebServiceProvider, timeProvider));
    this.sgFacadeProvider = (Provider) DoubleCheck.provider(new ShoppingModule_SgFacadeFactory(shoppingModuleParam, qrCodeManagerProvider, couponsDisplayControllerProvider));
    // Built from the wallet data storage and the SG facade. Many screens and the application
    // object receive this one cached controller.
    this.sgControllerProvider = DoubleCheck.provider(new SGController_Factory(walletDataStorageProvider, sgFacadeProvider));
    this.childRepositoryProvider = DoubleCheck.provider(new BabyworldModule_ChildRepositoryFactory(babyworldModuleParam, daoSessionProvider));
    this.newsletterManagerProvider = DoubleCheck.provider(new AccountModule_ProvideNewsletterManagerFactory(accountModuleParam));
    this.fallbackLoaderProvider = DoubleCheck.provider(new ApplicationModule_ProvideFallbackLoaderFactory(applicationModuleParam, contextProvider));
    // Made from the account module alone. The six members of a RegistrationManager come from
    // injectRegistrationManager.
    this.registerManagerProvider = DoubleCheck.provider(new AccountModule_ProvideRegisterManagerFactory(accountModuleParam));
    this.profileValidatorProvider = DoubleCheck.provider(new AccountModule_ProvideProfileValidatorFactory(accountModuleParam));
    this.adjustHelperProvider = DoubleCheck.provider(new ApplicationModule_ProvideAdjustHelperFactory(applicationModuleParam, keyValueRepositoryProvider));
    this.wearableSyncProvider = DoubleCheck.provider(new ApplicationModule_ProvideWearableSyncFactory(applicationModuleParam, contextProvider, qrCodeManagerProvider));
    // The scanner manager takes account info, the coupon manager and the coupon web service. Only
    // the scanner activity receives it in the shown code.
    this.scannerManagerProvider = DoubleCheck.provider(new CouponModule_ProvideScannerManagerFactory(couponModuleParam, accountInfoProvider, couponManagerProvider, couponWebServiceProvider));
    this.newsletterWebServiceProvider = DoubleCheck.provider(new WebserviceModule_ProvideNewsletterWebServiceFactory(webserviceModuleParam, retrofitPrimaryProvider));
    this.feedbackControllerProvider = DoubleCheck.provider(new ApplicationModule_ProvideFeedbackControllerFactory(applicationModuleParam, contextProvider, accountInfoProvider, appUtilsProvider));
    this.onboardingControllerProvider = DoubleCheck.provider(new ApplicationModule_ProvideOnboardingControllerFactory(applicationModuleParam, sharedPreferencesProvider));
    this.whatsNewControllerProvider = DoubleCheck.provider(new AccountModule_ProvideWhatsNewControllerFactory(accountModuleParam, sharedPreferencesProvider));
    this.storeWebServiceProvider = DoubleCheck.provider(new WebserviceModule_ProvideStoreWebServiceFactory(webserviceModuleParam, retrofitPrimaryProvider));
    this.storeManagerProvider = DoubleCheck.provider(new AccountModule_ProvideStoreManagerFactory(accountModuleParam, storeWebServiceProvider));
    this.babyworldDisplayControllerProvider = DoubleCheck.provider(new BabyworldModule_ProvideBabyworldDisplayControllerFactory(babyworldModuleParam));
    this.campaignDisplayControllerProvider = DoubleCheck.provider(new CampaignModule_ProvideCampaignDisplayControllerFactory(campaignModuleParam));
    this.babyworldCouponObserverProvider = DoubleCheck.provider(new ApplicationModule_ProvideBabyworldCouponObserverFactory(applicationModuleParam));
    this.sgWebServiceProvider = DoubleCheck.provider(new WebserviceModule_SgWebServiceFactory(webserviceModuleParam, retrofitPrimaryProvider));
    // Last statement. It needs Picasso, which was assigned earlier, and the DorriLia claim
    // presenter injection is the only shown reader.
    this.dorriLiaAnimationHelperProvider = DoubleCheck.provider(new ApplicationModule_ProvideDorriLiaAnimationHelperFactory(applicationModuleParam, picassoProvider));
  }

  /**
   * Each call returns a new, empty Builder. The application module has to be set on it before
   * build is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The push manager, preferences and TimeProvider are the cached values. Only the notifications
   * logger is created anew on each call.
   */
  @Override
  public void injectRalmetraFirebaseMessagingService(RalmetraFirebaseMessagingService service) {
    // newInstance makes a fresh no-op logger for each injection. No provider for it exists in this
    // component, so nothing is cached.
    RalmetraFirebaseMessagingService_MembersInjector.injectNotificationsLogger(service, NoOpNotificationsLogger_Factory.newInstance());
    RalmetraFirebaseMessagingService_MembersInjector.injectPushManager(service, pushManagerProvider.get());
    RalmetraFirebaseMessagingService_MembersInjector.injectPreferences(service, sharedPreferencesProvider.get());
    RalmetraFirebaseMessagingService_MembersInjector.injectTimeProvider(service, timeProvider.get());
  }

  /**
   * Every onboarding page view receives the single cached Picasso instance from the webservice
   * module.
   */
  @Override
  public void injectOnboardingPageView(OnboardingPageView view) {
    OnboardingActivity_MembersInjector.injectPicasso(view, picassoProvider.get());
  }

  /**
   * Runs the base-activity block first, then passes the cached app rating controller through the
   * bottom navigation injector.
   */
  @Override
  public void injectBottomNavigationActivity(BottomNavigationActivity activity) {
    // The sync manager is written straight into the field, while the coupon, deep-link and
    // shopping managers go through BaseActivity's injector helpers. On the first injection, each
    // get may create and cache its value for all later screens.
    activity.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(activity, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(activity, shoppingListManagerProvider.get());
    BottomNavigationActivity_MembersInjector.injectAppRatingController(activity, appRatingControllerProvider.get());
    HelpOverlayController controller = helpOverlayControllerProvider.get();
    ProfileManager manager = profileManagerProvider.get();
  }

  /**
   * The More fragment only needs the cached SG controller, which is assigned straight into its
   * field.
   */
  @Override
  public void injectMoreFragment(MoreFragment fragment) {
    fragment.sgController = sgControllerProvider.get();
  }

  /**
   * The TimeProvider goes through the abstract child presenter injector and the profile manager
   * through the edit-child helper. Both are the same objects other presenters receive.
   */
  @Override
  public void injectEditChildPresenter(EditChildPresenter presenter) {
    AbstractChildPresenter_MembersInjector.injectTimeProvider(presenter, timeProvider.get());
    AddChildPresenter_MembersInjector.injectEditChildProfileManager(presenter, profileManagerProvider.get());
  }

  /**
   * Four cached members: the feedback controller, the legals repository, the newsletter manager
   * and the profile manager. Calling this twice on two presenters hands both the same four
   * objects.
   */
  @Override
  public void injectChildrenPresenter(ChildrenPresenter presenter) {
    AddChildPresenter_MembersInjector.injectChildrenFeedbackController(presenter, feedbackControllerProvider.get());
    AddChildPresenter_MembersInjector.injectChildrenLegalsRepository(presenter, legalsRepositoryProvider.get());
    AddChildPresenter_MembersInjector.injectChildrenNewsletterManager(presenter, newsletterManagerProvider.get());
    AddChildPresenter_MembersInjector.injectChildrenProfileManager(presenter, profileManagerProvider.get());
  }

  /**
   * Two fields are assigned directly, so they must be visible from this package. Both values are
   * the shared Picasso and TimeProvider.
   */
  @Override
  public void injectCampaignDetailAdapter(CampaignDetailAdapter adapter) {
    adapter.picasso = picassoProvider.get();
    adapter.timeProvider = timeProvider.get();
  }

  /**
   * Base-activity block plus the cached What's New controller, which is built from the account
   * module and preferences.
   */
  @Override
  public void injectWhatsNewActivity(WhatsNewActivity activity) {
    activity.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(activity, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(activity, shoppingListManagerProvider.get());
    OnboardingActivity_MembersInjector.injectWhatsNewController(activity, whatsNewControllerProvider.get());
  }

  /**
   * Only the key-value repository, assigned directly. The same repository reaches the tracking
   * popup, help overlay and banner controllers.
   */
  @Override
  public void injectCustomerCardOnboardingController(CustomerCardOnboardingController controller) {
    controller.keyValueRepository = keyValueRepositoryProvider.get();
  }

  @Override
  public void injectLotteryStatusPuzzleViewHolder(LotteryStatusPuzzleViewHolder holder) {
    LotteryStatusContentView_MembersInjector.injectPuzzlePicasso(holder, picassoProvider.get());
  }

  /**
   * Six members through the badge controller injector. The SG controller's first get here can
   * create it from the wallet storage and facade if no other screen has done so yet.
   */
  @Override
  public void injectCouponPresenter(CouponPresenter presenter) {
    BadgeController_MembersInjector.injectPresenterBabyworldObserver(presenter, babyworldCouponObserverProvider.get());
    BadgeController_MembersInjector.injectPresenterNetworkMonitor(presenter, networkMonitorProvider.get());
    BadgeController_MembersInjector.injectPresenterPromotionManager(presenter, promotionManagerProvider.get());
    SearchDataRepository repository = searchDataRepositoryProvider.get();
    BadgeController_MembersInjector.injectPresenterSgController(presenter, sgControllerProvider.get());
    BadgeController_MembersInjector.injectPresenterShoppingManager(presenter, shoppingListManagerProvider.get());
    BadgeController_MembersInjector.injectPresenterWalletManager(presenter, walletManagerProvider.get());
  }

  /**
   * Base-activity block, then the cached profile manager through the places injector's
   * store-details helper.
   */
  @Override
  public void injectStoreDetailsActivity(StoreDetailsActivity activity) {
    activity.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(activity, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(activity, shoppingListManagerProvider.get());
    PlacesActivity_MembersInjector.injectStoreDetailsProfileManager(activity, profileManagerProvider.get());
  }

  /**
   * After the base block come the network monitor, the profile manager and the cached profile
   * validator. The registration name view shares that one validator.
   */
  @Override
  public void injectProfileEditActivity(ProfileEditActivity activity) {
    activity.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(activity, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(activity, shoppingListManagerProvider.get());
    ProfileBabyworldStatusBaseView_MembersInjector.injectNetworkMonitor(activity, networkMonitorProvider.get());
    ProfileBabyworldStatusBaseView_MembersInjector.injectProfileManager(activity, profileManagerProvider.get());
    ProfileBabyworldStatusBaseView_MembersInjector.injectProfileValidator(activity, profileValidatorProvider.get());
  }

  /**
   * The scanner manager is a singleton in this component, so every scanner screen sees the same
   * manager state.
   */
  @Override
  public void injectScannerActivity(ScannerActivity activity) {
    activity.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(activity, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(activity, shoppingListManagerProvider.get());
    ScannerActivity_MembersInjector.injectNetworkMonitor(activity, networkMonitorProvider.get());
    ScannerActivity_MembersInjector.injectScannerManager(activity, scannerManagerProvider.get());
  }

  /**
   * Only the TimeProvider, through a badge controller helper named for DorriLia.
   */
  @Override
  public void injectCouponsAdapterDorriLiaViewHolder(CouponsAdapter.DorriLiaViewHolder holder) {
    BadgeController_MembersInjector.injectDorriLiaTimeProvider(holder, timeProvider.get());
  }

  @Override
  public void injectRegistrationNameView(RegistrationNameView view) {
    BirthdaySplashActivity_MembersInjector.injectProfileValidator(view, profileValidatorProvider.get());
  }

  /**
   * Base block plus the redeemed coupon manager, which was built from the DAO session, account web
   * service, account info, key-value repository and TimeProvider.
   */
  @Override
  public void injectPurchaseActivity(PurchaseActivity activity) {
    activity.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(activity, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(activity, shoppingListManagerProvider.get());
    PurchaseActivity_MembersInjector.injectRedeemedCouponManager(activity, redeemedCouponManagerProvider.get());
  }

  /**
   * Five setters fill the handler. The first get of the account manager here can pull in the
   * device manager, push manager and QR code manager through their factories.
   */
  @Override
  public void injectDeepLinkHandler(DeepLinkHandler handler) {
    BaseActivity_MembersInjector.setAccountManager(handler, accountManagerProvider.get());
    BaseActivity_MembersInjector.setCampaignRepository(handler, campaignRepositoryProvider.get());
    BaseActivity_MembersInjector.setChildRepository(handler, childRepositoryProvider.get());
    BaseActivity_MembersInjector.setCouponManager(handler, couponManagerProvider.get());
    BaseActivity_MembersInjector.setProfileManager(handler, profileManagerProvider.get());
  }

  /**
   * All four values are shared singletons, so this presenter and any lottery participation
   * presenter hold identical manager objects.
   */
  @Override
  public void injectDorriLiaParticipationPresenter(DorriLiaParticipationPresenter presenter) {
    DorriLiaParticipationContentView_MembersInjector.injectCouponManager(presenter, couponManagerProvider.get());
    DorriLiaParticipationContentView_MembersInjector.injectLegalNoteManager(presenter, legalNoteManagerProvider.get());
    DorriLiaParticipationContentView_MembersInjector.injectLotteryManager(presenter, lotteryManagerProvider.get());
    DorriLiaParticipationContentView_MembersInjector.injectProfileManager(presenter, profileManagerProvider.get());
  }

  /**
   * Sets twenty-eight fields directly, so they are visible from this package. Among them are both
   * web services reached only through this factory, DorriLia from the offline-cache Retrofit and
   * SG from the primary one. Every screen that gets a view model factory receives these same
   * instances.
   */
  @Override
  public void injectViewModelFactory(ViewModelFactory factory) {
    factory.profileManager = profileManagerProvider.get();
    factory.accountManager = accountManagerProvider.get();
    factory.accountInfo = accountInfoProvider.get();
    factory.qrCodeManager = qrCodeManagerProvider.get();
    factory.newsletterManager = newsletterManagerProvider.get();
    factory.timeProvider = timeProvider.get();
    factory.privacyController = privacyControllerProvider.get();
    factory.adMeController = adMeControllerProvider.get();
    factory.keyValueRepository = keyValueRepositoryProvider.get();
    factory.promotionManager = promotionManagerProvider.get();
    factory.shoppingManager = shoppingListManagerProvider.get();
    factory.deviceManager = deviceManagerProvider.get();
    factory.authenticationManager = authenticationManagerProvider.get();
    factory.onboardingController = onboardingControllerProvider.get();
    factory.whatsNewController = whatsNewControllerProvider.get();
    factory.couponManager = couponManagerProvider.get();
    factory.appUtils = appUtilsProvider.get();
    factory.dorriLiaWebService = dorriLiaWebServiceProvider.get();
    factory.legalNoteManager = legalNoteManagerProvider.get();
    factory.lotteryManager = lotteryManagerProvider.get();
    factory.couponsDisplayController = couponsDisplayControllerProvider.get();
    factory.walletManager = walletManagerProvider.get();
    factory.picasso = picassoProvider.get();
    factory.campaignRepository = campaignRepositoryProvider.get();
    factory.sgWebService = sgWebServiceProvider.get();
    factory.sgFacade = sgFacadeProvider.get();
    factory.sgController = sgControllerProvider.get();
    factory.legalsRepository = legalsRepositoryProvider.get();
  }

  /**
   * Base block followed by the cached Picasso through the lottery claim result injector.
   */
  @Override
  public void injectLotteryClaimResultActivity(LotteryClaimResultActivity activity) {
    activity.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(activity, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(activity, shoppingListManagerProvider.get());
    LotteryClaimResultActivity_MembersInjector.injectPicasso(activity, picassoProvider.get());
  }

  @Override
  public void injectBlaetterkatalogCardView(BlaetterkatalogCardView view) {
    // The view has no injected member any more; the provider is still asked, as the Hilt component does.
    picassoProvider.get();
  }

  /**
   * Same TimeProvider helper as the edit-child presenter, but the profile manager goes through the
   * add-child helper instead.
   */
  @Override
  public void injectAddChildPresenter(AddChildPresenter presenter) {
    AbstractChildPresenter_MembersInjector.injectTimeProvider(presenter, timeProvider.get());
    AddChildPresenter_MembersInjector.injectAddChildProfileManager(presenter, profileManagerProvider.get());
  }

  /**
   * Only the cached newsletter manager, passed through a birthday-splash injector helper named for
   * this view.
   */
  @Override
  public void injectRegistrationInterestsView(RegistrationInterestsView view) {
    BirthdaySplashActivity_MembersInjector.injectRegistrationInterestsViewNewsletterManager(view, newsletterManagerProvider.get());
  }

  /**
   * The gallery adapter gets the shared Picasso through a promotion injector helper.
   */
  @Override
  public void injectImageGalleryAdapter(ImageGalleryAdapter adapter) {
    AbstractProductViewHolder_MembersInjector.injectGalleryAdapterPicasso(adapter, picassoProvider.get());
  }

  /**
   * Base block, then two controllers. The rating controller here is the same object that
   * injectAppRatingController fills with preferences and the TimeProvider.
   */
  @Override
  public void injectAppRatingActivity(AppRatingActivity activity) {
    activity.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(activity, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(activity, shoppingListManagerProvider.get());
    AppRatingActivity_MembersInjector.injectRatingController(activity, appRatingControllerProvider.get());
    AppRatingActivity_MembersInjector.injectFeedbackController(activity, feedbackControllerProvider.get());
  }

  /**
   * A single direct field assignment with the cached feedback controller.
   */
  @Override
  public void injectCustomerServiceAdapter(CustomerServiceAdapter adapter) {
    adapter.feedbackController = feedbackControllerProvider.get();
  }

  /**
   * Base block plus the view model factory, assigned straight to the activity field.
   */
  @Override
  public void injectProfileActivity(ProfileActivity activity) {
    activity.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(activity, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(activity, shoppingListManagerProvider.get());
    activity.viewModelFactory = viewModelFactoryProvider.get();
  }

  /**
   * Push manager and view model factory are shared, but the dev settings binder is a new no-op
   * object on each call.
   */
  @Override
  public void injectSettingsActivity(SettingsActivity activity) {
    activity.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(activity, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(activity, shoppingListManagerProvider.get());
    SettingsActivity_MembersInjector.injectDevSettingsBinder(activity, NoOpDevSettingsBinder_Factory.newInstance());
    SettingsActivity_MembersInjector.injectPushManager(activity, pushManagerProvider.get());
    SettingsActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
  }

  /**
   * Needs nothing beyond the base-activity block.
   */
  @Override
  public void injectLotteryStatusActivity(LotteryStatusActivity activity) {
    activity.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(activity, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(activity, shoppingListManagerProvider.get());
  }

  /**
   * Beyond the base block it adds account info, the adjust helper, the registration manager and a
   * view pager controller.
   */
  @Override
  public void injectRegistrationActivity(RegistrationActivity activity) {
    activity.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(activity, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(activity, shoppingListManagerProvider.get());
    BirthdaySplashActivity_MembersInjector.injectRegistrationActivityAccountInfo(activity, accountInfoProvider.get());
    BirthdaySplashActivity_MembersInjector.injectRegistrationActivityAdjustHelper(activity, adjustHelperProvider.get());
    BirthdaySplashActivity_MembersInjector.injectRegistrationActivityRegistrationManager(activity, registerManagerProvider.get());
    // Throws NullPointerException if the field were null. The constructor stores the module that
    // build always supplies, so this check passes for any component built through the Builder.
    Objects.requireNonNull(accountModule);
    // A new controller on every call, so two registration activities never share pager state. It
    // is the only member here not taken from a provider.
    BirthdaySplashActivity_MembersInjector.injectRegistrationActivityViewPagerController(activity, new RegistrationViewPagerController());
  }

  /**
   * Picasso is assigned directly to the activity's field after the base block.
   */
  @Override
  public void injectDorriLiaActivity(DorriLiaActivity activity) {
    activity.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(activity, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(activity, shoppingListManagerProvider.get());
    activity.picasso = picassoProvider.get();
  }

  /**
   * The package adapter receives the shared Picasso through the activated-coupons injector.
   */
  @Override
  public void injectPackageAdapter(PackageAdapter adapter) {
    ActivatedBaseCouponsFragment_MembersInjector.injectPicasso(adapter, picassoProvider.get());
  }

  /**
   * The coupon manager reaches this activity twice, once through the base block and once through
   * the second helper below. Both calls return the same cached object.
   */
  @Override
  public void injectBirthdaySplashActivity(BirthdaySplashActivity activity) {
    activity.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(activity, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(activity, shoppingListManagerProvider.get());
    AccountInfo info = accountInfoProvider.get();
    // Same cached coupon manager that the base block set above, now for the splash activity's
    // second member.
    BirthdaySplashActivity_MembersInjector.injectCouponManager2(activity, couponManagerProvider.get());
    BirthdaySplashActivity_MembersInjector.injectBirthdaySplashActivityPicasso(activity, picassoProvider.get());
  }

  /**
   * Shared Picasso through the campaign adapter injector's item-view helper.
   */
  @Override
  public void injectCampaignListItemView(CampaignListItemView view) {
    CampaignAdapter_MembersInjector.injectItemViewPicasso(view, picassoProvider.get());
  }

  @Override
  public void injectDorriLiaParticipationContentView(DorriLiaParticipationContentView view) {
    DorriLiaParticipationContentView_MembersInjector.injectPicasso(view, picassoProvider.get());
  }

  @Override
  public void injectLotteryClaimActivity(LotteryClaimActivity activity) {
    activity.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(activity, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(activity, shoppingListManagerProvider.get());
    LotteryClaimActivity_MembersInjector.injectActivityPicasso(activity, picassoProvider.get());
  }

  /**
   * Six members, including the account manager and the session delegate. A RegistrationManager
   * injected here shares them with every other holder of these singletons.
   */
  @Override
  public void injectRegistrationManager(RegistrationManager manager) {
    BirthdaySplashActivity_MembersInjector.injectRegistrationManagerAccountManager(manager, accountManagerProvider.get());
    BirthdaySplashActivity_MembersInjector.injectRegistrationManagerAccountWebService(manager, accountWebServiceProvider.get());
    BirthdaySplashActivity_MembersInjector.injectRegistrationManagerAuthenticationManager(manager, authenticationManagerProvider.get());
    BirthdaySplashActivity_MembersInjector.injectRegistrationManagerNewsletterManager(manager, newsletterManagerProvider.get());
    BirthdaySplashActivity_MembersInjector.injectRegistrationManagerProfileManager(manager, profileManagerProvider.get());
    BirthdaySplashActivity_MembersInjector.injectRegistrationManagerSessionDelegate(manager, sessionDelegateProvider.get());
  }

  /**
   * The same four managers as the DorriLia participation presenter.
   */
  @Override
  public void injectLotteryParticipationPresenter(LotteryParticipationPresenter presenter) {
    LotteryParticipationContentView_MembersInjector.injectCouponManager(presenter, couponManagerProvider.get());
    LotteryParticipationContentView_MembersInjector.injectLegalNoteManager(presenter, legalNoteManagerProvider.get());
    LotteryParticipationContentView_MembersInjector.injectLotteryManager(presenter, lotteryManagerProvider.get());
    LotteryParticipationContentView_MembersInjector.injectProfileManager(presenter, profileManagerProvider.get());
  }

  @Override
  public void injectPromotionOverviewAdapter(PromotionOverviewAdapter adapter) {
    Picasso picasso = picassoProvider.get();
    PromotionManager manager = promotionManagerProvider.get();
  }

  /**
   * Base block, bottom navigation rating controller, then eleven error-activity helpers. The app
   * rating controller is passed twice, once per injector, and both calls return the same instance.
   */
  @Override
  public void injectMainActivity(MainActivity activity) {
    activity.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(activity, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(activity, shoppingListManagerProvider.get());
    BottomNavigationActivity_MembersInjector.injectAppRatingController(activity, appRatingControllerProvider.get());
    HelpOverlayController controller = helpOverlayControllerProvider.get();
    ProfileManager manager = profileManagerProvider.get();
    ErrorActivity_MembersInjector.injectAdjustHelper(activity, adjustHelperProvider.get());
    ErrorActivity_MembersInjector.injectAppRatingController(activity, appRatingControllerProvider.get());
    ErrorActivity_MembersInjector.injectDeviceManager(activity, deviceManagerProvider.get());
    ErrorActivity_MembersInjector.injectKeyValueRepository(activity, keyValueRepositoryProvider.get());
    ErrorActivity_MembersInjector.injectPrivacyController(activity, privacyControllerProvider.get());
    ErrorActivity_MembersInjector.injectPromotionManager(activity, promotionManagerProvider.get());
    ErrorActivity_MembersInjector.injectSGController(activity, sgControllerProvider.get());
    ErrorActivity_MembersInjector.injectSharedPreferences(activity, sharedPreferencesProvider.get());
    ErrorActivity_MembersInjector.injectTimeProvider(activity, timeProvider.get());
    ErrorActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
    ErrorActivity_MembersInjector.injectWearableSync(activity, wearableSyncProvider.get());
  }

  /**
   * Base block plus the feedback controller and the logging repository. The logging repository is
   * the same object the error-handling interceptor was built with.
   */
  @Override
  public void injectErrorActivity(ErrorActivity activity) {
    activity.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(activity, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(activity, shoppingListManagerProvider.get());
    ErrorActivity_MembersInjector.injectFeedbackController(activity, feedbackControllerProvider.get());
    ErrorActivity_MembersInjector.injectLoggingRepository(activity, loggingRepositoryProvider.get());
  }

  /**
   * Only the TimeProvider is passed on, through the abstract child presenter's display helper.
   */
  @Override
  public void injectBabyworldDisplayController(BabyworldDisplayController controller) {
    KeyValueRepository repository = keyValueRepositoryProvider.get();
    AbstractChildPresenter_MembersInjector.injectDisplayTimeProvider(controller, timeProvider.get());
  }

  /**
   * The coupon manager goes in three times, through the base block and two badge controller
   * helpers, and every call yields the one cached instance.
   */
  @Override
  public void injectCouponDetailActivity(CouponDetailActivity activity) {
    activity.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(activity, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(activity, shoppingListManagerProvider.get());
    BadgeController_MembersInjector.injectBaseDetailCouponManager(activity, couponManagerProvider.get());
    BadgeController_MembersInjector.injectBaseDetailPicasso(activity, picassoProvider.get());
    BadgeController_MembersInjector.injectCouponDetailCouponManager(activity, couponManagerProvider.get());
    BadgeController_MembersInjector.injectCouponDetailDisplayController(activity, couponsDisplayControllerProvider.get());
  }

  /**
   * The wildcard parameters let any BaseTracking subtype arrive here. Each one gets the same
   * cached tracking layer.
   */
  @Override
  public void injectBaseTracking(BaseTracking<?, ?> tracking) {
    BaseTracking_MembersInjector.injectTrackingLayer(tracking, trackingLayerProvider.get());
  }

  /**
   * The base's tracking layer and the coupon tracking's own field of the same type.
   */
  @Override
  public void injectCouponTracking(CouponTracking tracking) {
    BaseTracking_MembersInjector.injectTrackingLayer(tracking, trackingLayerProvider.get());
    // Both calls return the cached layer, so the two members end up holding one object.
    CouponTracking_MembersInjector.injectTrackingLayer(tracking, trackingLayerProvider.get());
  }

  /**
   * The base activity's members and the two of the coupon detail base.
   */
  @Override
  public void inject(BaseCouponDetailActivity activity) {
    activity.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(activity, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(activity, shoppingListManagerProvider.get());
    // CouponDetailActivity and OldCampaignDetailActivity receive these same two members through
    // the same two calls.
    BadgeController_MembersInjector.injectBaseDetailCouponManager(activity, couponManagerProvider.get());
    BadgeController_MembersInjector.injectBaseDetailPicasso(activity, picassoProvider.get());
  }

  /**
   * Five shared members, including the push manager and the shopping list manager. Promotion
   * presenters therefore see the same cart and push state as the activities.
   */
  @Override
  public void injectPromotionPresenter(PromotionPresenter presenter) {
    AbstractProductViewHolder_MembersInjector.injectPromotionCouponManager(presenter, couponManagerProvider.get());
    AbstractProductViewHolder_MembersInjector.injectPromotionPromotionManager(presenter, promotionManagerProvider.get());
    AbstractProductViewHolder_MembersInjector.injectPromotionPushManager(presenter, pushManagerProvider.get());
    AbstractProductViewHolder_MembersInjector.injectPromotionShoppingManager(presenter, shoppingListManagerProvider.get());
    AbstractProductViewHolder_MembersInjector.injectPromotionTimeProvider(presenter, timeProvider.get());
  }

  /**
   * After the base block come five members, among them the privacy controller, SG controller and
   * view model factory, all cached.
   */
  @Override
  public void injectWalletActivity(WalletActivity activity) {
    activity.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(activity, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(activity, shoppingListManagerProvider.get());
    ActivatedBaseCouponsFragment_MembersInjector.injectPrivacyController(activity, privacyControllerProvider.get());
    ActivatedBaseCouponsFragment_MembersInjector.injectActivityProfileManager(activity, profileManagerProvider.get());
    ActivatedBaseCouponsFragment_MembersInjector.injectSgController(activity, sgControllerProvider.get());
    ActivatedBaseCouponsFragment_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
    ActivatedBaseCouponsFragment_MembersInjector.injectActivityWalletManager(activity, walletManagerProvider.get());
  }

  /**
   * Only the babyworld coupon observer, made by the application module and cached for the
   * component.
   */
  @Override
  public void injectBabyweltFragment(BabyweltFragment fragment) {
    AbstractChildPresenter_MembersInjector.injectCouponObserver(fragment, babyworldCouponObserverProvider.get());
  }

  /**
   * Base block plus the key-value repository.
   */
  @Override
  public void injectHelpOverlayActivity(HelpOverlayActivity activity) {
    activity.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(activity, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(activity, shoppingListManagerProvider.get());
    HelpOverlayActivity_MembersInjector.injectKeyValueRepository(activity, keyValueRepositoryProvider.get());
  }

  /**
   * Base block followed by Picasso, assigned straight into the activity's field.
   */
  @Override
  public void injectDorriLiaTiersActivity(DorriLiaTiersActivity activity) {
    activity.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(activity, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(activity, shoppingListManagerProvider.get());
    activity.picasso = picassoProvider.get();
    CouponsDisplayController controller = couponsDisplayControllerProvider.get();
  }

  /**
   * Shared Picasso through the search results injector.
   */
  @Override
  public void injectSearchResultsView(SearchResultsView view) {
    SearchResultsView_MembersInjector.injectPicasso(view, picassoProvider.get());
  }

  /**
   * Four direct field assignments after the base block: the view model factory, preferences,
   * adjust helper and Gson.
   */
  @Override
  public void injectBlaetterkatalogActivity(BlaetterkatalogActivity activity) {
    activity.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(activity, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(activity, shoppingListManagerProvider.get());
    activity.viewModelFactory = viewModelFactoryProvider.get();
    activity.sharedPreferences = sharedPreferencesProvider.get();
    activity.adjustHelper = adjustHelperProvider.get();
    activity.gson = gsonProvider.get();
  }

  /**
   * Account info and preferences for the analytics controller, the same objects other screens
   * read.
   */
  @Override
  public void injectFirebaseAnalyticsController(FirebaseAnalyticsController controller) {
    FirebaseAnalyticsController_MembersInjector.injectAccountInfo(controller, accountInfoProvider.get());
    FirebaseAnalyticsController_MembersInjector.injectPreferences(controller, sharedPreferencesProvider.get());
  }

  /**
   * Base block followed by the cached Picasso.
   */
  @Override
  public void injectDorriLiaClaimActivity(DorriLiaClaimActivity activity) {
    activity.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(activity, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(activity, shoppingListManagerProvider.get());
    DorriLiaClaimActivity_MembersInjector.injectPicasso(activity, picassoProvider.get());
  }

  /**
   * Six members. The DorriLia web service is the one built from the offline-cache Retrofit, and
   * the animation helper was built from Picasso.
   */
  @Override
  public void injectDorriLiaClaimPresenter(DorriLiaClaimPresenter presenter) {
    DorriLiaClaimActivity_MembersInjector.injectAccountInfo(presenter, accountInfoProvider.get());
    DorriLiaClaimActivity_MembersInjector.injectAnimationHelper(presenter, dorriLiaAnimationHelperProvider.get());
    DorriLiaClaimActivity_MembersInjector.injectWebService(presenter, dorriLiaWebServiceProvider.get());
    DorriLiaClaimActivity_MembersInjector.injectCouponManager(presenter, couponManagerProvider.get());
    DorriLiaClaimActivity_MembersInjector.injectCouponsDisplayController(presenter, couponsDisplayControllerProvider.get());
    DorriLiaClaimActivity_MembersInjector.injectLotteryManager(presenter, lotteryManagerProvider.get());
  }

  /**
   * Four members for the shopping adapter through search results helpers; account info and
   * preferences are shared with the shopping fragment.
   */
  @Override
  public void injectShoppingAdapter(ShoppingAdapter adapter) {
    SearchResultsView_MembersInjector.injectAccountInfo(adapter, accountInfoProvider.get());
    SearchResultsView_MembersInjector.injectNetworkMonitor(adapter, networkMonitorProvider.get());
    SearchResultsView_MembersInjector.injectAdapterPicasso(adapter, picassoProvider.get());
    SearchResultsView_MembersInjector.injectAdapterPreferences(adapter, sharedPreferencesProvider.get());
  }

  /**
   * Shared Picasso through the appclusive injector.
   */
  @Override
  public void injectAppclusiveView(AppclusiveView view) {
    AppclusiveView_MembersInjector.injectPicasso(view, picassoProvider.get());
  }

  @Override
  public void injectShoppingFragment(ShoppingFragment fragment) {
    AccountInfo info = accountInfoProvider.get();
    // Help overlay controller and preferences are the members passed on to the fragment here.
    SearchResultsView_MembersInjector.injectHelpOverlayController(fragment, helpOverlayControllerProvider.get());
    NetworkMonitor monitor = networkMonitorProvider.get();
    Picasso picasso = picassoProvider.get();
    SearchResultsView_MembersInjector.injectFragmentPreferences(fragment, sharedPreferencesProvider.get());
  }

  /**
   * The redeemed coupon adapter takes Picasso through the purchase injector.
   */
  @Override
  public void injectRedeemedCouponAdapter(RedeemedCouponAdapter adapter) {
    PurchaseActivity_MembersInjector.injectPicasso(adapter, picassoProvider.get());
  }

  /**
   * The four-member block that nearly every activity injection in this class repeats at its start.
   * The AppLockedActivity method does not use it.
   */
  @Override
  public void injectBaseActivity(BaseActivity activity) {
    activity.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(activity, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(activity, shoppingListManagerProvider.get());
  }

  /**
   * The same four adapter members as the base coupons adapter, plus Picasso and the TimeProvider
   * through the campaign adapter injector.
   */
  @Override
  public void injectCampaignAdapter(CampaignAdapter adapter) {
    BadgeController_MembersInjector.injectAdapterCouponManager(adapter, couponManagerProvider.get());
    BadgeController_MembersInjector.injectAdapterDisplayController(adapter, couponsDisplayControllerProvider.get());
    BadgeController_MembersInjector.injectAdapterNetworkMonitor(adapter, networkMonitorProvider.get());
    BadgeController_MembersInjector.injectAdapterSharedPreferences(adapter, sharedPreferencesProvider.get());
    CampaignAdapter_MembersInjector.injectAdapterPicasso(adapter, picassoProvider.get());
    CampaignAdapter_MembersInjector.injectTimeProvider(adapter, timeProvider.get());
  }

  /**
   * Base block; the legal note manager is fetched after it.
   */
  @Override
  public void injectLegalNotesActivity(LegalNotesActivity activity) {
    activity.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(activity, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(activity, shoppingListManagerProvider.get());
    LegalNoteManager manager = legalNoteManagerProvider.get();
  }

  @Override
  public void injectProfileBabyworldStatusPresenter(ProfileBabyworldStatusPresenter presenter) {
    // Only the TimeProvider, through the profile babyworld status helper for presenters.
    ProfileBabyworldStatusBaseView_MembersInjector.injectPresenterTimeProvider(presenter, timeProvider.get());
  }

  /**
   * Fills a newsletter manager with account info and the newsletter web service. The manager
   * obtained from newsletterManagerProvider has no inputs of its own at construction.
   */
  @Override
  public void injectNewsletterManager(NewsletterManager manager) {
    BirthdaySplashActivity_MembersInjector.injectNewsletterAccountInfo(manager, accountInfoProvider.get());
    BirthdaySplashActivity_MembersInjector.injectNewsletterWebService(manager, newsletterWebServiceProvider.get());
  }

  /**
   * Four shared managers plus a new display model mapper on each call.
   */
  @Override
  public void injectLotteryStatusPresenter(LotteryStatusPresenter presenter) {
    Context context = contextProvider.get();
    LotteryStatusContentView_MembersInjector.injectCouponManager(presenter, couponManagerProvider.get());
    LotteryStatusContentView_MembersInjector.injectCouponsDisplayController(presenter, couponsDisplayControllerProvider.get());
    LotteryStatusContentView_MembersInjector.injectLegalNoteManager(presenter, legalNoteManagerProvider.get());
    LotteryStatusContentView_MembersInjector.injectLotteryManager(presenter, lotteryManagerProvider.get());
    // newInstance builds a fresh mapper from the cached context and TimeProvider. Two presenters
    // therefore get two mappers that share those inputs.
    LotteryStatusContentView_MembersInjector.injectDisplayModelMapper(presenter,
        LotteryStatusDisplayModelMapper_Factory.newInstance(contextProvider.get(), timeProvider.get()));
  }

  @Override
  public void injectLotteryStatusItemProductTierViewHolder(LotteryStatusItemProductTierViewHolder holder) {
    // Shared Picasso for the product tier view holder.
    LotteryStatusContentView_MembersInjector.injectProductTierPicasso(holder, picassoProvider.get());
  }

  @Override
  public void injectPromotionDetailFragment(PromotionDetailFragment fragment) {
    // Shared Picasso through the detail fragment helper.
    AbstractProductViewHolder_MembersInjector.injectDetailFragmentPicasso(fragment, picassoProvider.get());
  }

  /**
   * The fallback loader and the registration manager are shared. The registration activity
   * receives the same registration manager.
   */
  @Override
  public void injectRegistrationPasswordView(RegistrationPasswordView view) {
    BirthdaySplashActivity_MembersInjector.injectFallbackLoader(view, fallbackLoaderProvider.get());
    LegalNoteDataStorage storage = legalNoteDataStorageProvider.get();
    BirthdaySplashActivity_MembersInjector.injectRegistrationManager(view, registerManagerProvider.get());
  }

  /**
   * Direct field assignment of the key-value repository.
   */
  @Override
  public void injectTrackingPopupController(TrackingPopupController controller) {
    controller.keyValueRepository = keyValueRepositoryProvider.get();
  }

  /**
   * Fallback loader and legal note manager through the legal notes injector.
   */
  @Override
  public void injectLegalNotesPresenter(LegalNotesPresenter presenter) {
    Context context = contextProvider.get();
    LegalNotesActivity_MembersInjector.injectFallbackLoader(presenter, fallbackLoaderProvider.get());
    LegalNotesActivity_MembersInjector.injectLegalNoteManager(presenter, legalNoteManagerProvider.get());
  }

  /**
   * Base block followed by the shared Picasso.
   */
  @Override
  public void injectDorriLiaClaimResultActivity(DorriLiaClaimResultActivity activity) {
    activity.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(activity, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(activity, shoppingListManagerProvider.get());
    DorriLiaClaimResultActivity_MembersInjector.injectPicasso(activity, picassoProvider.get());
  }

  /**
   * Coupon manager and TimeProvider are the two badge members.
   */
  @Override
  public void injectBadgeController(BadgeController controller) {
    BadgeController_MembersInjector.injectBadgeCouponManager(controller, couponManagerProvider.get());
    BadgeController_MembersInjector.injectBadgeTimeProvider(controller, timeProvider.get());
  }

  /**
   * Base block plus the store manager, which wraps the store web service from the primary
   * Retrofit.
   */
  @Override
  public void injectStoresActivity(StoresActivity activity) {
    activity.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(activity, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(activity, shoppingListManagerProvider.get());
    PlacesActivity_MembersInjector.injectStoresStoreManager(activity, storeManagerProvider.get());
  }

  /**
   * Two direct field assignments: AppUtils and the profile manager.
   */
  @Override
  public void injectMorePresenter(MorePresenter presenter) {
    presenter.appUtils = appUtilsProvider.get();
    presenter.profileManager = profileManagerProvider.get();
  }

  /**
   * Only the coupon manager is passed on.
   */
  @Override
  public void injectLotteryClaimResultPresenter(LotteryClaimResultPresenter presenter) {
    LotteryClaimResultActivity_MembersInjector.injectCouponManager(presenter, couponManagerProvider.get());
  }

  /**
   * Base block and the view model factory assigned directly.
   */
  @Override
  public void injectEditAddressActivity(EditAddressActivity activity) {
    activity.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(activity, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(activity, shoppingListManagerProvider.get());
    activity.viewModelFactory = viewModelFactoryProvider.get();
  }

  /**
   * Base block and the cached app rating controller through the tab injector.
   */
  @Override
  public void injectTabActivity(TabActivity activity) {
    activity.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(activity, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(activity, shoppingListManagerProvider.get());
    TabActivity_MembersInjector.injectAppRatingController(activity, appRatingControllerProvider.get());
  }

  /**
   * Base block and the view model factory assigned directly.
   */
  @Override
  public void injectUsageDataActivity(UsageDataActivity activity) {
    activity.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(activity, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(activity, shoppingListManagerProvider.get());
    activity.viewModelFactory = viewModelFactoryProvider.get();
  }

  /**
   * Gson and preferences, the same instances the catalogue activity receives.
   */
  @Override
  public void injectProductListFragment(ProductListFragment fragment) {
    AbstractProductViewHolder_MembersInjector.injectFragmentGson(fragment, gsonProvider.get());
    AbstractProductViewHolder_MembersInjector.injectFragmentPreferences(fragment, sharedPreferencesProvider.get());
  }

  /**
   * Account info, account manager and legal note manager. The account manager's first get may
   * build its ten-provider chain.
   */
  @Override
  public void injectAddressPresenter(AddressPresenter presenter) {
    AddressPresenter_MembersInjector.injectAccountInfo(presenter, accountInfoProvider.get());
    AddressPresenter_MembersInjector.injectAccountManager(presenter, accountManagerProvider.get());
    AddressPresenter_MembersInjector.injectLegalNoteManager(presenter, legalNoteManagerProvider.get());
  }

  /**
   * Four members, among them the coupons display controller, which is made from the coupon module
   * alone.
   */
  @Override
  public void injectProductListPresenter(ProductListPresenter presenter) {
    AbstractProductViewHolder_MembersInjector.injectProductListCouponManager(presenter, couponManagerProvider.get());
    AbstractProductViewHolder_MembersInjector.injectProductListDisplayController(presenter, couponsDisplayControllerProvider.get());
    AbstractProductViewHolder_MembersInjector.injectProductListPromotionManager(presenter, promotionManagerProvider.get());
    AbstractProductViewHolder_MembersInjector.injectProductListShoppingManager(presenter, shoppingListManagerProvider.get());
  }

  /**
   * Only the coupon manager.
   */
  @Override
  public void injectDorriLiaClaimResultPresenter(DorriLiaClaimResultPresenter presenter) {
    DorriLiaClaimResultActivity_MembersInjector.injectCouponManager(presenter, couponManagerProvider.get());
  }

  /**
   * The feedback controller and Picasso go through the abstract child presenter injector.
   */
  @Override
  public void injectBabyworldFeedbackViewHolder(BabyworldFeedbackViewHolder holder) {
    AbstractChildPresenter_MembersInjector.injectFeedbackController(holder, feedbackControllerProvider.get());
    AbstractChildPresenter_MembersInjector.injectPicasso(holder, picassoProvider.get());
  }

  /**
   * Picasso is passed under the name image loader.
   */
  @Override
  public void injectBabyworldPackageView(BabyworldPackageView view) {
    BabyworldPackageView_MembersInjector.injectImageLoader(view, picassoProvider.get());
  }

  /**
   * The promotion shopping delegate is cached, so every detail presenter shares one delegate built
   * from the promotion storage, web service and TimeProvider.
   */
  @Override
  public void injectPromotionDetailPresenter(PromotionDetailPresenter presenter) {
    AbstractProductViewHolder_MembersInjector.injectDetailCouponManager(presenter, couponManagerProvider.get());
    AbstractProductViewHolder_MembersInjector.injectDetailPromotionManager(presenter, promotionManagerProvider.get());
    AbstractProductViewHolder_MembersInjector.injectDetailShoppingDelegate(presenter, promotionShoppingDelegateProvider.get());
    AbstractProductViewHolder_MembersInjector.injectDetailShoppingManager(presenter, shoppingListManagerProvider.get());
  }

  /**
   * Wallet and profile managers. The plain activated base fragment method passes only the wallet
   * manager.
   */
  @Override
  public void injectActivatedCouponsFragment(ActivatedCouponsFragment fragment) {
    ActivatedBaseCouponsFragment_MembersInjector.injectFragmentWalletManager(fragment, walletManagerProvider.get());
    ActivatedBaseCouponsFragment_MembersInjector.injectFragmentProfileManager(fragment, profileManagerProvider.get());
  }

  /**
   * The TimeProvider goes through the abstract child helper and the profile manager through the
   * address presenter injector.
   */
  @Override
  public void injectChildPresenter(ChildPresenter presenter) {
    AbstractChildPresenter_MembersInjector.injectTimeProvider(presenter, timeProvider.get());
    AddressPresenter_MembersInjector.injectProfileManager(presenter, profileManagerProvider.get());
  }

  /**
   * Base block, then the onboarding controller and the profile manager through the onboarding
   * injector.
   */
  @Override
  public void injectOnboardingActivity(OnboardingActivity activity) {
    activity.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(activity, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(activity, shoppingListManagerProvider.get());
    DeviceManager manager = deviceManagerProvider.get();
    OnboardingActivity_MembersInjector.injectOnboardingController(activity, onboardingControllerProvider.get());
    OnboardingActivity_MembersInjector.injectProfileManager(activity, profileManagerProvider.get());
    WhatsNewController controller = whatsNewControllerProvider.get();
  }

  @Override
  public void injectCouponsAdapterLotteryTicketBundleViewHolder(
      CouponsAdapter.LotteryTicketBundleViewHolder holder) {
    // Shared Picasso for the lottery ticket bundle holder.
    BadgeController_MembersInjector.injectLotteryViewHolderPicasso(holder, picassoProvider.get());
  }

  @Override
  public void injectProfileBabyworldStatusBaseView(ProfileBabyworldStatusBaseView view) {
    FeedbackController controller = feedbackControllerProvider.get();
    // The status view receives only the TimeProvider through its injector.
    ProfileBabyworldStatusBaseView_MembersInjector.injectTimeProvider(view, timeProvider.get());
  }

  /**
   * Base block plus the view model factory through the newsletter injector.
   */
  @Override
  public void injectNewsletterActivity(NewsletterActivity activity) {
    activity.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(activity, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(activity, shoppingListManagerProvider.get());
    NewsletterActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
  }

  /**
   * Shared Picasso for the lottery participation content view.
   */
  @Override
  public void injectLotteryParticipationContentView(LotteryParticipationContentView view) {
    LotteryParticipationContentView_MembersInjector.injectPicasso(view, picassoProvider.get());
  }

  @Override
  public void injectLotteryStatusHeaderItemViewHolder(LotteryStatusHeaderItemViewHolder holder) {
    // Shared Picasso for the status header holder.
    LotteryStatusContentView_MembersInjector.injectHeaderPicasso(holder, picassoProvider.get());
  }

  @Override
  public void injectCouponListItemView(CouponListItemView view) {
    // Shared Picasso for each coupon list item view.
    BadgeController_MembersInjector.injectListItemPicasso(view, picassoProvider.get());
  }

  @Override
  public void injectActivatedBaseCouponsFragment(ActivatedBaseCouponsFragment fragment) {
    // Only the wallet manager.
    ActivatedBaseCouponsFragment_MembersInjector.injectFragmentWalletManager(fragment, walletManagerProvider.get());
  }

  @Override
  public void injectLotteryStatusContentView(LotteryStatusContentView view) {
    // Like the status presenter's mapper, a new item mapper is built from the cached context on
    // each call and is not shared.
    LotteryStatusContentView_MembersInjector.injectItemDisplayModelMapper(view, LotteryStatusItemDisplayModelMapper_Factory.newInstance(contextProvider.get()));
  }

  @Override
  public void injectCouponsSettingsActivity(CouponsSettingsActivity activity) {
    activity.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(activity, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(activity, shoppingListManagerProvider.get());
    // Passes the scoped presenter, so a second coupon settings activity receives the very same
    // presenter object.
    CouponsSettingsActivity_MembersInjector.injectPresenter(activity, couponsSettingsPresenterProvider.get());
  }

  @Override
  public void injectShoppingHistoryActivity(ShoppingHistoryActivity activity) {
    // Base block; the network monitor and Picasso are fetched after it.
    activity.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(activity, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(activity, shoppingListManagerProvider.get());
    NetworkMonitor monitor = networkMonitorProvider.get();
    Picasso picasso = picassoProvider.get();
  }

  /**
   * Base block and the two coupon-detail-base members.
   */
  @Override
  public void injectOldCampaignDetailActivity(OldCampaignDetailActivity activity) {
    activity.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(activity, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(activity, shoppingListManagerProvider.get());
    BadgeController_MembersInjector.injectBaseDetailCouponManager(activity, couponManagerProvider.get());
    BadgeController_MembersInjector.injectBaseDetailPicasso(activity, picassoProvider.get());
  }

  @Override
  public void injectBabyworldCategoryPresenter(BabyworldCategoryPresenter presenter) {
    // Coupon and profile managers for the category presenter.
    AbstractChildPresenter_MembersInjector.injectCategoryCouponManager(presenter, couponManagerProvider.get());
    AbstractChildPresenter_MembersInjector.injectCategoryProfileManager(presenter, profileManagerProvider.get());
  }

  /**
   * Only account info, assigned directly. Unlike other activities, it gets none of the base-block
   * members.
   */
  @Override
  public void injectAppLockedActivity(AppLockedActivity activity) {
    activity.accountInfo = accountInfoProvider.get();
  }

  @Override
  public void injectBannerView(BannerView view) {
    // The banner view receives the shared deep-link handler and Picasso.
    BannerViewController_MembersInjector.injectDeepLinkHandler(view, deepLinkHandlerProvider.get());
    BannerViewController_MembersInjector.injectPicasso(view, picassoProvider.get());
  }

  /**
   * The application gets the object store, push manager and SG controller through setters. The
   * first get of each may create it, so these are built when the application is injected.
   */
  @Override
  public void injectRalmetraApplication(RalmetraApplication application) {
    BaseActivity_MembersInjector.setBoxStore(application, boxStoreProvider.get());
    DeviceManager manager = deviceManagerProvider.get();
    BaseActivity_MembersInjector.setPushManager(application, pushManagerProvider.get());
    BaseActivity_MembersInjector.setScanAndGoController(application, sgControllerProvider.get());
  }

  @Override
  public void injectAbstractProductViewHolder(AbstractProductViewHolder holder) {
    // Fully qualified because the promotion package's injector of the same simple name is already
    // imported. This call reaches the one in the ui.promotion package.
    de.ralmetra.app.android.ui.promotion.AbstractProductViewHolder_MembersInjector.injectPicasso(holder, picassoProvider.get());
  }

  @Override
  public void injectBaseCouponsAdapter(BaseCouponsAdapter adapter) {
    // The same four adapter members that the campaign adapter receives.
    BadgeController_MembersInjector.injectAdapterCouponManager(adapter, couponManagerProvider.get());
    BadgeController_MembersInjector.injectAdapterDisplayController(adapter, couponsDisplayControllerProvider.get());
    BadgeController_MembersInjector.injectAdapterNetworkMonitor(adapter, networkMonitorProvider.get());
    BadgeController_MembersInjector.injectAdapterSharedPreferences(adapter, sharedPreferencesProvider.get());
  }

  @Override
  public void injectAppRatingController(AppRatingController controller) {
    // Preferences and TimeProvider for a rating controller, through the rating activity injector.
    AppRatingActivity_MembersInjector.injectPreferences(controller, sharedPreferencesProvider.get());
    AppRatingActivity_MembersInjector.injectTimeProvider(controller, timeProvider.get());
  }

  @Override
  public void injectBannerViewController(BannerViewController controller) {
    // The key-value repository, SG controller and TimeProvider for the banner controller.
    BannerViewController_MembersInjector.injectKeyValueRepository(controller, keyValueRepositoryProvider.get());
    BannerViewController_MembersInjector.injectSgController(controller, sgControllerProvider.get());
    BannerViewController_MembersInjector.injectTimeProvider(controller, timeProvider.get());
  }

  @Override
  public void injectPlacesActivity(PlacesActivity activity) {
    // Base block followed by the network monitor and the store manager through the places helpers.
    activity.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(activity, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(activity, shoppingListManagerProvider.get());
    PlacesActivity_MembersInjector.injectPlacesNetworkMonitor(activity, networkMonitorProvider.get());
    PlacesActivity_MembersInjector.injectPlacesStoreManager(activity, storeManagerProvider.get());
  }

  @Override
  public void injectLotteryStatusItemTierViewHolder(LotteryStatusItemTierViewHolder holder) {
    // Shared Picasso for the tier holder.
    LotteryStatusContentView_MembersInjector.injectTierPicasso(holder, picassoProvider.get());
  }

  @Override
  public void injectStoreSearchActivity(StoreSearchActivity activity) {
    // Base block and the network monitor, with no store manager.
    activity.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(activity, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(activity, shoppingListManagerProvider.get());
    PlacesActivity_MembersInjector.injectStoreSearchNetworkMonitor(activity, networkMonitorProvider.get());
  }

  /**
   * Ten members, among them the banner and search data repositories and the sync manager. The
   * fragment shares all of them with activities.
   */
  @Override
  public void injectCouponsFragment(CouponsFragment fragment) {
    BadgeController_MembersInjector.injectFragmentAccountInfo(fragment, accountInfoProvider.get());
    BadgeController_MembersInjector.injectFragmentAppRating(fragment, appRatingControllerProvider.get());
    BadgeController_MembersInjector.injectFragmentBannerRepository(fragment, bannerRepositoryProvider.get());
    BadgeController_MembersInjector.injectFragmentCouponManager(fragment, couponManagerProvider.get());
    BadgeController_MembersInjector.injectFragmentDisplayController(fragment, couponsDisplayControllerProvider.get());
    BadgeController_MembersInjector.injectFragmentKeyValueRepository(fragment, keyValueRepositoryProvider.get());
    BadgeController_MembersInjector.injectFragmentNetworkMonitor(fragment, networkMonitorProvider.get());
    BadgeController_MembersInjector.injectFragmentProfileManager(fragment, profileManagerProvider.get());
    BadgeController_MembersInjector.injectFragmentSearchDataRepository(fragment, searchDataRepositoryProvider.get());
    BadgeController_MembersInjector.injectFragmentSyncManager(fragment, syncManagerProvider.get());
  }

  /**
   * Seven members through the search results injector. The wallet manager and the promotion
   * shopping delegate are the same ones other presenters get.
   */
  @Override
  public void injectShoppingPresenter(ShoppingPresenter presenter) {
    SearchResultsView_MembersInjector.injectPresenterCouponManager(presenter, couponManagerProvider.get());
    SearchResultsView_MembersInjector.injectCouponsDisplayController(presenter, couponsDisplayControllerProvider.get());
    SearchResultsView_MembersInjector.injectPromotionManager(presenter, promotionManagerProvider.get());
    SearchResultsView_MembersInjector.injectPromotionShoppingDelegate(presenter, promotionShoppingDelegateProvider.get());
    SearchResultsView_MembersInjector.injectSearchDataRepository(presenter, searchDataRepositoryProvider.get());
    SharedPreferences preferences = sharedPreferencesProvider.get();
    SearchResultsView_MembersInjector.injectPresenterShoppingManager(presenter, shoppingListManagerProvider.get());
    SearchResultsView_MembersInjector.injectWalletManager(presenter, walletManagerProvider.get());
  }

  @Override
  public void injectSyncWorker(SyncWorker worker) {
    // The sync worker gets the same cached sync manager that every activity's base block sets.
    BaseActivity_MembersInjector.setSyncManager(worker, syncManagerProvider.get());
  }

  @Override
  public void injectShoppingHistoryPresenter(ShoppingHistoryPresenter presenter) {
    // Coupon and shopping managers for the history presenter.
    SearchResultsView_MembersInjector.injectHistoryCouponManager(presenter, couponManagerProvider.get());
    SearchResultsView_MembersInjector.injectHistoryShoppingManager(presenter, shoppingListManagerProvider.get());
  }

  @Override
  public void injectPrivacyPolicyPresenter(PrivacyPolicyPresenter presenter) {
    // Account manager, legal note manager and privacy controller.
    BirthdaySplashActivity_MembersInjector.injectPrivacyPolicyPresenterAccountManager(presenter, accountManagerProvider.get());
    BirthdaySplashActivity_MembersInjector.injectPrivacyPolicyPresenterLegalNoteManager(presenter, legalNoteManagerProvider.get());
    BirthdaySplashActivity_MembersInjector.injectPrivacyPolicyPresenterPrivacyController(presenter, privacyControllerProvider.get());
  }

  @Override
  public void injectBirthdayUploader(BirthdayUploader uploader) {
    // Network monitor and profile manager through the uploader setters.
    BaseActivity_MembersInjector.setNetworkMonitor(uploader, networkMonitorProvider.get());
    BaseActivity_MembersInjector.setUploaderProfileManager(uploader, profileManagerProvider.get());
  }

  @Override
  public void injectCampaignFragment(CampaignFragment fragment) {
    // Five members through the campaign adapter injector's fragment helpers.
    CampaignAdapter_MembersInjector.injectBannerRepository(fragment, bannerRepositoryProvider.get());
    CampaignAdapter_MembersInjector.injectCampaignRepository(fragment, campaignRepositoryProvider.get());
    CampaignAdapter_MembersInjector.injectCouponManager(fragment, couponManagerProvider.get());
    CampaignAdapter_MembersInjector.injectProfileManager(fragment, profileManagerProvider.get());
    CampaignAdapter_MembersInjector.injectSyncManager(fragment, syncManagerProvider.get());
  }

  @Override
  public void injectBabyworldPresenter(BabyworldPresenter presenter) {
    // Eight members, among them two display controllers made from modules alone and the banner
    // repository.
    AbstractChildPresenter_MembersInjector.injectAccountManager(presenter, accountManagerProvider.get());
    AbstractChildPresenter_MembersInjector.injectDisplayController(presenter, babyworldDisplayControllerProvider.get());
    AbstractChildPresenter_MembersInjector.injectBannerRepository(presenter, bannerRepositoryProvider.get());
    AbstractChildPresenter_MembersInjector.injectCampaignDisplayController(presenter, campaignDisplayControllerProvider.get());
    AbstractChildPresenter_MembersInjector.injectCouponManager(presenter, couponManagerProvider.get());
    AbstractChildPresenter_MembersInjector.injectCouponsDisplayController(presenter, couponsDisplayControllerProvider.get());
    AbstractChildPresenter_MembersInjector.injectProfileManager(presenter, profileManagerProvider.get());
    AbstractChildPresenter_MembersInjector.injectPresenterTimeProvider(presenter, timeProvider.get());
  }

  @Override
  public void injectSGHomeFragment(SGHomeFragment fragment) {
    // Direct assignment of the SG controller.
    fragment.sgController = sgControllerProvider.get();
  }

  @Override
  public void injectDorriLiaPopupActivity(DorriLiaPopupActivity activity) {
    // Base block, then Picasso and the TimeProvider assigned directly.
    activity.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(activity, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(activity, shoppingListManagerProvider.get());
    activity.picasso = picassoProvider.get();
    CouponsDisplayController controller = couponsDisplayControllerProvider.get();
    activity.timeProvider = timeProvider.get();
  }

  @Override
  public void injectLotteryClaimPresenter(LotteryClaimPresenter presenter) {
    // Four members, including Picasso through the presenter helper.
    LotteryClaimActivity_MembersInjector.injectCouponManager(presenter, couponManagerProvider.get());
    LotteryClaimActivity_MembersInjector.injectCouponsDisplayController(presenter, couponsDisplayControllerProvider.get());
    LotteryClaimActivity_MembersInjector.injectLotteryManager(presenter, lotteryManagerProvider.get());
    LotteryClaimActivity_MembersInjector.injectPresenterPicasso(presenter, picassoProvider.get());
  }

  @Override
  public void injectSplashScreen(SplashScreen screen) {
    // The deep-link handler reaches this screen twice, through the base injector and the direct
    // field below. Both are the same cached handler.
    screen.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(screen, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(screen, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(screen, shoppingListManagerProvider.get());
    screen.deepLinkHandler = deepLinkHandlerProvider.get();
    SharedPreferences preferences = sharedPreferencesProvider.get();
    AccountInfo info = accountInfoProvider.get();
  }

  @Override
  public void injectRegisteredProfileView(RegisteredProfileView view) {
  }

  @Override
  public void injectPromotionFragment(PromotionFragment fragment) {
  }

  /**
   * Only the application module has a setter, so every other module is created by build with its
   * no-argument constructor.
   */
  public static final class Builder {
    /**
     * Required; build throws if this is still null.
     */
    private ApplicationModule applicationModule;

    /**
     * Like the fields after it, this starts null and has no setter in this class, so build always
     * fills it with a new instance.
     */
    private BatteryMonitorModule batteryMonitorModule;

    private PersistenceModule persistenceModule;

    private NetworkMonitorModule networkMonitorModule;

    private SharedPreferencesModule sharedPreferencesModule;

    private SyncManagerModule syncManagerModule;

    private WebserviceModule webserviceModule;

    private AccountModule accountModule;

    private AuthenticationManagerModule authenticationManagerModule;

    private CouponModule couponModule;

    private CampaignModule campaignModule;

    private LotteryModule lotteryModule;

    private PromotionManagerModule promotionManagerModule;

    private QrCodeManagerModule qrCodeManagerModule;

    private BabyworldModule babyworldModule;

    private ShoppingModule shoppingModule;

    private BannerModule bannerModule;

    private CouponSettingsModule couponSettingsModule;

    /**
     * Private, so new Builders come only from DaggerAppComponent.builder().
     */
    private Builder() {
    }

    /**
     * Stores the module and returns this Builder for chaining. Null is accepted here and rejected
     * only when build runs.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = applicationModule;
      return this;
    }

    /**
     * For example, with only the application module set, build creates the seventeen other modules
     * and passes all eighteen to the private constructor.
     */
    public AppComponent build() {
      // The only module without a default. A missing one fails with IllegalStateException, whose
      // message is the module's canonical class name followed by " must be set".
      if(applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // Each null check writes the new module back into the Builder. A second build on the same
      // Builder reuses these module objects, yet the new component starts with its own empty
      // provider caches.
      if(batteryMonitorModule == null) {
        this.batteryMonitorModule = new BatteryMonitorModule();
      }
      if(persistenceModule == null) {
        this.persistenceModule = new PersistenceModule();
      }
      if(networkMonitorModule == null) {
        this.networkMonitorModule = new NetworkMonitorModule();
      }
      if(sharedPreferencesModule == null) {
        this.sharedPreferencesModule = new SharedPreferencesModule();
      }
      if(syncManagerModule == null) {
        this.syncManagerModule = new SyncManagerModule();
      }
      if(webserviceModule == null) {
        this.webserviceModule = new WebserviceModule();
      }
      if(accountModule == null) {
        this.accountModule = new AccountModule();
      }
      if(authenticationManagerModule == null) {
        this.authenticationManagerModule = new AuthenticationManagerModule();
      }
      if(couponModule == null) {
        this.couponModule = new CouponModule();
      }
      if(campaignModule == null) {
        this.campaignModule = new CampaignModule();
      }
      if(lotteryModule == null) {
        this.lotteryModule = new LotteryModule();
      }
      if(promotionManagerModule == null) {
        this.promotionManagerModule = new PromotionManagerModule();
      }
      if(qrCodeManagerModule == null) {
        this.qrCodeManagerModule = new QrCodeManagerModule();
      }
      if(babyworldModule == null) {
        this.babyworldModule = new BabyworldModule();
      }
      if(shoppingModule == null) {
        this.shoppingModule = new ShoppingModule();
      }
      if(bannerModule == null) {
        this.bannerModule = new BannerModule();
      }
      if(couponSettingsModule == null) {
        this.couponSettingsModule = new CouponSettingsModule();
      }
      // The eighteen modules are passed by position. Each parameter has a different type, so two
      // swapped arguments would not compile.
      return new DaggerAppComponent(applicationModule, batteryMonitorModule, persistenceModule, networkMonitorModule, sharedPreferencesModule, syncManagerModule, webserviceModule, accountModule, authenticationManagerModule, couponModule, campaignModule, lotteryModule, promotionManagerModule, qrCodeManagerModule, babyworldModule, shoppingModule, bannerModule, couponSettingsModule);
    }
  }
}
