/*
 * Declares a Dagger component whose void methods fill in dependencies of objects that already
 * exist, plus one method, getWorld, that returns a World from the graph. Its bindings come from
 * the SingletonDependencies instance passed to its builder, alongside a SystemModule that wraps
 * the application. Companion.initialize builds the component from those two pieces and hands it to
 * DIComponentKt.setInjector. That call has to come before any code injects through the stored
 * component, because until then nothing holds a built component.
 */
package de.ralmetra.app.android.ui.system;

import dagger.Component;
import dagger.hilt.EntryPoints;

import de.ralmetra.app.android.business.account.NewsletterManager;
import de.ralmetra.app.android.business.account.RegistrationManager;
import de.ralmetra.app.android.business.rating.AppRatingController;
import de.ralmetra.app.android.business.sync.SyncManager;
import de.ralmetra.app.android.business.tracking.TrackingPopupController;
import de.ralmetra.app.android.ui.RalmetraApplication;
import de.ralmetra.app.android.ui.account.PrivacyPolicyPresenter;
import de.ralmetra.app.android.ui.account.RegistrationActivity;
import de.ralmetra.app.android.ui.account.RegistrationInterestsView;
import de.ralmetra.app.android.ui.account.RegistrationNameView;
import de.ralmetra.app.android.ui.account.RegistrationPasswordView;
import de.ralmetra.app.android.ui.babywelt.BabyweltCategoryPresenter;
import de.ralmetra.app.android.ui.babywelt.BabyweltContentAdapter;
import de.ralmetra.app.android.ui.babywelt.BabyweltContentFragment;
import de.ralmetra.app.android.ui.babywelt.BabyweltContentOverviewFragment;
import de.ralmetra.app.android.ui.babywelt.BabyweltDisplayController;
import de.ralmetra.app.android.ui.babywelt.BabyweltFeedbackViewHolder;
import de.ralmetra.app.android.ui.babywelt.BabyweltFragment;
import de.ralmetra.app.android.ui.babywelt.BabyweltPresenter;
import de.ralmetra.app.android.ui.babywelt.children.AddChildActivity;
import de.ralmetra.app.android.ui.babywelt.children.AddChildPresenter;
import de.ralmetra.app.android.ui.babywelt.children.BabyweltChildrenFragment;
import de.ralmetra.app.android.ui.babywelt.children.ChildrenPresenter;
import de.ralmetra.app.android.ui.babywelt.children.EditChildPresenter;
import de.ralmetra.app.android.ui.babywelt.registration.AddressPresenter;
import de.ralmetra.app.android.ui.babywelt.registration.ChildPresenter;
import de.ralmetra.app.android.ui.banner.BannerView;
import de.ralmetra.app.android.ui.banner.BannerViewController;
import de.ralmetra.app.android.ui.dorrilia.DorriLiaFragment;
import de.ralmetra.app.android.ui.dorrilia.DorriLiaHeaderView;
import de.ralmetra.app.android.ui.dorrilia.claim.DorriLiaClaimFragment;
import de.ralmetra.app.android.ui.dorrilia.claim.DorriLiaClaimPresenter;
import de.ralmetra.app.android.ui.dorrilia.participation.DorriLiaParticipationContentView;
import de.ralmetra.app.android.ui.dorrilia.participation.DorriLiaParticipationFragment;
import de.ralmetra.app.android.ui.dorrilia.participation.DorriLiaParticipationPresenter;
import de.ralmetra.app.android.ui.dorrilia.popup.DorriLiaPopupFragment;
import de.ralmetra.app.android.ui.dorrilia.result.DorriLiaClaimResultFragment;
import de.ralmetra.app.android.ui.dorrilia.result.DorriLiaClaimResultPresenter;
import de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTiersFragment;
import de.ralmetra.app.android.ui.campaign.CampaignDetailAdapter;
import de.ralmetra.app.android.ui.campaign.CampaignsAdapter;
import de.ralmetra.app.android.ui.cart.CartAdapter;
import de.ralmetra.app.android.ui.cart.CheckoutFragment;
import de.ralmetra.app.android.ui.cart.CheckoutLoginFragment;
import de.ralmetra.app.android.ui.coupon.BadgeController;
import de.ralmetra.app.android.ui.coupon.BaseCouponsAdapter;
import de.ralmetra.app.android.ui.coupon.CouponListItemView;
import de.ralmetra.app.android.ui.coupon.CouponPresenter;
import de.ralmetra.app.android.ui.coupon.CouponsFragment;
import de.ralmetra.app.android.ui.coupon.LegacyCouponsAdapter;
import de.ralmetra.app.android.ui.coupon.settings.CouponsSettingsActivity;
import de.ralmetra.app.android.ui.customer.CustomerServiceAdapter;
import de.ralmetra.app.android.ui.login.LoginActivity;
import de.ralmetra.app.android.ui.login.LoginActivityOld;
import de.ralmetra.app.android.ui.lottery.claim.LotteryClaimFragment;
import de.ralmetra.app.android.ui.lottery.claim.LotteryClaimPresenter;
import de.ralmetra.app.android.ui.lottery.participation.LotteryParticipationContentView;
import de.ralmetra.app.android.ui.lottery.participation.LotteryParticipationPresenter;
import de.ralmetra.app.android.ui.lottery.result.LotteryClaimResultPresenter;
import de.ralmetra.app.android.ui.lottery.status.LotteryStatusContentView;
import de.ralmetra.app.android.ui.lottery.status.LotteryStatusFragment;
import de.ralmetra.app.android.ui.lottery.status.LotteryStatusPresenter;
import de.ralmetra.app.android.ui.lottery.status.LotteryStatusPuzzleViewHolder;
import de.ralmetra.app.android.ui.main.AppLockedActivity;
import de.ralmetra.app.android.ui.main.ErrorActivity;
import de.ralmetra.app.android.ui.main.MainActivity;
import de.ralmetra.app.android.ui.main.MaintenanceActivity;
import de.ralmetra.app.android.ui.newsletter.NewsletterActivity;
import de.ralmetra.app.android.ui.product.ProductDisruptorsView;
import de.ralmetra.app.android.ui.profile.ProfileBabyworldStatusBaseView;
import de.ralmetra.app.android.ui.profile.ProfileEditActivity;
import de.ralmetra.app.android.ui.profile.RegisteredProfileView;
import de.ralmetra.app.android.ui.profile.address.EditAddressActivity;
import de.ralmetra.app.android.ui.profile.store.PlacesActivity;
import de.ralmetra.app.android.ui.profile.store.StoreDetailsActivity;
import de.ralmetra.app.android.ui.profile.store.StoreSearchActivity;
import de.ralmetra.app.android.ui.profile.store.StoresActivity;
import de.ralmetra.app.android.ui.promotion.AbstractProductViewHolder;
import de.ralmetra.app.android.ui.promotion.BlaetterkatalogCardView;
import de.ralmetra.app.android.ui.promotion.BlaetterkatalogFragment;
import de.ralmetra.app.android.ui.promotion.ImageGalleryAdapter;
import de.ralmetra.app.android.ui.promotion.ProductListFragment;
import de.ralmetra.app.android.ui.promotion.ProductListPresenter;
import de.ralmetra.app.android.ui.promotion.PromotionFragment;
import de.ralmetra.app.android.ui.promotion.PromotionOverviewAdapter;
import de.ralmetra.app.android.ui.promotion.PromotionPresenter;
import de.ralmetra.app.android.ui.promotion.appclusive.AppclusiveView;
import de.ralmetra.app.android.ui.push.RalmetraFirebaseMessagingService;
import de.ralmetra.app.android.ui.rating.AppRatingActivity;
import de.ralmetra.app.android.ui.savings.RedeemedCouponAdapter;
import de.ralmetra.app.android.ui.savings.SavingsFragment;
import de.ralmetra.app.android.ui.scanandgo.SGHomeFragment;
import de.ralmetra.app.android.ui.scanner.ScannerActivity;
import de.ralmetra.app.android.ui.settings.SettingsActivity;
import de.ralmetra.app.android.ui.settings.UsageDataActivity;
import de.ralmetra.app.android.ui.shared.BirthdayUploader;
import de.ralmetra.app.android.ui.shared.PromotionsCatalogFragment;
import de.ralmetra.app.android.ui.shared.SyncWorker;
import de.ralmetra.app.android.ui.shared.ViewModelFactory;
import de.ralmetra.app.android.ui.shared.controller.LegacyActivity;
import de.ralmetra.app.android.ui.shared.deeplink.ActionDeeplink;
import de.ralmetra.app.android.ui.shared.deeplink.BabyweltDeeplink;
import de.ralmetra.app.android.ui.shared.deeplink.CampaignDeeplink;
import de.ralmetra.app.android.ui.shared.deeplink.CouponDetailsDeeplink;
import de.ralmetra.app.android.ui.shared.deeplink.ProfileDeeplink;
import de.ralmetra.app.android.ui.shared.deeplink.ScanAndGoDeeplink;
import de.ralmetra.app.android.ui.shared.view.NavHostBottomSheetDialogFragment;
import de.ralmetra.app.android.ui.shopping.SearchResultsView;
import de.ralmetra.app.android.ui.shopping.ShoppingAdapter;
import de.ralmetra.app.android.ui.shopping.ShoppingHistoryActivity;
import de.ralmetra.app.android.ui.shopping.ShoppingHistoryPresenter;
import de.ralmetra.app.android.ui.shopping.ShoppingListFragment;
import de.ralmetra.app.android.ui.shopping.ShoppingPresenter;
import de.ralmetra.app.android.ui.splash.OnboardingActivity;
import de.ralmetra.app.android.ui.splash.ShoppingOnboardingFragment;
import de.ralmetra.app.android.ui.splash.SplashScreen;
import de.ralmetra.app.android.ui.stores.MapWithStoresSliderFragment;
import de.ralmetra.app.android.ui.stores.SearchForStoreFragment;
import de.ralmetra.app.android.ui.wallet.WalletFragment;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@Singleton
@Component(dependencies = SingletonDependencies.class)
public interface DIComponent {

