/*
 * Declares the application-wide Dagger component, whose @Singleton scope means bindings marked
 * @Singleton are created once per component instance and shared by every object injected through
 * it. Each method is a members-injection method: it takes an already existing object, assigns its
 * @Inject fields and calls its @Inject methods, declared on the parameter's type and its
 * supertypes, from the component's bindings. Until the matching method runs, those fields stay
 * null, so each class must call it before using them. Dagger checks at build time that each
 * dependency these classes request is bound.
 */
package de.ralmetra.app.android.core.module;

import dagger.Component;

import de.ralmetra.app.android.account.BirthdaySplashActivity;
import de.ralmetra.app.android.account.NewsletterManager;
import de.ralmetra.app.android.account.PrivacyPolicyPresenter;
import de.ralmetra.app.android.account.RegistrationActivity;
import de.ralmetra.app.android.account.RegistrationInterestsView;
import de.ralmetra.app.android.account.RegistrationManager;
import de.ralmetra.app.android.ui.account.RegistrationNameView;
import de.ralmetra.app.android.account.RegistrationPasswordView;
import de.ralmetra.app.android.account.legalnotes.LegalNotesActivity;
import de.ralmetra.app.android.account.legalnotes.LegalNotesPresenter;
import de.ralmetra.app.android.babyworld.BabyweltFragment;
import de.ralmetra.app.android.babyworld.BabyworldCategoryPresenter;
import de.ralmetra.app.android.babyworld.BabyworldDisplayController;
import de.ralmetra.app.android.babyworld.BabyworldFeedbackViewHolder;
import de.ralmetra.app.android.babyworld.BabyworldPackageView;
import de.ralmetra.app.android.babyworld.BabyworldPresenter;
import de.ralmetra.app.android.babyworld.children.AddChildPresenter;
import de.ralmetra.app.android.babyworld.children.ChildrenPresenter;
import de.ralmetra.app.android.babyworld.children.EditChildPresenter;
import de.ralmetra.app.android.babyworld.registration.AddressPresenter;
import de.ralmetra.app.android.babyworld.registration.ChildPresenter;
import de.ralmetra.app.android.banner.BannerView;
import de.ralmetra.app.android.banner.BannerViewController;
import de.ralmetra.app.android.dorrilia.DorriLiaActivity;
import de.ralmetra.app.android.dorrilia.claim.DorriLiaClaimActivity;
import de.ralmetra.app.android.dorrilia.claim.DorriLiaClaimPresenter;
import de.ralmetra.app.android.dorrilia.participation.DorriLiaParticipationContentView;
import de.ralmetra.app.android.dorrilia.participation.DorriLiaParticipationPresenter;
import de.ralmetra.app.android.dorrilia.popup.DorriLiaPopupActivity;
import de.ralmetra.app.android.dorrilia.result.DorriLiaClaimResultActivity;
import de.ralmetra.app.android.dorrilia.result.DorriLiaClaimResultPresenter;
import de.ralmetra.app.android.dorrilia.tiers.DorriLiaTiersActivity;
import de.ralmetra.app.android.bottomnavigation.BottomNavigationActivity;
import de.ralmetra.app.android.campaign.CampaignAdapter;
import de.ralmetra.app.android.campaign.CampaignDetailAdapter;
import de.ralmetra.app.android.campaign.CampaignFragment;
import de.ralmetra.app.android.campaign.CampaignListItemView;
import de.ralmetra.app.android.campaign.OldCampaignDetailActivity;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.BirthdayUploader;
import de.ralmetra.app.android.core.DeepLinkHandler;
import de.ralmetra.app.android.core.RalmetraApplication;
import de.ralmetra.app.android.core.SyncWorker;
import de.ralmetra.app.android.core.ViewModelFactory;
import de.ralmetra.app.android.core.firebase.FirebaseAnalyticsController;
import de.ralmetra.app.android.core.tracking.TrackingPopupController;
import de.ralmetra.app.android.coupon.BadgeController;
import de.ralmetra.app.android.coupon.BaseCouponsAdapter;
import de.ralmetra.app.android.coupon.BaseCouponDetailActivity;
import de.ralmetra.app.android.coupon.CouponDetailActivity;
import de.ralmetra.app.android.coupon.CouponListItemView;
import de.ralmetra.app.android.coupon.CouponPresenter;
import de.ralmetra.app.android.coupon.CouponsAdapter;
import de.ralmetra.app.android.coupon.CouponsFragment;
import de.ralmetra.app.android.coupon.settings.CouponsSettingsActivity;
import de.ralmetra.app.android.customer.CustomerServiceAdapter;
import de.ralmetra.app.android.helpoverlay.HelpOverlayActivity;
import de.ralmetra.app.android.lottery.claim.LotteryClaimActivity;
import de.ralmetra.app.android.lottery.claim.LotteryClaimPresenter;
import de.ralmetra.app.android.lottery.participation.LotteryParticipationContentView;
import de.ralmetra.app.android.lottery.participation.LotteryParticipationPresenter;
import de.ralmetra.app.android.lottery.result.LotteryClaimResultActivity;
import de.ralmetra.app.android.lottery.result.LotteryClaimResultPresenter;
import de.ralmetra.app.android.lottery.status.LotteryStatusActivity;
import de.ralmetra.app.android.lottery.status.LotteryStatusContentView;
import de.ralmetra.app.android.lottery.status.LotteryStatusHeaderItemViewHolder;
import de.ralmetra.app.android.lottery.status.LotteryStatusItemProductTierViewHolder;
import de.ralmetra.app.android.lottery.status.LotteryStatusItemTierViewHolder;
import de.ralmetra.app.android.lottery.status.LotteryStatusPresenter;
import de.ralmetra.app.android.lottery.status.LotteryStatusPuzzleViewHolder;
import de.ralmetra.app.android.main.AppLockedActivity;
import de.ralmetra.app.android.main.CustomerCardOnboardingController;
import de.ralmetra.app.android.main.ErrorActivity;
import de.ralmetra.app.android.main.MainActivity;
import de.ralmetra.app.android.more.MoreFragment;
import de.ralmetra.app.android.more.MorePresenter;
import de.ralmetra.app.android.newsletter.NewsletterActivity;
import de.ralmetra.app.android.profile.ProfileActivity;
import de.ralmetra.app.android.profile.ProfileBabyworldStatusBaseView;
import de.ralmetra.app.android.profile.ProfileBabyworldStatusPresenter;
import de.ralmetra.app.android.profile.ProfileEditActivity;
import de.ralmetra.app.android.profile.RegisteredProfileView;
import de.ralmetra.app.android.profile.address.EditAddressActivity;
import de.ralmetra.app.android.profile.store.PlacesActivity;
import de.ralmetra.app.android.profile.store.StoreDetailsActivity;
import de.ralmetra.app.android.profile.store.StoreSearchActivity;
import de.ralmetra.app.android.profile.store.StoresActivity;
import de.ralmetra.app.android.ui.promotion.AbstractProductViewHolder;
import de.ralmetra.app.android.promotion.BlaetterkatalogActivity;
import de.ralmetra.app.android.ui.promotion.BlaetterkatalogCardView;
import de.ralmetra.app.android.promotion.ImageGalleryAdapter;
import de.ralmetra.app.android.promotion.ProductListFragment;
import de.ralmetra.app.android.promotion.ProductListPresenter;
import de.ralmetra.app.android.promotion.PromotionDetailFragment;
import de.ralmetra.app.android.promotion.PromotionDetailPresenter;
import de.ralmetra.app.android.promotion.PromotionFragment;
import de.ralmetra.app.android.promotion.PromotionOverviewAdapter;
import de.ralmetra.app.android.promotion.PromotionPresenter;
import de.ralmetra.app.android.promotion.appclusive.AppclusiveView;
import de.ralmetra.app.android.purchase.PurchaseActivity;
import de.ralmetra.app.android.purchase.RedeemedCouponAdapter;
import de.ralmetra.app.android.push.RalmetraFirebaseMessagingService;
import de.ralmetra.app.android.rating.AppRatingActivity;
import de.ralmetra.app.android.rating.AppRatingController;
import de.ralmetra.app.android.scanandgo.SGHomeFragment;
import de.ralmetra.app.android.scanner.ScannerActivity;
import de.ralmetra.app.android.settings.SettingsActivity;
import de.ralmetra.app.android.settings.UsageDataActivity;
import de.ralmetra.app.android.shopping.SearchResultsView;
import de.ralmetra.app.android.shopping.ShoppingAdapter;
import de.ralmetra.app.android.shopping.ShoppingFragment;
import de.ralmetra.app.android.shopping.ShoppingHistoryActivity;
import de.ralmetra.app.android.shopping.ShoppingHistoryPresenter;
import de.ralmetra.app.android.shopping.ShoppingPresenter;
import de.ralmetra.app.android.splash.OnboardingActivity;
import de.ralmetra.app.android.splash.OnboardingPageView;
import de.ralmetra.app.android.splash.SplashScreen;
import de.ralmetra.app.android.splash.WhatsNewActivity;
import de.ralmetra.app.android.tab.TabActivity;
import de.ralmetra.app.android.tracking.BaseTracking;
import de.ralmetra.app.android.tracking.CouponTracking;
import de.ralmetra.app.android.wallet.ActivatedBaseCouponsFragment;
import de.ralmetra.app.android.wallet.ActivatedCouponsFragment;
import de.ralmetra.app.android.wallet.PackageAdapter;
import de.ralmetra.app.android.wallet.WalletActivity;

