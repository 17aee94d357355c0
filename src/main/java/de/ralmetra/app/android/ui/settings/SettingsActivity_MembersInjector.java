/*
 * Fills the five @Inject fields of SettingsActivity from their providers. injectMembers asks each
 * provider for a value and hands it to a static setter, which writes the public field. The setters
 * can also be called directly with ready instances.
 */
package de.ralmetra.app.android.ui.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.PushManager;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.app.core.consent.ConsentController;
import de.ralmetra.tracking.Tracking;
import de.ralmetra.tracking.console.TrackingConsole;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  /**
   * One provider per injected field; each is queried again on every injectMembers call.
   */
  private final Provider<PushManager> pushManagerProvider;

  private final Provider<ConsentController> consentControllerProvider;

  private final Provider<TrackingConsole> trackingConsoleProvider;

  private final Provider<Tracking> trackingProvider;

  private final Provider<World> worldProvider;

  public SettingsActivity_MembersInjector(Provider<PushManager> pushManagerProvider,
      Provider<ConsentController> consentControllerProvider,
      Provider<TrackingConsole> trackingConsoleProvider, Provider<Tracking> trackingProvider,
      Provider<World> worldProvider) {
    this.pushManagerProvider = pushManagerProvider;
    this.consentControllerProvider = consentControllerProvider;
    this.trackingConsoleProvider = trackingConsoleProvider;
    this.trackingProvider = trackingProvider;
    this.worldProvider = worldProvider;
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Fields are set in declaration order. Values are assigned without checks, so a provider that
    // returns null leaves that field null.
    injectPushManager(instance, pushManagerProvider.get());
    injectConsentController(instance, consentControllerProvider.get());
    injectTrackingConsole(instance, trackingConsoleProvider.get());
    injectTracking(instance, trackingProvider.get());
    injectWorld(instance, worldProvider.get());
  }

  /**
   * Overwrites any value already in the field; the other static setters work the same way.
   */
  public static void injectPushManager(SettingsActivity instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }

  public static void injectConsentController(SettingsActivity instance,
      ConsentController consentController) {
    instance.consentController = consentController;
  }

  public static void injectTrackingConsole(SettingsActivity instance,
      TrackingConsole trackingConsole) {
    instance.trackingConsole = trackingConsole;
  }

  public static void injectTracking(SettingsActivity instance, Tracking tracking) {
    instance.tracking = tracking;
  }

  public static void injectWorld(SettingsActivity instance, World world) {
    instance.world = world;
  }
}