    /**
     * Fields declared in an interface are implicitly public static final whatever modifiers are
     * written. This one exposes the shared Companion, so callers write
     * DIComponent.companion.initialize(application).
     */
    @NotNull
    public static final Companion companion = Companion.instance;

    void injectWalletFragment(@NotNull WalletFragment walletFragment);

    void injectSearchResultsView(@NotNull SearchResultsView searchResultsView);

    void injectDorriLiaTiersFragment(@NotNull DorriLiaTiersFragment dorriLiaTiersFragment);

    void injectDorriLiaHeaderView(@NotNull DorriLiaHeaderView dorriLiaHeaderView);

    void injectActionDeeplink(@NotNull ActionDeeplink actionDeeplink);

    void injectShoppingListFragment(@NotNull ShoppingListFragment shoppingListFragment);

    void injectBabyweltCategoryPresenter(@NotNull BabyweltCategoryPresenter babyweltCategoryPresenter);

    void injectDorriLiaPopupFragment(@NotNull DorriLiaPopupFragment dorriLiaPopupFragment);

    void injectDorriLiaParticipationContentView(@NotNull DorriLiaParticipationContentView dorriLiaParticipationContentView);

    void injectBabyweltPresenter(@NotNull BabyweltPresenter babyweltPresenter);

    void injectCheckoutLoginFragment(@NotNull CheckoutLoginFragment checkoutLoginFragment);