import javax.inject.Singleton;

/**
 * Application-wide DI component.
 */
@Singleton
@Component
public interface AppComponent {
    void injectRalmetraApplication(RalmetraApplication ralmetraApplication);

    void injectSplashScreen(SplashScreen splashScreen);

    void injectMainActivity(MainActivity mainActivity);

    /**
     * Each worker instance is a separate object and needs its own call; the scoped bindings it
     * receives are the same ones given to the UI classes.
     */
    void injectSyncWorker(SyncWorker syncWorker);

    void injectCouponPresenter(CouponPresenter couponPresenter);

    void injectShoppingFragment(ShoppingFragment shoppingFragment);

    void injectShoppingPresenter(ShoppingPresenter shoppingPresenter);

    void injectCouponsFragment(CouponsFragment couponsFragment);

    void injectRalmetraFirebaseMessagingService(RalmetraFirebaseMessagingService service);

    void injectDeepLinkHandler(DeepLinkHandler deepLinkHandler);

    void injectDorriLiaClaimActivity(DorriLiaClaimActivity dorriLiaClaimActivity);

    void injectDorriLiaClaimResultActivity(DorriLiaClaimResultActivity dorriLiaClaimResultActivity);

    void injectDorriLiaClaimResultPresenter(DorriLiaClaimResultPresenter dorriLiaClaimResultPresenter);

