/*
 * Builds the RsmFamilyAndFriendsRepository from the RsmRemoteConfigRepository and the
 * KeyValueStore. Both values are taken from their providers when get() runs and passed to the
 * companion's provideFamilyAndFriendsRepository. Neither provider is touched before get() runs, so
 * creating this factory builds neither dependency. Like the other companion factories here, it
 * records a Singleton scope in its annotation but does no caching of its own.
 */
package de.ralmetra.app.core.remoteconfig.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.toolbox.storage.kvs.KeyValueStore;

import javax.inject.Provider;

/**
 * Dagger-generated Factory supplying RsmFamilyAndFriendsRepository from RemoteConfigModule's companion provideFamilyAndFriendsRepository.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigModule_Companion_ProvideFamilyAndFriendsRepositoryFactory implements Factory<RsmFamilyAndFriendsRepository> {
  private final Provider<RsmRemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<KeyValueStore> kvsProvider;


  public RemoteConfigModule_Companion_ProvideFamilyAndFriendsRepositoryFactory(Provider<RsmRemoteConfigRepository> remoteConfigRepositoryProvider, Provider<KeyValueStore> kvsProvider) {
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.kvsProvider = kvsProvider;
  }

  @Override
  public RsmFamilyAndFriendsRepository get() {
    // The remote-config repository is resolved before the store, matching the parameter order of
    // provideFamilyAndFriendsRepository.
    return provideFamilyAndFriendsRepository(remoteConfigRepositoryProvider.get(), kvsProvider.get());
  }

  public static RemoteConfigModule_Companion_ProvideFamilyAndFriendsRepositoryFactory create(Provider<RsmRemoteConfigRepository> remoteConfigRepositoryProvider, Provider<KeyValueStore> kvsProvider) {
    return new RemoteConfigModule_Companion_ProvideFamilyAndFriendsRepositoryFactory(remoteConfigRepositoryProvider, kvsProvider);
  }

  public static RsmFamilyAndFriendsRepository provideFamilyAndFriendsRepository(RsmRemoteConfigRepository remoteConfigRepository, KeyValueStore kvs) {
    // A null from the companion method surfaces as a NullPointerException, never as a null
    // repository.
    return Preconditions.checkNotNullFromProvides(RemoteConfigModule.Companion.provideFamilyAndFriendsRepository(remoteConfigRepository, kvs));
  }
}