    void injectAppclusiveView(@NotNull AppclusiveView appclusiveView);

    void injectLotteryTicketBundleViewHolder(@NotNull LegacyCouponsAdapter.LotteryTicketBundleViewHolder lotteryTicketBundleViewHolder);

    void injectAbstractProductViewHolder(@NotNull AbstractProductViewHolder abstractProductViewHolder);

    /**
     * The declared-type rule applies here too: a subclass of LegacyActivity injected through this
     * method receives only the members LegacyActivity and its supertypes declare.
     */
    void injectLegacyActivity(@NotNull LegacyActivity legacyActivity);

    void injectProductDisruptorsView(@NotNull ProductDisruptorsView productDisruptorsView);

    void injectAddressPresenter(@NotNull AddressPresenter addressPresenter);

    void injectCouponsFragment(@NotNull CouponsFragment couponsFragment);

    void injectBabyweltFragment(@NotNull BabyweltFragment babyweltFragment);

    void injectAppRatingController(@NotNull AppRatingController appRatingController);

    void injectBirthdayUploader(@NotNull BirthdayUploader birthdayUploader);

    void injectStoreSearchActivity(@NotNull StoreSearchActivity storeSearchActivity);

    void injectChildrenPresenter(@NotNull ChildrenPresenter childrenPresenter);

