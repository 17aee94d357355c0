package de.ralmetra.app.core.remoteconfig.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.core.remoteconfig.impl.web.RemoteConfigApi;

/**
 * Dagger-generated Factory supplying the RemoteConfigApi from RemoteConfigModule's companion
 * provideApi.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigModule_Companion_ProvideApiFactory implements Factory<RemoteConfigApi> {
  @Override
  public final RemoteConfigApi get() {
    throw null;
  }
}
