/*
 * Dagger injector for LegacyActivity's two injected fields, remoteConfigRepository and
 * pushManager. injectMembers resolves both providers on every call, then assigns the fields in
 * that order through static helpers. Other Dagger code can also call those helpers with ready
 * values. The class only writes fields; the guard against injecting twice is in
 * Hilt_LegacyActivity.
 */
package de.ralmetra.app.android.ui.shared.controller;

import de.ralmetra.app.android.business.PushManager;
import de.ralmetra.app.business.repository.RemoteConfigRepository;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of LegacyActivity.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class LegacyActivity_MembersInjector implements MembersInjector<LegacyActivity> {
  // Held unresolved until injectMembers, so each injection fetches values from the bindings at
  // that moment.
  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;
  private final Provider<PushManager> pushManagerProvider;

  public LegacyActivity_MembersInjector(Provider<RemoteConfigRepository> remoteConfigRepositoryProvider, Provider<PushManager> pushManagerProvider) {
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.pushManagerProvider = pushManagerProvider;
  }

  public static MembersInjector<LegacyActivity> create(Provider<RemoteConfigRepository> remoteConfigRepositoryProvider, Provider<PushManager> pushManagerProvider) {
    return new LegacyActivity_MembersInjector(remoteConfigRepositoryProvider, pushManagerProvider);
  }

  @Override
  public void injectMembers(LegacyActivity instance) {
    // Each call sets both fields from fresh provider lookups, overwriting any earlier values.
    injectRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
    injectPushManager(instance, pushManagerProvider.get());
  }

  // The annotation names the field each helper sets. The helpers are public and static, so one
  // field can be set without a provider.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.shared.controller.LegacyActivity.remoteConfigRepository")
  public static void injectRemoteConfigRepository(LegacyActivity instance, RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.shared.controller.LegacyActivity.pushManager")
  public static void injectPushManager(LegacyActivity instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }
}
