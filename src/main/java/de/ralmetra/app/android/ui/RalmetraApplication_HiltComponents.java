/*
 * Declares the Dagger component tree Hilt uses to inject the app's Android classes, with a
 * singleton root and activity-retained, activity, view-model, fragment, view and service levels
 * below it. A parent reaches a child only through a builder module that lists the child as a
 * subcomponent and binds its builder to Hilt's builder type. The links are: SingletonC to
 * ActivityRetainedC and ServiceC; ActivityRetainedC to ActivityC and ViewModelC; ActivityC to
 * FragmentC and ViewC; FragmentC to ViewWithFragmentC. Each component also extends one injector
 * interface per class it injects, and a child sees every binding of its ancestors.
 */
package de.ralmetra.app.android.ui;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import de.ralmetra.app.android.ui.account.PrivacyPolicyActivity_GeneratedInjector;
import de.ralmetra.app.android.ui.account.RegistrationActivity_GeneratedInjector;
import de.ralmetra.app.android.ui.account.RegistrationInterestsView_GeneratedInjector;
import de.ralmetra.app.android.ui.account.RegistrationNameView_GeneratedInjector;
import de.ralmetra.app.android.ui.account.RegistrationPasswordView_GeneratedInjector;
import de.ralmetra.app.android.ui.account.legalnotes.LegalNoteFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.babywelt.BabyweltCategoryFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.babywelt.BabyweltContentFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.babywelt.BabyweltContentOverviewFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.babywelt.BabyweltFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.babywelt.children.AddChildFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.babywelt.children.BabyweltChildrenFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.babywelt.children.EditChildActivity_GeneratedInjector;
import de.ralmetra.app.android.ui.babywelt.children.EditChildFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.babywelt.registration.BabyworldRegistrationAddressFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.babywelt.registration.ChildFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.babywelt.registration.ConfirmationActivity_GeneratedInjector;
import de.ralmetra.app.android.ui.banner.BannerView_GeneratedInjector;
import de.ralmetra.app.android.ui.dorrilia.DorriLiaFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.dorrilia.DorriLiaHeaderView_GeneratedInjector;
import de.ralmetra.app.android.ui.dorrilia.claim.DorriLiaClaimFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.dorrilia.participation.DorriLiaParticipationContentView_GeneratedInjector;
import de.ralmetra.app.android.ui.dorrilia.participation.DorriLiaParticipationFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.dorrilia.popup.DorriLiaPopupFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.dorrilia.result.DorriLiaClaimResultFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTiersFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.campaign.CampaignDetailFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.campaign.CampaignsFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.cart.CartActionView_GeneratedInjector;
import de.ralmetra.app.android.ui.cart.CartFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.cart.CheckoutFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.cart.CheckoutLoginFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.coupon.CouponDetailsFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.coupon.CouponListItemView_GeneratedInjector;
import de.ralmetra.app.android.ui.coupon.CouponsFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.customer.CustomerServiceActivity_GeneratedInjector;
import de.ralmetra.app.android.ui.home.HomepageFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.landingpage.LandingPageFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.legals.LegalNoteActivity_GeneratedInjector;
import de.ralmetra.app.android.ui.login.ForgotPasswordActivity_GeneratedInjector;
import de.ralmetra.app.android.ui.login.LoginActivityOld_GeneratedInjector;
import de.ralmetra.app.android.ui.login.LoginActivity_GeneratedInjector;
import de.ralmetra.app.android.ui.login.NewPasswordActivity_GeneratedInjector;
import de.ralmetra.app.android.ui.login.SkipRegistrationActivity_GeneratedInjector;
import de.ralmetra.app.android.ui.lottery.claim.LotteryClaimFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.lottery.participation.LotteryParticipationContentView_GeneratedInjector;
import de.ralmetra.app.android.ui.lottery.participation.LotteryParticipationFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.lottery.result.LotteryClaimResultFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.lottery.status.LotteryStatusContentView_GeneratedInjector;
import de.ralmetra.app.android.ui.lottery.status.LotteryStatusFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.main.AppLockedActivity_GeneratedInjector;
import de.ralmetra.app.android.ui.main.ErrorActivity_GeneratedInjector;
import de.ralmetra.app.android.ui.main.FreeCouponSheetFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.main.MainActivity_GeneratedInjector;
import de.ralmetra.app.android.ui.main.MaintenanceActivity_GeneratedInjector;
import de.ralmetra.app.android.ui.more.MoreFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.newsletter.NewsletterActivity_GeneratedInjector;
import de.ralmetra.app.android.ui.orderhistory.OrderHistoryDetailsFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.orderhistory.OrderHistoryParcelsFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.page.PageFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.product.ProductDetailsFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.product.ProductDetailsPriceView_GeneratedInjector;
import de.ralmetra.app.android.ui.product.reviews.ProductReviewsFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.profile.AnonymousProfileView_GeneratedInjector;
import de.ralmetra.app.android.ui.profile.DeleteAccountActivity_GeneratedInjector;
import de.ralmetra.app.android.ui.profile.ProfileBabyworldStatusBaseView_GeneratedInjector;
import de.ralmetra.app.android.ui.profile.ProfileEditFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.profile.ProfileFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.profile.RegisteredProfileView_GeneratedInjector;
import de.ralmetra.app.android.ui.profile.address.AddressEditFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.promotion.BlaetterkatalogFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.promotion.ProductGroupDialogFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.promotion.zoom.GalleryImageFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.purchases.PurchasesFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.purchases.ReceiptPdfFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.push.RalmetraFirebaseMessagingService_GeneratedInjector;
import de.ralmetra.app.android.ui.rating.AppRatingActivity_GeneratedInjector;
import de.ralmetra.app.android.ui.savings.SavingsFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.scanner.ScannerActivity_GeneratedInjector;
import de.ralmetra.app.android.ui.search.CouponSearchResultTabFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.search.ProductSearchResultFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.search.ProductSearchResultTabFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.search.SearchFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.search.SearchResultFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.search.filter.CouponsFilterDialogFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.search.filter.ProductsFilterCategoriesFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.search.filter.ProductsFilterDialogFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.search.filter.ProductsFilterFacetFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.search.filter.ProductsFilterRootFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.search.filter.ProductsFilterSortingFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.settings.DigibonInfoActivity_GeneratedInjector;
import de.ralmetra.app.android.ui.settings.RemoteConfigActivity_GeneratedInjector;
import de.ralmetra.app.android.ui.settings.SettingsActivity_GeneratedInjector;
import de.ralmetra.app.android.ui.shared.view.NavHostBottomSheetDialogFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.shopping.OCShoppingCategorySubTreeFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.shopping.OCShoppingFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.shopping.SearchResultsView_GeneratedInjector;
import de.ralmetra.app.android.ui.shopping.ShoppingHistoryActivity_GeneratedInjector;
import de.ralmetra.app.android.ui.shopping.ShoppingListFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.splash.OnboardingActivity_GeneratedInjector;
import de.ralmetra.app.android.ui.splash.SplashScreen_GeneratedInjector;
import de.ralmetra.app.android.ui.startup.InitializerEntryPoint;
import de.ralmetra.app.android.ui.system.SingletonDependencies;
import de.ralmetra.app.android.ui.stores.MapWithStoresSliderFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.stores.SearchForStoreFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.wallet.ActivationsFragment_GeneratedInjector;
import de.ralmetra.app.android.ui.wallet.WalletFragment_GeneratedInjector;
import de.ralmetra.app.feature.peltedor.ui.initializer.HiltWrapper_InitializerEntryPoint;
import de.ralmetra.tracking.console.ui.TrackingConsoleFragment_GeneratedInjector;