    void injectDorriLiaClaimPresenter(DorriLiaClaimPresenter dorriLiaClaimPresenter);

    void injectHelpOverlayActivity(HelpOverlayActivity helpOverlayActivity);

    void injectLotteryParticipationPresenter(LotteryParticipationPresenter lotteryParticipationPresenter);

    void injectLotteryClaimResultActivity(LotteryClaimResultActivity lotteryClaimResultActivity);

    void injectLotteryStatusActivity(LotteryStatusActivity lotteryStatusActivity);

    void injectDorriLiaActivity(DorriLiaActivity dorriLiaActivity);

    void injectDorriLiaTiersActivity(DorriLiaTiersActivity dorriLiaTiersActivity);

    void injectPurchaseActivity(PurchaseActivity purchaseActivity);

    void injectBottomNavigationActivity(BottomNavigationActivity bottomNavigationActivity);

    void injectBirthdaySplashActivity(BirthdaySplashActivity birthdaySplashActivity);

    /**
     * Creating the view does not trigger injection; each view instance gets its fields only when
     * this is called with it.
     */
    void injectCouponListItemView(CouponListItemView couponListItemView);

    void injectCouponsSettingsActivity(CouponsSettingsActivity couponsSettingsActivity);

    void injectLotteryStatusPresenter(LotteryStatusPresenter lotteryStatusPresenter);

    void injectWalletActivity(WalletActivity walletActivity);

    /**
     * Each view holder instance needs its own call, because injecting the adapter that creates it
     * fills only the adapter's fields.
     */
    void injectBabyworldFeedbackViewHolder(BabyworldFeedbackViewHolder babyworldFeedbackViewHolder);

    void injectBabyworldPackageView(BabyworldPackageView babyworldPackageView);

    void injectCouponDetailActivity(CouponDetailActivity couponDetailActivity);

    /**
     * The wildcard type arguments let one method serve every parameterization; only members
     * declared on BaseTracking and its supertypes are filled, whatever the runtime subclass.
     */
    void injectBaseTracking(BaseTracking<?, ?> baseTracking);

    /**
     * Declared for CouponTracking itself, so members declared on that class are injected along
     * with any it inherits.
     */
    void injectCouponTracking(CouponTracking couponTracking);

    /**
     * The only method not named after its type; Dagger goes by the parameter type, so the name has
     * no effect on injection.
     */
    void inject(BaseCouponDetailActivity baseCouponDetailActivity);

    void injectLotteryClaimActivity(LotteryClaimActivity lotteryClaimActivity);

    void injectLotteryParticipationContentView(LotteryParticipationContentView lotteryParticipationContentView);

    void injectLegalNotesActivity(LegalNotesActivity legalNotesActivity);

    void injectLotteryClaimPresenter(LotteryClaimPresenter lotteryClaimPresenter);

    void injectLotteryStatusHeaderItemViewHolder(LotteryStatusHeaderItemViewHolder lotteryStatusHeaderItemViewHolder);

