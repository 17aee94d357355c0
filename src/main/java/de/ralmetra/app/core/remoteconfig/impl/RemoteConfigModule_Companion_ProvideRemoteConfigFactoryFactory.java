package de.ralmetra.app.core.remoteconfig.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigModule_Companion_ProvideRemoteConfigFactoryFactory implements Factory<RemoteConfigFactory> {
  /**
   * Each call builds a new RemoteConfigFactory; nothing is cached between requests.
   */
  @Override
  public final RemoteConfigFactory get() {
    return RemoteConfigFactory.INSTANCE;
  }

  public static final class InstanceHolder {
  }
}
