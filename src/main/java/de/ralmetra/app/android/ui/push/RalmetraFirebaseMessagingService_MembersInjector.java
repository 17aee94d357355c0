/*
 * Sets the one injected field of a RalmetraFirebaseMessagingService, its PushManager. Each
 * injectMembers call asks the provider for a value and writes it straight into the field.
 */
package de.ralmetra.app.android.ui.push;

import de.ralmetra.app.android.business.PushManager;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of RalmetraFirebaseMessagingService.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RalmetraFirebaseMessagingService_MembersInjector implements MembersInjector<RalmetraFirebaseMessagingService> {
  // The qualifier metadata lists no qualifier, so an unqualified PushManager binding feeds this
  // provider.
  private final Provider<PushManager> pushManagerProvider;

  public RalmetraFirebaseMessagingService_MembersInjector(Provider<PushManager> pushManagerProvider) {
    this.pushManagerProvider = pushManagerProvider;
  }

  public static MembersInjector<RalmetraFirebaseMessagingService> create(Provider<PushManager> pushManagerProvider) {
    return new RalmetraFirebaseMessagingService_MembersInjector(pushManagerProvider);
  }

  @Override
  public void injectMembers(RalmetraFirebaseMessagingService instance) {
    injectPushManager(instance, pushManagerProvider.get());
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.push.RalmetraFirebaseMessagingService.pushManager")
  public static void injectPushManager(RalmetraFirebaseMessagingService instance, PushManager pushManager) {
    // A direct field write, so pushManager must not be private; being static, it takes the target
    // service as an argument.
    instance.pushManager = pushManager;
  }
}
