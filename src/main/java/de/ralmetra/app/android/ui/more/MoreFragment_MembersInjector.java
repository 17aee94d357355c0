/*
 * Fills three fields of a MoreFragment from three providers. injectMembers asks each provider for
 * a value and hands it to the matching static inject method, in the order world, tracking,
 * systemTimeProvider. The static methods each write one field directly, so they can also be called
 * alone. create only wraps the constructor.
 */
package de.ralmetra.app.android.ui.more;

import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.toolbox.datetime.TimeProvider;
import de.ralmetra.tracking.Tracking;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of MoreFragment.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  // The provider for systemTimeProvider is the third one; the constructor and create take the
  // providers in the same order.
  private final Provider<World> worldProvider;
  private final Provider<Tracking> trackingProvider;
  private final Provider<TimeProvider> systemTimeProviderProvider;

  public MoreFragment_MembersInjector(Provider<World> worldProvider, Provider<Tracking> trackingProvider, Provider<TimeProvider> systemTimeProviderProvider) {
    this.worldProvider = worldProvider;
    this.trackingProvider = trackingProvider;
    this.systemTimeProviderProvider = systemTimeProviderProvider;
  }

  public static MembersInjector<MoreFragment> create(Provider<World> worldProvider, Provider<Tracking> trackingProvider, Provider<TimeProvider> systemTimeProviderProvider) {
    return new MoreFragment_MembersInjector(worldProvider, trackingProvider, systemTimeProviderProvider);
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    // get() runs on every injectMembers call; nothing is cached here, so whether repeated
    // injections share objects depends on the providers.
    injectWorld(instance, worldProvider.get());
    injectTracking(instance, trackingProvider.get());
    injectSystemTimeProvider(instance, systemTimeProviderProvider.get());
  }

  // The annotation records the fully qualified field that this method assigns.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.more.MoreFragment.world")
  public static void injectWorld(MoreFragment instance, World world) {
    instance.world = world;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.more.MoreFragment.tracking")
  public static void injectTracking(MoreFragment instance, Tracking tracking) {
    instance.tracking = tracking;
  }

  // Assigns without checks; a null from the provider is stored as null.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.more.MoreFragment.systemTimeProvider")
  public static void injectSystemTimeProvider(MoreFragment instance, TimeProvider systemTimeProvider) {
    instance.systemTimeProvider = systemTimeProvider;
  }
}
