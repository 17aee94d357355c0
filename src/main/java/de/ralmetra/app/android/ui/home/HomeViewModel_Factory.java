/*
 * Dagger factory for HomeViewModel over twelve dependency providers. The constructor and create
 * only store the providers. get() calls each provider once and passes the results, in constructor
 * order, to newInstance, which calls the HomeViewModel constructor, so every get() returns a new
 * view model. The QualifierMetadata annotation records the IoDispatcher qualifier among these
 * dependencies.
 */
package de.ralmetra.app.android.ui.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.android.business.persistence.DeviceTimeProvider;
import de.ralmetra.app.android.domain.campaign.GetCollectionCampaigns;
import de.ralmetra.app.android.domain.wallet.WatchActiveCouponsInWallet;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory;
import de.ralmetra.app.android.ui.scanandgo.SGFacade;
import de.ralmetra.app.android.ui.splash.OnboardingController;
import de.ralmetra.app.android.web.sag.SGWebService;
import de.ralmetra.app.business.repository.CouponRepository;
import de.ralmetra.app.business.repository.HomeRepository;
import de.ralmetra.app.business.repository.RemoteConfigRepository;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("de.ralmetra.toolbox.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  // Nothing is resolved at construction; each provider is first called from get().
  private final Provider<HomeRepository> repositoryProvider;

  private final Provider<SGWebService> sgWebServiceProvider;

  private final Provider<SGFacade> sgFacadeProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  // Supplies GetCollectionCampaigns, passed on as collectionCampaignsUseCase.
  private final Provider<GetCollectionCampaigns> collectionCampaignsUseCaseProvider;

  // Typed DeviceTimeProvider and passed as the timeProvider argument of HomeViewModel.
  private final Provider<DeviceTimeProvider> timeProviderProvider;

  private final Provider<OnboardingController> onboardingControllerProvider;

  // Supplies WatchActiveCouponsInWallet, passed on as activeCouponsWatcher.
  private final Provider<WatchActiveCouponsInWallet> activeCouponsWatcherProvider;

  private final Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider;

  // Supplies the CoroutineDispatcher handed to HomeViewModel as dispatcher.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  // CouponRepository comes last here and last in every argument list below.
  private final Provider<CouponRepository> couponRepositoryProvider;

  // Twelve providers, each of a different type, so a swapped argument fails to compile.
  public HomeViewModel_Factory(Provider<HomeRepository> repositoryProvider, Provider<SGWebService> sgWebServiceProvider, Provider<SGFacade> sgFacadeProvider, Provider<ProfileManager> profileManagerProvider, Provider<GetCollectionCampaigns> collectionCampaignsUseCaseProvider, Provider<DeviceTimeProvider> timeProviderProvider, Provider<OnboardingController> onboardingControllerProvider, Provider<WatchActiveCouponsInWallet> activeCouponsWatcherProvider, Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<RemoteConfigRepository> remoteConfigRepositoryProvider, Provider<CouponRepository> couponRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sgWebServiceProvider = sgWebServiceProvider;
    this.sgFacadeProvider = sgFacadeProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.collectionCampaignsUseCaseProvider = collectionCampaignsUseCaseProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.onboardingControllerProvider = onboardingControllerProvider;
    this.activeCouponsWatcherProvider = activeCouponsWatcherProvider;
    this.couponDisplayModelFactoryProvider = couponDisplayModelFactoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Providers are called left to right in this order; one that throws aborts the call before
    // HomeViewModel is built, and no earlier result is kept.
    return newInstance(repositoryProvider.get(), sgWebServiceProvider.get(), sgFacadeProvider.get(), profileManagerProvider.get(), collectionCampaignsUseCaseProvider.get(), timeProviderProvider.get(), onboardingControllerProvider.get(), activeCouponsWatcherProvider.get(), couponDisplayModelFactoryProvider.get(), dispatcherProvider.get(), remoteConfigRepositoryProvider.get(), couponRepositoryProvider.get());
  }

  // Static entry point that forwards to the constructor; unlike the no-argument factories, it
  // keeps no shared instance.
  public static HomeViewModel_Factory create(Provider<HomeRepository> repositoryProvider, Provider<SGWebService> sgWebServiceProvider, Provider<SGFacade> sgFacadeProvider, Provider<ProfileManager> profileManagerProvider, Provider<GetCollectionCampaigns> collectionCampaignsUseCaseProvider, Provider<DeviceTimeProvider> timeProviderProvider, Provider<OnboardingController> onboardingControllerProvider, Provider<WatchActiveCouponsInWallet> activeCouponsWatcherProvider, Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<RemoteConfigRepository> remoteConfigRepositoryProvider, Provider<CouponRepository> couponRepositoryProvider) {
    return new HomeViewModel_Factory(repositoryProvider, sgWebServiceProvider, sgFacadeProvider, profileManagerProvider, collectionCampaignsUseCaseProvider, timeProviderProvider, onboardingControllerProvider, activeCouponsWatcherProvider, couponDisplayModelFactoryProvider, dispatcherProvider, remoteConfigRepositoryProvider, couponRepositoryProvider);
  }

  // Lets code that already holds the twelve values build a HomeViewModel without providers; null
  // values go straight to the constructor.
  public static HomeViewModel newInstance(HomeRepository repository, SGWebService sgWebService, SGFacade sgFacade, ProfileManager profileManager, GetCollectionCampaigns collectionCampaignsUseCase, DeviceTimeProvider timeProvider, OnboardingController onboardingController, WatchActiveCouponsInWallet activeCouponsWatcher, CouponDisplayModelFactory couponDisplayModelFactory, CoroutineDispatcher dispatcher, RemoteConfigRepository remoteConfigRepository, CouponRepository couponRepository) {
    return new HomeViewModel(repository, sgWebService, sgFacade, profileManager, collectionCampaignsUseCase, timeProvider, onboardingController, activeCouponsWatcher, couponDisplayModelFactory, dispatcher, remoteConfigRepository, couponRepository);
  }
}