import jakarta.inject.Singleton;

/**
 * Works only as a holder: each nested type is a module or a component, and Dagger reads them
 * together as one graph rooted at SingletonC. A nested type that is moved out of this class must
 * keep its annotations and its entry in a modules list, or its level drops out of the tree.
 */
public final class RalmetraApplication_HiltComponents {
  /**
   * Naming ServiceC under subcomponents makes this module the link to the service level. Only
   * SingletonC installs it, so ServiceC is a direct child of the singleton graph and sees only
   * singleton bindings above it.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    /**
     * Binds the Dagger builder to Hilt's ServiceComponentBuilder type. ServiceComponentManager
     * asks for that type through the ServiceComponentBuilderEntryPoint that SingletonC extends, so
     * without this binding no service could be injected.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC rather than ActivityC, which makes every ViewModelC a child of
   * the activity-retained level. A ViewModel's dependencies can therefore come from the retained
   * and singleton graphs, but never from activity- or fragment-scoped bindings.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    /**
     * HiltViewModelFactory uses this ViewModelComponentBuilder binding to build a fresh ViewModelC
     * for each ViewModel it creates. As a result, objects scoped to ViewModelC are shared only
     * within one ViewModel.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed only by SingletonC, which makes the activity-retained level a child of the root and
   * the parent of both ActivityC and ViewModelC.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    /**
     * ActivityRetainedComponentManager reads this builder through the
     * ActivityRetainedComponentBuilderEntryPoint wrapper that SingletonC extends. It then keeps
     * the built component across configuration changes, so retained-scoped objects outlive a
     * single activity instance.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so each activity component sits below the retained component
   * of the same activity and can use retained-scoped objects, such as those the ViewModels also
   * see.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    /**
     * ActivityComponentManager obtains this builder through the ActivityComponentBuilderEntryPoint
     * on ActivityRetainedC and builds one ActivityC per activity instance.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by ActivityC, not FragmentC, so views injected through ViewC see activity-level
   * bindings but nothing that is fragment-scoped.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    /**
     * ViewComponentManager fetches this builder through the ViewComponentBuilderEntryPoint that
     * ActivityC extends, and passes it the view being injected.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityC, so every fragment component is created below its host activity's
   * component and shares that activity's scoped objects.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager reaches this binding through the FragmentComponentBuilderEntryPoint
     * on ActivityC and builds one FragmentC per fragment instance.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by FragmentC, so the view-with-fragment level sits under a fragment and can see
   * fragment-scoped bindings. ViewC cannot see those bindings.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    /**
     * ViewComponentManager reaches this builder through the
     * ViewWithFragmentComponentBuilderEntryPoint on FragmentC when a view is tied to a fragment.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Left empty because ViewWithFragmentComponentBuilder already declares the view setter and the
     * build method that Dagger implements.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Each listed injector gives one fragment class an inject method, so that fragment gets
   * fragment-scoped bindings plus everything from ActivityC and above. FragmentEntryPoint lets a
   * fragment's default ViewModel factory come from Hilt. Two LegalNoteFragment injectors appear:
   * the imported one from account.legalnotes, and one from the stores package written in full
   * because the simple names clash. The SGHomeFragment and ShoppingOnboardingFragment injectors
   * are also written fully qualified.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, LegalNoteFragment_GeneratedInjector, BabyweltCategoryFragment_GeneratedInjector, BabyweltContentFragment_GeneratedInjector, BabyweltContentOverviewFragment_GeneratedInjector, BabyweltFragment_GeneratedInjector, AddChildFragment_GeneratedInjector, BabyweltChildrenFragment_GeneratedInjector, EditChildFragment_GeneratedInjector, BabyworldRegistrationAddressFragment_GeneratedInjector, ChildFragment_GeneratedInjector, DorriLiaFragment_GeneratedInjector, DorriLiaClaimFragment_GeneratedInjector, DorriLiaParticipationFragment_GeneratedInjector, DorriLiaPopupFragment_GeneratedInjector, DorriLiaClaimResultFragment_GeneratedInjector, DorriLiaTiersFragment_GeneratedInjector, CampaignDetailFragment_GeneratedInjector, CampaignsFragment_GeneratedInjector, CartFragment_GeneratedInjector, CheckoutFragment_GeneratedInjector, CheckoutLoginFragment_GeneratedInjector, CouponDetailsFragment_GeneratedInjector, CouponsFragment_GeneratedInjector, HomepageFragment_GeneratedInjector, LandingPageFragment_GeneratedInjector, LotteryClaimFragment_GeneratedInjector, LotteryParticipationFragment_GeneratedInjector, LotteryClaimResultFragment_GeneratedInjector, LotteryStatusFragment_GeneratedInjector, FreeCouponSheetFragment_GeneratedInjector, MoreFragment_GeneratedInjector, OrderHistoryDetailsFragment_GeneratedInjector, OrderHistoryParcelsFragment_GeneratedInjector, PageFragment_GeneratedInjector, ProductDetailsFragment_GeneratedInjector, ProductReviewsFragment_GeneratedInjector, ProfileEditFragment_GeneratedInjector, ProfileFragment_GeneratedInjector, AddressEditFragment_GeneratedInjector, BlaetterkatalogFragment_GeneratedInjector, ProductGroupDialogFragment_GeneratedInjector, GalleryImageFragment_GeneratedInjector, PurchasesFragment_GeneratedInjector, ReceiptPdfFragment_GeneratedInjector, SavingsFragment_GeneratedInjector, CouponSearchResultTabFragment_GeneratedInjector, ProductSearchResultFragment_GeneratedInjector, ProductSearchResultTabFragment_GeneratedInjector, SearchFragment_GeneratedInjector, SearchResultFragment_GeneratedInjector, CouponsFilterDialogFragment_GeneratedInjector, ProductsFilterCategoriesFragment_GeneratedInjector, ProductsFilterDialogFragment_GeneratedInjector, ProductsFilterFacetFragment_GeneratedInjector, ProductsFilterRootFragment_GeneratedInjector, ProductsFilterSortingFragment_GeneratedInjector, NavHostBottomSheetDialogFragment_GeneratedInjector, OCShoppingCategorySubTreeFragment_GeneratedInjector, OCShoppingFragment_GeneratedInjector, ShoppingListFragment_GeneratedInjector, de.ralmetra.app.android.ui.stores.LegalNoteFragment_GeneratedInjector, MapWithStoresSliderFragment_GeneratedInjector, SearchForStoreFragment_GeneratedInjector, ActivationsFragment_GeneratedInjector, WalletFragment_GeneratedInjector, TrackingConsoleFragment_GeneratedInjector, de.ralmetra.app.android.ui.scanandgo.SGHomeFragment_GeneratedInjector, de.ralmetra.app.android.ui.splash.ShoppingOnboardingFragment_GeneratedInjector {
    // FragmentComponentBuilder supplies the fragment setter, so a FragmentC can bind the fragment
    // being injected.
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent, RegistrationInterestsView_GeneratedInjector, RegistrationNameView_GeneratedInjector, RegistrationPasswordView_GeneratedInjector, BannerView_GeneratedInjector, DorriLiaHeaderView_GeneratedInjector, DorriLiaParticipationContentView_GeneratedInjector, CartActionView_GeneratedInjector, CouponListItemView_GeneratedInjector, LotteryParticipationContentView_GeneratedInjector, LotteryStatusContentView_GeneratedInjector, ProductDetailsPriceView_GeneratedInjector, AnonymousProfileView_GeneratedInjector, ProfileBabyworldStatusBaseView_GeneratedInjector, RegisteredProfileView_GeneratedInjector, SearchResultsView_GeneratedInjector {
    /**
     * ViewComponentBuilder supplies the view setter and build, so this interface needs no members
     * of its own.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Each BindsModule adds its ViewModel's provider to the map that HiltViewModelFactory reads
   * through ViewModelFactoriesEntryPoint, and DevModule adds further bindings at this level.
   * ActivityRetainedC lists the matching KeyModule for every ViewModel named here. A ViewModel
   * needs both its BindsModule here and its KeyModule there for Hilt to create it, so a new
   * ViewModel must be added to both lists.
   */
  @Subcomponent(
      modules = {
          dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          de.ralmetra.app.android.ui.account.RegistrationViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.account.legalnotes.LegalNoteViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.babywelt.BabyweltCategoryViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.babywelt.BabyweltContentViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.babywelt.BabyweltViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.banner.BannerSliderViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.campaign.CampaignDetailViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.campaign.CampaignsViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.cart.CartCounterViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.cart.CartViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.cart.CheckoutViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.coupon.CouponDetailsViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.coupon.CouponsViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.dev.DevModule.class,
          de.ralmetra.app.android.ui.dorrilia.DorriLiaViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.dorrilia.popup.DorriLiaPopupViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTiersViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.home.HomepageViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.landingpage.LandingPageViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.legals.LegalNoteActivityViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.login.ForgotPasswordViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.login.LoginViewModelOld_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.login.LoginViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.login.NewPasswordViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.login.SkipRegistrationViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.login.UsesLegalHintViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.main.MainViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.more.MoreViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.newsletter.NewsletterViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.orderhistory.OrderHistoryDetailsViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.orderhistory.OrderHistoryParcelsViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.orderhistory.OrderHistoryViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.product.ProductDetailsViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.product.reviews.ProductReviewsViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.profile.DeleteAccountViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.profile.ProfileViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.profile.address.EditAddressViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.promotion.BlaetterkatalogViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.purchases.PurchasesViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.savings.SavingsViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.scanandgo.SGViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.search.CouponSearchResultViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.search.ProductSearchResultViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.search.SearchViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.search.filter.CouponsFilterDialogViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.search.filter.ProductsFilterViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.settings.RemoteConfigViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.settings.SettingsViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.settings.UsageDataViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.shopping.ShoppingViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.splash.OnboardingViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.splash.SplashScreenViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.stores.MapWithStoresViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.tracking.TrackingViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.wallet.ActivationsViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.android.ui.wallet.WalletViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.feature.pages.ui.PageViewModel_HiltModules.BindsModule.class,
          de.ralmetra.app.feature.peltedor.ui.initializer.PeltedorRowViewModel_HiltModules.BindsModule.class,
          de.ralmetra.melvafen.ui.ReceiptPdfViewModel_HiltModules.BindsModule.class,
          de.ralmetra.melvafen.ui.ReceiptsListViewModel_HiltModules.BindsModule.class,
          de.ralmetra.tracking.console.ui.TrackingConsoleViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // ViewModelComponentBuilder takes the SavedStateHandle and the ViewModel lifecycle before
    // build, so bindings in this component can ask for the handle that belongs to the ViewModel
    // being created.
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * HiltWrapper_ActivityModule makes the activity itself injectable at this level. The entry
   * points let Hilt's default ViewModel factory and the fragment and view managers reach their
   * builders from an activity. The injectors for LegacyActivity, SGMainActivity, TrackingActivity
   * and UsageDataActivity are written fully qualified because they are not imported.
   */
  @Subcomponent(
      modules = {
          dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, PrivacyPolicyActivity_GeneratedInjector, RegistrationActivity_GeneratedInjector, ConfirmationActivity_GeneratedInjector, EditChildActivity_GeneratedInjector, CustomerServiceActivity_GeneratedInjector, LegalNoteActivity_GeneratedInjector, ForgotPasswordActivity_GeneratedInjector, LoginActivityOld_GeneratedInjector, LoginActivity_GeneratedInjector, NewPasswordActivity_GeneratedInjector, SkipRegistrationActivity_GeneratedInjector, AppLockedActivity_GeneratedInjector, ErrorActivity_GeneratedInjector, MainActivity_GeneratedInjector, MaintenanceActivity_GeneratedInjector, NewsletterActivity_GeneratedInjector, DeleteAccountActivity_GeneratedInjector, AppRatingActivity_GeneratedInjector, ScannerActivity_GeneratedInjector, DigibonInfoActivity_GeneratedInjector, RemoteConfigActivity_GeneratedInjector, SettingsActivity_GeneratedInjector, ShoppingHistoryActivity_GeneratedInjector, OnboardingActivity_GeneratedInjector, SplashScreen_GeneratedInjector, de.ralmetra.app.android.ui.shared.controller.LegacyActivity_GeneratedInjector, de.ralmetra.app.android.ui.scanandgo.SGMainActivity_GeneratedInjector, de.ralmetra.app.android.ui.tracking.TrackingActivity_GeneratedInjector, de.ralmetra.app.android.ui.settings.UsageDataActivity_GeneratedInjector {
    // ActivityComponentBuilder takes the activity instance, which is how bindings in ActivityC can
    // depend on the concrete Activity.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * The lifecycle module supplies ActivityRetainedLifecycle. The KeyModules declare which
   * ViewModels Hilt owns, and they line up one to one with the BindsModules in ViewModelC. The
   * last two entries install ActivityC and ViewModelC as siblings below this component, so
   * activities and ViewModels share retained-scoped objects without ViewModels seeing the
   * activity.
   */
  @Subcomponent(
      modules = {
          dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule.class,
          de.ralmetra.app.android.ui.account.RegistrationViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.account.legalnotes.LegalNoteViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.babywelt.BabyweltCategoryViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.babywelt.BabyweltContentViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.babywelt.BabyweltViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.banner.BannerSliderViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.campaign.CampaignDetailViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.campaign.CampaignsViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.cart.CartCounterViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.cart.CartViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.cart.CheckoutViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.coupon.CouponDetailsViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.coupon.CouponsViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.dorrilia.DorriLiaViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.dorrilia.popup.DorriLiaPopupViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTiersViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.home.HomepageViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.landingpage.LandingPageViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.legals.LegalNoteActivityViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.login.ForgotPasswordViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.login.LoginViewModelOld_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.login.LoginViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.login.NewPasswordViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.login.SkipRegistrationViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.login.UsesLegalHintViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.main.MainViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.more.MoreViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.newsletter.NewsletterViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.orderhistory.OrderHistoryDetailsViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.orderhistory.OrderHistoryParcelsViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.orderhistory.OrderHistoryViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.product.ProductDetailsViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.product.reviews.ProductReviewsViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.profile.DeleteAccountViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.profile.ProfileViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.profile.address.EditAddressViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.promotion.BlaetterkatalogViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.purchases.PurchasesViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.savings.SavingsViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.scanandgo.SGViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.search.CouponSearchResultViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.search.ProductSearchResultViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.search.SearchViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.search.filter.CouponsFilterDialogViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.search.filter.ProductsFilterViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.settings.RemoteConfigViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.settings.SettingsViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.settings.UsageDataViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.shopping.ShoppingViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.splash.OnboardingViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.splash.SplashScreenViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.stores.MapWithStoresViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.tracking.TrackingViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.wallet.ActivationsViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.android.ui.wallet.WalletViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.feature.pages.ui.PageViewModel_HiltModules.KeyModule.class,
          de.ralmetra.app.feature.peltedor.ui.initializer.PeltedorRowViewModel_HiltModules.KeyModule.class,
          de.ralmetra.melvafen.ui.ReceiptPdfViewModel_HiltModules.KeyModule.class,
          de.ralmetra.melvafen.ui.ReceiptsListViewModel_HiltModules.KeyModule.class,
          de.ralmetra.tracking.console.ui.TrackingConsoleViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // ActivityRetainedComponentBuilder needs no input from this interface. The manager builds it
    // once per retained activity scope.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * RalmetraFirebaseMessagingService is the only service injected here. Any further injectable
   * service needs its injector added to this list.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent, RalmetraFirebaseMessagingService_GeneratedInjector {
    /**
     * ServiceComponentBuilder takes the service instance, and one ServiceC is built for each
     * injected service.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Root component built around the application context from ApplicationContextModule. It installs
   * every app-wide module and the builder modules for ActivityRetainedC and ServiceC. It carries
   * both javax.inject.Singleton and the imported jakarta.inject.Singleton, so bindings marked with
   * either scope live here for the life of the process. Extending
   * RalmetraApplication_GeneratedInjector gives the application its inject method. Interfaces such
   * as InitializerEntryPoint, SingletonDependencies, the two HiltWrapper_InitializerEntryPoint
   * types and SGProductCartCellViewModelEntryPoint let code that is not injected fetch singletons
   * directly.
   */
  @Component(
      modules = {
          dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          dagger.hilt.android.internal.modules.ApplicationContextModule.class,
          de.ralmetra.app.android.di.AccountModule.class,
          de.ralmetra.app.android.di.AppetizeModule.class,
          de.ralmetra.app.android.di.ApplicationModule.class,
          de.ralmetra.app.android.di.ConfigModule.class,
          de.ralmetra.app.android.di.ConsentConfigModule.class,
          de.ralmetra.app.android.di.CouponsModule.class,
          de.ralmetra.app.android.di.DateTimeModule.class,
          de.ralmetra.app.android.di.DispatcherModule.class,
          de.ralmetra.app.android.di.FactoryModule.class,
          de.ralmetra.app.android.di.HiltWrapper_ApiModule.class,
          de.ralmetra.app.android.di.HiltWrapper_DorsalinModule.class,
          de.ralmetra.app.android.di.MelvafenAdapterModule.class,
          de.ralmetra.app.android.di.ModularizationCompatModule.class,
          de.ralmetra.app.android.di.PagesAdapterModule.class,
          de.ralmetra.app.android.di.PersistenceModule.class,
          de.ralmetra.app.android.di.ProfileModule.class,
          de.ralmetra.app.android.di.RepositoryModule.class,
          de.ralmetra.app.android.di.SearchModule.class,
          de.ralmetra.app.android.di.SyncModule.class,
          de.ralmetra.app.android.di.SystemModule.class,
          de.ralmetra.app.android.di.WebserviceModule.class,
          de.ralmetra.app.android.ui.module.SharedPreferencesModule.class,
          de.ralmetra.app.business.util.BusinessUtilsModule.class,
          de.ralmetra.app.core.consent.impl.HiltWrapper_ConsentModule.class,
          de.ralmetra.app.core.remoteconfig.impl.HiltWrapper_RemoteConfigModule.class,
          de.ralmetra.app.feature.pages.impl.HiltWrapper_PagesImplModule.class,
          de.ralmetra.app.integration.datadog.impl.HiltWrapper_RsmDatadogImplModule.class,
          de.ralmetra.app.integration.dorsalin.impl.HiltWrapper_DorsalinImplModule.class,
          de.ralmetra.app.integration.firebaseperformance.impl.wiring.HiltWrapper_FirebasePerformanceImplModule.class,
          de.ralmetra.env.HiltWrapper_RsmEnvModule.class,
          de.ralmetra.melvafen.HiltWrapper_MelvafenImplModule.class,
          de.ralmetra.tracking.BloomreachModule.class,
          de.ralmetra.tracking.HiltWrapper_TrackingModule.class,
          de.ralmetra.tracking.RetailMediaModule.class,
          de.ralmetra.tracking.TrackingModule.class,
          de.ralmetra.tracking.console.HiltWrapper_TrackingConsoleModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @javax.inject.Singleton
  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, RalmetraApplication_GeneratedInjector, InitializerEntryPoint, SingletonDependencies, HiltWrapper_InitializerEntryPoint, de.ralmetra.app.integration.dorsalin.impl.initializer.HiltWrapper_InitializerEntryPoint, de.ralmetra.app.android.ui.scanandgo.SGProductCartCellViewModel.SGProductCartCellViewModelEntryPoint {
  }
}
