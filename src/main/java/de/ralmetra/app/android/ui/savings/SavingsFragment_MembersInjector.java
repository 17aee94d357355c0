/*
 * Sets the savings fragment's three injected fields (time provider, Coil image loader and world
 * object) from Dagger providers. injectMembers asks each provider for a value on every call and
 * hands it to a static setter. The setters can also be called on their own to set a single field.
 */
package de.ralmetra.app.android.ui.savings;

import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.toolbox.datetime.SystemTimeProvider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of SavingsFragment.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SavingsFragment_MembersInjector implements MembersInjector<SavingsFragment> {
  // Each provider is queried once per injectMembers call; whether it returns a new or a shared
  // object depends on its binding.
  private final Provider<SystemTimeProvider> timeProviderProvider;
  private final Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider;
  private final Provider<World> worldProvider;

  public SavingsFragment_MembersInjector(Provider<SystemTimeProvider> timeProviderProvider, Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider, Provider<World> worldProvider) {
    this.timeProviderProvider = timeProviderProvider;
    this.imageLoaderWithCoilProvider = imageLoaderWithCoilProvider;
    this.worldProvider = worldProvider;
  }

  // Static factory that only forwards to the constructor.
  public static MembersInjector<SavingsFragment> create(Provider<SystemTimeProvider> timeProviderProvider, Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider, Provider<World> worldProvider) {
    return new SavingsFragment_MembersInjector(timeProviderProvider, imageLoaderWithCoilProvider, worldProvider);
  }

  @Override
  public void injectMembers(SavingsFragment instance) {
    // Fields are set in this order: time provider, image loader, world. Each one is a plain field
    // write with no null check here.
    injectTimeProvider(instance, timeProviderProvider.get());
    injectImageLoaderWithCoil(instance, imageLoaderWithCoilProvider.get());
    injectWorld(instance, worldProvider.get());
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.savings.SavingsFragment.timeProvider")
  public static void injectTimeProvider(SavingsFragment instance, SystemTimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.savings.SavingsFragment.imageLoaderWithCoil")
  public static void injectImageLoaderWithCoil(SavingsFragment instance, ImageLoaderWithCoil imageLoaderWithCoil) {
    instance.imageLoaderWithCoil = imageLoaderWithCoil;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.savings.SavingsFragment.world")
  public static void injectWorld(SavingsFragment instance, World world) {
    instance.world = world;
  }
}