    /**
     * Controllers such as this one, BadgeController and TrackingPopupController are injected as
     * existing objects rather than created by the graph. Whatever constructs them has to call
     * their method here before they read injected fields, which otherwise still hold their default
     * values.
     */
    void injectBabyweltDisplayController(@NotNull BabyweltDisplayController babyweltDisplayController);

    void injectCampaignDetailAdapter(@NotNull CampaignDetailAdapter campaignDetailAdapter);

    void injectProfileDeeplink(@NotNull ProfileDeeplink profileDeeplink);

    void injectProductListFragment(@NotNull ProductListFragment productListFragment);

    void injectAppRatingActivity(@NotNull AppRatingActivity appRatingActivity);

    void injectLotteryClaimResultPresenter(@NotNull LotteryClaimResultPresenter lotteryClaimResultPresenter);

    void injectLotteryParticipationPresenter(@NotNull LotteryParticipationPresenter lotteryParticipationPresenter);

    void injectAddChildActivity(@NotNull AddChildActivity addChildActivity);

    void injectBabyweltChildrenFragment(@NotNull BabyweltChildrenFragment babyweltChildrenFragment);

    void injectEditChildPresenter(@NotNull EditChildPresenter editChildPresenter);

    void injectPlacesActivity(@NotNull PlacesActivity placesActivity);

    /**
     * The application itself is injected through this component. This call can therefore only work
     * once initialize has built the component and passed it on.
     */
    void injectRalmetraApplication(@NotNull RalmetraApplication ralmetraApplication);

    void injectCouponDetailsDeeplink(@NotNull CouponDetailsDeeplink couponDetailsDeeplink);

    void injectPromotionFragment(@NotNull PromotionFragment promotionFragment);

    void injectAddChildPresenter(@NotNull AddChildPresenter addChildPresenter);

    void injectDorriLiaClaimResultFragment(@NotNull DorriLiaClaimResultFragment dorriLiaClaimResultFragment);

    /**
     * NewsletterManager, RegistrationManager and SyncManager are also filled in after
     * construction. They are not provided by this interface, so code that wants one must create it
     * and then call the matching method here.
     */
    void injectNewsletterManager(@NotNull NewsletterManager newsletterManager);

    void injectCampaignsAdapter(@NotNull CampaignsAdapter campaignsAdapter);

    void injectProfileEditActivity(@NotNull ProfileEditActivity profileEditActivity);

    void injectShoppingHistoryPresenter(@NotNull ShoppingHistoryPresenter shoppingHistoryPresenter);

    void injectSettingsActivity(@NotNull SettingsActivity settingsActivity);

    void injectMainActivity(@NotNull MainActivity mainActivity);

    /**
     * The parameter is the nested LegacyCouponsAdapter.DorriLiaViewHolder, so other view holders
     * of that adapter are not covered by this method.
     */
    void injectDorriLiaViewHolder(@NotNull LegacyCouponsAdapter.DorriLiaViewHolder dorriLiaViewHolder);

    void injectDorriLiaFragment(@NotNull DorriLiaFragment dorriLiaFragment);

    void injectEditAddressActivity(@NotNull EditAddressActivity editAddressActivity);

    void injectRegistrationManager(@NotNull RegistrationManager registrationManager);

    void injectSplashScreen(@NotNull SplashScreen splashScreen);

    void injectDorriLiaParticipationFragment(@NotNull DorriLiaParticipationFragment dorriLiaParticipationFragment);

    void injectDorriLiaClaimResultPresenter(@NotNull DorriLiaClaimResultPresenter dorriLiaClaimResultPresenter);

    void injectNewsletterActivity(@NotNull NewsletterActivity newsletterActivity);

    void injectShoppingAdapter(@NotNull ShoppingAdapter shoppingAdapter);

    void injectDorriLiaClaimPresenter(@NotNull DorriLiaClaimPresenter dorriLiaClaimPresenter);

    void injectLotteryClaimPresenter(@NotNull LotteryClaimPresenter lotteryClaimPresenter);

    void injectLotteryStatusContentView(@NotNull LotteryStatusContentView lotteryStatusContentView);

    void injectLotteryClaimFragment(@NotNull LotteryClaimFragment lotteryClaimFragment);

