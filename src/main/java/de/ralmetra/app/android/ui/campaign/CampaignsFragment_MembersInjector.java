/*
 * Dagger members injector for CampaignsFragment that fills five fields: a TimeProvider, a World, a
 * BannerViewControllerFactory, an image loader and a Tracking instance. Each field has its own
 * Provider. injectMembers reads every provider once per call, in a fixed order, and passes each
 * value to a public static setter that assigns the field directly.
 */
package de.ralmetra.app.android.ui.campaign;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.app.android.di.BannerViewControllerFactory;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.toolbox.datetime.TimeProvider;
import de.ralmetra.tracking.Tracking;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class CampaignsFragment_MembersInjector implements MembersInjector<CampaignsFragment> {
  // Providers are stored unevaluated and get is called only inside injectMembers, so building the
  // injector creates no dependency.
  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<World> worldProvider;

  // The same BannerViewControllerFactory type is also handed to CampaignsViewModel by its factory,
  // so the fragment and the view model both get it from the graph.
  private final Provider<BannerViewControllerFactory> bannerViewControllerFactoryProvider;

  private final Provider<ImageLoaderWithCoil> imageLoaderProvider;

  private final Provider<Tracking> trackingProvider;

  public CampaignsFragment_MembersInjector(Provider<TimeProvider> timeProviderProvider, Provider<World> worldProvider, Provider<BannerViewControllerFactory> bannerViewControllerFactoryProvider, Provider<ImageLoaderWithCoil> imageLoaderProvider, Provider<Tracking> trackingProvider) {
    this.timeProviderProvider = timeProviderProvider;
    this.worldProvider = worldProvider;
    this.bannerViewControllerFactoryProvider = bannerViewControllerFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.trackingProvider = trackingProvider;
  }

  // The order of the five get calls fixes the order in which dependencies are obtained for one
  // injection. If a provider throws, the earlier fields are already written and the later ones,
  // down to tracking, stay unset.
  @Override
  public void injectMembers(CampaignsFragment instance) {
    injectTimeProvider(instance, timeProviderProvider.get());
    injectWorld(instance, worldProvider.get());
    injectBannerViewControllerFactory(instance, bannerViewControllerFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectTracking(instance, trackingProvider.get());
  }

  // Static factory whose parameter order matches the constructor. It does nothing else.
  public static MembersInjector<CampaignsFragment> create(Provider<TimeProvider> timeProviderProvider, Provider<World> worldProvider, Provider<BannerViewControllerFactory> bannerViewControllerFactoryProvider, Provider<ImageLoaderWithCoil> imageLoaderProvider, Provider<Tracking> trackingProvider) {
    return new CampaignsFragment_MembersInjector(timeProviderProvider, worldProvider, bannerViewControllerFactoryProvider, imageLoaderProvider, trackingProvider);
  }

  // Each setter names its target field in InjectedFieldSignature and assigns it directly, so these
  // fields on CampaignsFragment must stay non-private and keep their names.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.campaign.CampaignsFragment.timeProvider")
  public static void injectTimeProvider(CampaignsFragment instance, TimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.campaign.CampaignsFragment.world")
  public static void injectWorld(CampaignsFragment instance, World world) {
    instance.world = world;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.campaign.CampaignsFragment.bannerViewControllerFactory")
  public static void injectBannerViewControllerFactory(CampaignsFragment instance, BannerViewControllerFactory bannerViewControllerFactory) {
    instance.bannerViewControllerFactory = bannerViewControllerFactory;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.campaign.CampaignsFragment.imageLoader")
  public static void injectImageLoader(CampaignsFragment instance, ImageLoaderWithCoil imageLoader) {
    instance.imageLoader = imageLoader;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.campaign.CampaignsFragment.tracking")
  public static void injectTracking(CampaignsFragment instance, Tracking tracking) {
    instance.tracking = tracking;
  }
}
