/*
 * Fills the five injected fields of SGHomeFragment. injectMembers asks each provider for a value
 * in a fixed order and hands it to a static setter. The setters write the fields directly, so
 * those fields must be reachable from this package, and each setter can also be called alone with
 * a ready value.
 */
package de.ralmetra.app.android.ui.scanandgo;

import de.ralmetra.app.android.ui.main.MainNavigationController;
import de.ralmetra.app.android.ui.shared.tracking.Tracking;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.app.business.repository.RemoteConfigRepository;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of SGHomeFragment.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SGHomeFragment_MembersInjector implements MembersInjector<SGHomeFragment> {
  // One provider per injected field, in the order injectMembers uses them.
  private final Provider<SGController> sgControllerProvider;
  private final Provider<World> worldProvider;
  private final Provider<MainNavigationController> mainNavigationControllerProvider;
  private final Provider<Tracking> trackingProvider;
  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public SGHomeFragment_MembersInjector(Provider<SGController> sgControllerProvider, Provider<World> worldProvider, Provider<MainNavigationController> mainNavigationControllerProvider, Provider<Tracking> trackingProvider, Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.sgControllerProvider = sgControllerProvider;
    this.worldProvider = worldProvider;
    this.mainNavigationControllerProvider = mainNavigationControllerProvider;
    this.trackingProvider = trackingProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  // Returns a new injector on each call, typed as the MembersInjector interface.
  public static MembersInjector<SGHomeFragment> create(Provider<SGController> sgControllerProvider, Provider<World> worldProvider, Provider<MainNavigationController> mainNavigationControllerProvider, Provider<Tracking> trackingProvider, Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new SGHomeFragment_MembersInjector(sgControllerProvider, worldProvider, mainNavigationControllerProvider, trackingProvider, remoteConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(SGHomeFragment instance) {
    // Fields are set one after another; if a provider throws, the fields before it are already set
    // and the rest keep their old values.
    injectSgController(instance, sgControllerProvider.get());
    injectWorld(instance, worldProvider.get());
    injectMainNavigationController(instance, mainNavigationControllerProvider.get());
    injectTracking(instance, trackingProvider.get());
    injectRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
  }

  // The annotation records which field this setter writes.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.scanandgo.SGHomeFragment.sgController")
  public static void injectSgController(SGHomeFragment instance, SGController sgController) {
    // This is a direct field write, so the field must be visible from this package.
    instance.sgController = sgController;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.scanandgo.SGHomeFragment.world")
  public static void injectWorld(SGHomeFragment instance, World world) {
    instance.world = world;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.scanandgo.SGHomeFragment.mainNavigationController")
  public static void injectMainNavigationController(SGHomeFragment instance, MainNavigationController mainNavigationController) {
    instance.mainNavigationController = mainNavigationController;
  }

  // This Tracking is de.ralmetra.app.android.ui.shared.tracking.Tracking, whereas SGMainActivity
  // receives de.ralmetra.tracking.Tracking.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.scanandgo.SGHomeFragment.tracking")
  public static void injectTracking(SGHomeFragment instance, Tracking tracking) {
    instance.tracking = tracking;
  }

  // This type comes from de.ralmetra.app.business.repository, not the core.remoteconfig type that
  // SGMainActivity receives under the same simple name.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.scanandgo.SGHomeFragment.remoteConfigRepository")
  public static void injectRemoteConfigRepository(SGHomeFragment instance, RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }
}