    void injectBabyweltContentAdapter(@NotNull BabyweltContentAdapter babyweltContentAdapter);

    void injectNavHostBottomSheetDialogFragment(@NotNull NavHostBottomSheetDialogFragment navHostBottomSheetDialogFragment);

    void injectShoppingPresenter(@NotNull ShoppingPresenter shoppingPresenter);

    void injectImageGalleryAdapter(@NotNull ImageGalleryAdapter imageGalleryAdapter);

    void injectScannerActivity(@NotNull ScannerActivity scannerActivity);

    void injectBabyweltContentFragment(@NotNull BabyweltContentFragment babyweltContentFragment);

    void injectChildPresenter(@NotNull ChildPresenter childPresenter);

    void injectCartAdapter(@NotNull CartAdapter cartAdapter);

    void injectRegistrationPasswordView(@NotNull RegistrationPasswordView registrationPasswordView);

    void injectRegistrationNameView(@NotNull RegistrationNameView registrationNameView);

    void injectBabyweltDeeplink(@NotNull BabyweltDeeplink babyweltDeeplink);

    void injectCheckoutFragment(@NotNull CheckoutFragment checkoutFragment);

    void injectRegistrationInterestsView(@NotNull RegistrationInterestsView registrationInterestsView);

    void injectUsageDataActivity(@NotNull UsageDataActivity usageDataActivity);

    void injectCouponPresenter(@NotNull CouponPresenter couponPresenter);

    void injectPromotionsCatalogFragment(@NotNull PromotionsCatalogFragment promotionsCatalogFragment);

    void injectOnboardingActivity(@NotNull OnboardingActivity onboardingActivity);

    void injectCouponListItemView(@NotNull CouponListItemView couponListItemView);

    void injectBaseCouponsAdapter(@NotNull BaseCouponsAdapter baseCouponsAdapter);

    void injectProductListPresenter(@NotNull ProductListPresenter productListPresenter);

    /**
     * The parameter is the nested ViewModelFactory.Dependencies type, and the short method name
     * drops the outer class. A change to that nested class's injected fields therefore shows up
     * here under a generic-sounding name.
     */
    void injectDependencies(@NotNull ViewModelFactory.Dependencies dependencies);

    void injectBlaetterkatalogCardView(@NotNull BlaetterkatalogCardView blaetterkatalogCardView);

    void injectBabyweltContentOverviewAdapter(@NotNull BabyweltContentOverviewFragment.BabyweltContentOverviewAdapter babyweltContentOverviewAdapter);

    void injectLotteryStatusPuzzleViewHolder(@NotNull LotteryStatusPuzzleViewHolder lotteryStatusPuzzleViewHolder);

    void injectLotteryStatusFragment(@NotNull LotteryStatusFragment lotteryStatusFragment);

    void injectShoppingHistoryActivity(@NotNull ShoppingHistoryActivity shoppingHistoryActivity);

    void injectLotteryParticipationContentView(@NotNull LotteryParticipationContentView lotteryParticipationContentView);

    void injectBannerViewController(@NotNull BannerViewController bannerViewController);

    void injectBannerView(@NotNull BannerView bannerView);

    void injectStoreDetailsActivity(@NotNull StoreDetailsActivity storeDetailsActivity);

    void injectCampaignDeeplink(@NotNull CampaignDeeplink campaignDeeplink);

    void injectMapWithStoresSliderFragment(@NotNull MapWithStoresSliderFragment mapWithStoresSliderFragment);

    void injectMaintenanceActivity(@NotNull MaintenanceActivity maintenanceActivity);

    /**
     * The system can start this service without any activity running. Its injection therefore
     * relies on the component having been built at application level through initialize.
     */
    void injectRalmetraFirebaseMessagingService(@NotNull RalmetraFirebaseMessagingService ralmetraFirebaseMessagingService);

    void injectDorriLiaParticipationPresenter(@NotNull DorriLiaParticipationPresenter dorriLiaParticipationPresenter);

    void injectBabyweltFeedbackViewHolder(@NotNull BabyweltFeedbackViewHolder babyweltFeedbackViewHolder);

    /**
     * The same declared-type rule holds for this base view: concrete subclasses passed in get only
     * the members declared from ProfileBabyworldStatusBaseView upward.
     */
    void injectProfileBabyworldStatusBaseView(@NotNull ProfileBabyworldStatusBaseView profileBabyworldStatusBaseView);

