/*
 * Fills the four injected fields of the Firebase messaging service from providers. On every
 * injectMembers call, each provider is asked for one value, which is written straight into the
 * service's package-visible field through a static setter. How a provider is scoped therefore
 * decides whether several services share one instance. Each static setter can also be called alone
 * to set a single field.
 */
package de.ralmetra.app.android.push;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

import de.ralmetra.app.android.core.PushManager;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.dev.NotificationsLogger;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RalmetraFirebaseMessagingService_MembersInjector implements MembersInjector<RalmetraFirebaseMessagingService> {
  // One provider per injected field; the constructor and create take them in the same order that
  // injectMembers uses them.
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<TimeProvider> timeProvider;
  private final Provider<NotificationsLogger> notificationsLoggerProvider;
  private final Provider<PushManager> pushManagerProvider;

  public RalmetraFirebaseMessagingService_MembersInjector(
      Provider<SharedPreferences> preferencesProvider, Provider<TimeProvider> timeProvider,
      Provider<NotificationsLogger> notificationsLoggerProvider,
      Provider<PushManager> pushManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.timeProvider = timeProvider;
    this.notificationsLoggerProvider = notificationsLoggerProvider;
    this.pushManagerProvider = pushManagerProvider;
  }

  // Static factory that does exactly what the constructor does with the same four providers.
  public static MembersInjector<RalmetraFirebaseMessagingService> create(
      Provider<SharedPreferences> preferencesProvider, Provider<TimeProvider> timeProvider,
      Provider<NotificationsLogger> notificationsLoggerProvider,
      Provider<PushManager> pushManagerProvider) {
    return new RalmetraFirebaseMessagingService_MembersInjector(preferencesProvider, timeProvider,
        notificationsLoggerProvider, pushManagerProvider);
  }

  @Override
  public void injectMembers(RalmetraFirebaseMessagingService instance) {
    // Fields are set in order: preferences, time provider, notifications logger, push manager.
    // Each setter is a plain assignment with no null check.
    injectPreferences(instance, preferencesProvider.get());
    injectTimeProvider(instance, timeProvider.get());
    injectNotificationsLogger(instance, notificationsLoggerProvider.get());
    injectPushManager(instance, pushManagerProvider.get());
  }

  // The annotation names the exact field this setter writes; the other three setters follow the
  // same pattern.
  @InjectedFieldSignature("de.ralmetra.app.android.push.RalmetraFirebaseMessagingService.notificationsLogger")
  public static void injectNotificationsLogger(RalmetraFirebaseMessagingService instance,
      NotificationsLogger notificationsLogger) {
    instance.notificationsLogger = notificationsLogger;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.push.RalmetraFirebaseMessagingService.pushManager")
  public static void injectPushManager(RalmetraFirebaseMessagingService instance,
      PushManager pushManager) {
    instance.pushManager = pushManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.push.RalmetraFirebaseMessagingService.preferences")
  public static void injectPreferences(RalmetraFirebaseMessagingService instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.push.RalmetraFirebaseMessagingService.timeProvider")
  public static void injectTimeProvider(RalmetraFirebaseMessagingService instance,
      TimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }
}