    void injectShoppingHistoryActivity(ShoppingHistoryActivity shoppingHistoryActivity);

    /**
     * The activity must call this before reading any injected field, or it sees null.
     */
    void injectErrorActivity(ErrorActivity errorActivity);

    void injectDorriLiaParticipationContentView(DorriLiaParticipationContentView dorriLiaParticipationContentView);

    void injectLotteryClaimResultPresenter(LotteryClaimResultPresenter lotteryClaimResultPresenter);

    void injectLotteryStatusContentView(LotteryStatusContentView lotteryStatusContentView);

    void injectShoppingAdapter(ShoppingAdapter shoppingAdapter);

    void injectPromotionOverviewAdapter(PromotionOverviewAdapter promotionOverviewAdapter);

    /**
     * Separate methods for each holder type are needed because injection follows the parameter's
     * declared type, not a shared base class.
     */
    void injectLotteryStatusItemTierViewHolder(LotteryStatusItemTierViewHolder lotteryStatusItemTierViewHolder);

    void injectLotteryStatusItemProductTierViewHolder(LotteryStatusItemProductTierViewHolder lotteryStatusItemProductTierViewHolder);

    /**
     * Like the other status holders, each holder instance needs its own call.
     */
    void injectLotteryStatusPuzzleViewHolder(LotteryStatusPuzzleViewHolder lotteryStatusPuzzleViewHolder);

    void injectCustomerServiceAdapter(CustomerServiceAdapter adapter);

    void injectDorriLiaPopupActivity(DorriLiaPopupActivity dorriLiaPopupActivity);

    void injectAppLockedActivity(AppLockedActivity appLockedActivity);

    void injectCampaignFragment(CampaignFragment campaignFragment);

    /**
     * The declared type OldCampaignDetailActivity decides which members are filled, whatever the
     * parameter is named.
     */
    void injectOldCampaignDetailActivity(OldCampaignDetailActivity campaignDetailActivity);

    void injectBlaetterkatalogActivity(BlaetterkatalogActivity blaetterkatalogActivity);

    void injectCampaignAdapter(CampaignAdapter campaignAdapter);

    /**
     * The card view is not injected by injecting the activity or fragment that shows it; it must
     * call this for itself.
     */
    void injectBlaetterkatalogCardView(BlaetterkatalogCardView blaetterkatalogCardView);

    void injectMoreFragment(MoreFragment moreFragment);

    void injectActivatedCouponsFragment(ActivatedCouponsFragment activatedCouponsFragment);

    void injectSettingsActivity(SettingsActivity settingsActivity);

    void injectUsageDataActivity(UsageDataActivity usageDataActivity);

    /**
     * Fills members declared on ProfileActivity and its supertypes only.
     */
    void injectProfileActivity(ProfileActivity profileActivity);

    void injectProfileEditActivity(ProfileEditActivity profileEditActivity);

    void injectEditAddressActivity(EditAddressActivity editAddressActivity);

    /**
     * Must be called by each RegisteredProfileView instance; the screen that hosts it is injected
     * separately.
     */
    void injectRegisteredProfileView(RegisteredProfileView registeredProfileView);

    void injectImageGalleryAdapter(ImageGalleryAdapter imageGalleryAdapter);

    void injectBadgeController(BadgeController badgeController);

    void injectCampaignDetailAdapter(CampaignDetailAdapter campaignDetailAdapter);

    void injectAppRatingActivity(AppRatingActivity appRatingActivity);

    void injectAppRatingController(AppRatingController appRatingController);

    void injectScannerActivity(ScannerActivity scannerActivity);

    void injectStoresActivity(StoresActivity storesActivity);

    void injectStoreDetailsActivity(StoreDetailsActivity storeDetailsActivity);

    void injectStoreSearchActivity(StoreSearchActivity storeSearchActivity);

    void injectPlacesActivity(PlacesActivity placesActivity);

    /**
     * Presenters here are injected after they are constructed, so their constructors cannot read
     * injected fields.
     */
    void injectAddressPresenter(AddressPresenter presenter);

    void injectRegistrationActivity(RegistrationActivity registrationActivity);

    void injectOnboardingActivity(OnboardingActivity onboardingActivity);

    /**
     * Calling this twice on the same manager reassigns its fields; unscoped dependencies are
     * replaced by new instances.
     */
    void injectRegistrationManager(RegistrationManager registrationManager);

    void injectTrackingPopupController(TrackingPopupController trackingPopupController);

    void injectActivatedBaseCouponsFragment(ActivatedBaseCouponsFragment activatedBaseCouponsFragment);

