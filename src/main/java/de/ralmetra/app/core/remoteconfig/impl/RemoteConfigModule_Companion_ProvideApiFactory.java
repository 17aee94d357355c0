/*
 * Obtains the RemoteConfigApi by resolving a RemoteConfigApiFactory and passing it to the
 * companion's provideApi. The annotation records a Singleton scope, but get() itself holds no
 * cache and calls provideApi every time it runs.
 */
package de.ralmetra.app.core.remoteconfig.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.core.remoteconfig.impl.web.RemoteConfigApi;

import javax.inject.Provider;

/**
 * Dagger-generated Factory supplying RemoteConfigApi from RemoteConfigModule's companion provideApi.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigModule_Companion_ProvideApiFactory implements Factory<RemoteConfigApi> {
  private final Provider<RemoteConfigApiFactory> factoryProvider;


  public RemoteConfigModule_Companion_ProvideApiFactory(Provider<RemoteConfigApiFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public RemoteConfigApi get() {
    return provideApi(factoryProvider.get());
  }

  public static RemoteConfigModule_Companion_ProvideApiFactory create(Provider<RemoteConfigApiFactory> factoryProvider) {
    return new RemoteConfigModule_Companion_ProvideApiFactory(factoryProvider);
  }

  public static RemoteConfigApi provideApi(RemoteConfigApiFactory factory) {
    // Throws NullPointerException instead of returning null if provideApi yields null.
    return Preconditions.checkNotNullFromProvides(RemoteConfigModule.Companion.provideApi(factory));
  }
}
