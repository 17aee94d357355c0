package de.ralmetra.app.core.remoteconfig.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated Factory supplying RsmRemoteConfigRepository from RemoteConfigModule's companion
 * provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigModule_Companion_ProvideRsmRemoteConfigRepositoryFactory implements Factory<RsmRemoteConfigRepository> {
  @Override
  public final RsmRemoteConfigRepository get() {
    throw null;
  }
}