    void injectDorriLiaClaimFragment(@NotNull DorriLiaClaimFragment dorriLiaClaimFragment);

    void injectSavingsFragment(@NotNull SavingsFragment savingsFragment);

    void injectShoppingOnboardingFragment(@NotNull ShoppingOnboardingFragment shoppingOnboardingFragment);

    void injectRedeemedCouponAdapter(@NotNull RedeemedCouponAdapter redeemedCouponAdapter);

    void injectCouponsSettingsActivity(@NotNull CouponsSettingsActivity couponsSettingsActivity);

    void injectBlaetterkatalogFragment(@NotNull BlaetterkatalogFragment blaetterkatalogFragment);

    void injectPromotionOverviewAdapter(@NotNull PromotionOverviewAdapter promotionOverviewAdapter);

    void injectRegistrationActivity(@NotNull RegistrationActivity registrationActivity);

    void injectBadgeController(@NotNull BadgeController badgeController);

    void injectSearchForStoreFragment(@NotNull SearchForStoreFragment searchForStoreFragment);

    void injectSGHomeFragment(@NotNull SGHomeFragment sgHomeFragment);

    void injectLoginActivity(@NotNull LoginActivity loginActivity);

    void injectAppLockedActivity(@NotNull AppLockedActivity appLockedActivity);

    /**
     * This is the only method that returns something instead of filling an existing object. It
     * hands back a World from the graph, and whether repeated calls share one World depends on how
     * that binding is scoped, which this interface does not say.
     */
    @NotNull
    World getWorld();

    void injectSyncWorker(@NotNull SyncWorker syncWorker);

    void injectPrivacyPolicyPresenter(@NotNull PrivacyPolicyPresenter privacyPolicyPresenter);

    void injectPromotionPresenter(@NotNull PromotionPresenter promotionPresenter);

    void injectRegisteredProfileView(@NotNull RegisteredProfileView registeredProfileView);

    void injectSyncManager(@NotNull SyncManager syncManager);

    void injectScanAndGoDeeplink(@NotNull ScanAndGoDeeplink scanAndGoDeeplink);

    void injectTrackingPopupController(@NotNull TrackingPopupController trackingPopupController);

    void injectErrorActivity(@NotNull ErrorActivity errorActivity);

    void injectCustomerServiceAdapter(@NotNull CustomerServiceAdapter customerServiceAdapter);

    void injectLoginActivityOld(@NotNull LoginActivityOld loginActivityOld);

    void injectStoresActivity(@NotNull StoresActivity storesActivity);

    void injectLotteryStatusPresenter(@NotNull LotteryStatusPresenter lotteryStatusPresenter);

    /**
     * Holds the setup routine for the component. The private constructor and the static instance
     * keep exactly one Companion, which is reached through DIComponent.companion.
     */
    public static final class Companion {

        /**
         * Created when Companion is first initialized, which happens at the latest when
         * DIComponent.companion is first read, since that field copies this value.
         */
        static final Companion instance = new Companion();

        private Companion() {
        }

        /**
         * The application passed in must carry a Hilt singleton graph, because EntryPoints.get
         * looks up the SingletonDependencies entry point from it and fails when the object is not
         * a Hilt component holder. The same application object also goes into SystemModule.
         */
        public final void initialize(@NotNull RalmetraApplication application) {
            // DaggerDIComponent is Dagger's implementation of this interface. Its Builder collects
            // the module and dependency instances that build() needs.
            DaggerDIComponent.Builder builder = new DaggerDIComponent.Builder();
            // SystemModule keeps the application. SystemModule_ContextFactory.get calls
            // provideContext on such a module whenever a Context is requested.
            builder.systemModule(new SystemModule(application));
            // The current layers' classes come from Hilt's singleton graph, built in super.onCreate().
            builder.singletonDependencies(EntryPoints.get(application, SingletonDependencies.class));
            // Nothing is injected at this point. Objects receive dependencies only when they later
            // pass themselves to one of the inject methods of this component.
            DIComponent component = builder.build();
            // Companion keeps no reference of its own, so after this call DIComponentKt holds the
            // only reference to the component that this method leaves behind.
            DIComponentKt.setInjector(component);
        }
    }
}
