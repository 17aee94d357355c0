/*
 * Dagger members injector that fills three fields of CampaignDetailFragment: an image loader, a
 * World and a TimeProvider, each taken from its own Provider. injectMembers asks each provider
 * once per call, in the order image loader, world, time provider. It hands each value to the
 * matching static setter, which writes the field directly.
 */
package de.ralmetra.app.android.ui.campaign;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.toolbox.datetime.TimeProvider;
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
public final class CampaignDetailFragment_MembersInjector implements MembersInjector<CampaignDetailFragment> {
  // Providers are stored rather than values, so each injectMembers call gets a fresh get() result.
  // Whether that result is a new object depends on how the binding is scoped.
  private final Provider<ImageLoaderWithCoil> imageLoaderProvider;

  private final Provider<World> worldProvider;

  private final Provider<TimeProvider> systemTimeProviderProvider;

  public CampaignDetailFragment_MembersInjector(Provider<ImageLoaderWithCoil> imageLoaderProvider, Provider<World> worldProvider, Provider<TimeProvider> systemTimeProviderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.worldProvider = worldProvider;
    this.systemTimeProviderProvider = systemTimeProviderProvider;
  }

  // If a provider throws, the fields before it are already written and the later ones stay unset.
  @Override
  public void injectMembers(CampaignDetailFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
    injectWorld(instance, worldProvider.get());
    injectSystemTimeProvider(instance, systemTimeProviderProvider.get());
  }

  public static MembersInjector<CampaignDetailFragment> create(Provider<ImageLoaderWithCoil> imageLoaderProvider, Provider<World> worldProvider, Provider<TimeProvider> systemTimeProviderProvider) {
    return new CampaignDetailFragment_MembersInjector(imageLoaderProvider, worldProvider, systemTimeProviderProvider);
  }

  // Each setter names its target field in InjectedFieldSignature and assigns it directly, so the
  // fields on CampaignDetailFragment must stay non-private and keep these names.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.campaign.CampaignDetailFragment.imageLoader")
  public static void injectImageLoader(CampaignDetailFragment instance, ImageLoaderWithCoil imageLoader) {
    instance.imageLoader = imageLoader;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.campaign.CampaignDetailFragment.world")
  public static void injectWorld(CampaignDetailFragment instance, World world) {
    instance.world = world;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.campaign.CampaignDetailFragment.systemTimeProvider")
  public static void injectSystemTimeProvider(CampaignDetailFragment instance, TimeProvider systemTimeProvider) {
    instance.systemTimeProvider = systemTimeProvider;
  }
}
