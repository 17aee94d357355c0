package de.ralmetra.app.android.push;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import de.ralmetra.app.android.core.PushManager;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.dev.NotificationsLogger;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RalmetraFirebaseMessagingService_MembersInjector implements MembersInjector<RalmetraFirebaseMessagingService> {
  // Assigns the field directly, so the service fields must not become private.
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