    void injectRedeemedCouponAdapter(RedeemedCouponAdapter redeemedCouponAdapter);

    void injectPackageAdapter(PackageAdapter packageAdapter);

    void injectBaseCouponsAdapter(BaseCouponsAdapter baseCouponsAdapter);

    void injectBabyworldCategoryPresenter(BabyworldCategoryPresenter presenter);

    void injectRegistrationNameView(RegistrationNameView view);

    void injectRegistrationPasswordView(RegistrationPasswordView view);

    void injectRegistrationInterestsView(RegistrationInterestsView view);

    void injectChildPresenter(ChildPresenter presenter);

    /**
     * The parameter is a nested holder type of CouponsAdapter, so injecting the adapter itself
     * never reaches these holders.
     */
    void injectCouponsAdapterDorriLiaViewHolder(CouponsAdapter.DorriLiaViewHolder holder);

    /**
     * Each bundle holder instance needs its own call, like the holder above.
     */
    void injectCouponsAdapterLotteryTicketBundleViewHolder(CouponsAdapter.LotteryTicketBundleViewHolder holder);

    void injectSearchResultsView(SearchResultsView view);

    void injectProfileBabyworldStatusBaseView(ProfileBabyworldStatusBaseView view);

    void injectDorriLiaParticipationPresenter(DorriLiaParticipationPresenter dorriLiaParticipationPresenter);

    void injectCampaignListItemView(CampaignListItemView campaignListItemView);

    /**
     * A view instance gets its fields only when it calls this itself.
     */
    void injectAppclusiveView(AppclusiveView appclusiveView);

    void injectPromotionFragment(PromotionFragment promotionFragment);

    void injectPromotionPresenter(PromotionPresenter promotionPresenter);

    void injectPromotionDetailFragment(PromotionDetailFragment promotionDetailFragment);

    void injectPromotionDetailPresenter(PromotionDetailPresenter promotionDetailPresenter);

    void injectNewsletterActivity(NewsletterActivity newsletterActivity);

    /**
     * Only the uploader object passed in is injected; objects it creates later get nothing from
     * this call.
     */
    void injectBirthdayUploader(BirthdayUploader birthdayUploader);

    void injectProductListFragment(ProductListFragment productListFragment);

    void injectProductListPresenter(ProductListPresenter productListPresenter);

    void injectCustomerCardOnboardingController(CustomerCardOnboardingController customerCardOnboardingController);

    void injectFirebaseAnalyticsController(FirebaseAnalyticsController firebaseAnalyticsController);

    void injectAbstractProductViewHolder(AbstractProductViewHolder abstractProductViewHolder);

    void injectMorePresenter(MorePresenter morePresenter);

    /**
     * Only the factory object itself is injected; objects it later creates receive nothing from
     * this call.
     */
    void injectViewModelFactory(ViewModelFactory viewModelFactory);

    void injectPrivacyPolicyPresenter(PrivacyPolicyPresenter privacyPolicyPresenter);

    void injectBabyweltFragment(BabyweltFragment babyweltFragment);

    void injectProfileBabyworldStatusPresenter(ProfileBabyworldStatusPresenter presenter);

    /**
     * Presenter and activity are injected by separate methods; injecting one never injects the
     * other.
     */
    void injectShoppingHistoryPresenter(ShoppingHistoryPresenter presenter);

    void injectLegalNotesPresenter(LegalNotesPresenter presenter);

    void injectSGHomeFragment(SGHomeFragment sgHomeFragment);

    void injectBabyworldDisplayController(BabyworldDisplayController babyworldDisplayController);

    /**
     * BannerViewController and BannerView are injected separately, even when one holds a reference
     * to the other.
     */
    void injectBannerViewController(BannerViewController bannerViewController);

    void injectAddChildPresenter(AddChildPresenter presenter);

    void injectEditChildPresenter(EditChildPresenter presenter);

    void injectBabyworldPresenter(BabyworldPresenter babyworldPresenter);

    void injectBannerView(BannerView bannerView);

    /**
     * Each onboarding page view instance must call this for itself.
     */
    void injectOnboardingPageView(OnboardingPageView onboardingPageView);

    void injectChildrenPresenter(ChildrenPresenter childrenPresenter);

    void injectWhatsNewActivity(WhatsNewActivity whatsNewActivity);

    void injectBaseActivity(BaseActivity activity);

    /**
     * Fills the manager's fields after it is built; its constructor cannot use them.
     */
    void injectNewsletterManager(NewsletterManager newsletterManager);

    /**
     * The order in which these methods are declared has no effect on injection.
     */
    void injectTabActivity(TabActivity tabActivity);
}
