/*
 * Builds the RsmRemoteConfigRepository from four values: the application Context, a
 * RemoteConfigFactory, the RemoteConfigApi and a CoroutineScope qualified as ApplicationScope.
 * get() resolves the providers in that order and forwards them to the companion's
 * provideRsmRemoteConfigRepository. The two qualifiers in the annotation mark the Context and the
 * scope, while the API and the factory are unqualified.
 */
package de.ralmetra.app.core.remoteconfig.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import android.content.Context;

import de.ralmetra.app.core.remoteconfig.impl.web.RemoteConfigApi;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

/**
 * Dagger-generated Factory supplying RsmRemoteConfigRepository from RemoteConfigModule's companion provideRsmRemoteConfigRepository.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "de.ralmetra.toolbox.di.ApplicationScope"})
@DaggerGenerated
public final class RemoteConfigModule_Companion_ProvideRsmRemoteConfigRepositoryFactory implements Factory<RsmRemoteConfigRepository> {
  // Bound through the ApplicationContext qualifier, so it receives the Context that Hilt provides
  // for the application.
  private final Provider<Context> contextProvider;

  private final Provider<RemoteConfigFactory> factoryProvider;

  private final Provider<RemoteConfigApi> apiProvider;

  private final Provider<CoroutineScope> scopeProvider;


  public RemoteConfigModule_Companion_ProvideRsmRemoteConfigRepositoryFactory(Provider<Context> contextProvider, Provider<RemoteConfigFactory> factoryProvider, Provider<RemoteConfigApi> apiProvider, Provider<CoroutineScope> scopeProvider) {
    this.contextProvider = contextProvider;
    this.factoryProvider = factoryProvider;
    this.apiProvider = apiProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public RsmRemoteConfigRepository get() {
    // Each call resolves all four providers again in this order (context, factory, API, scope) and
    // passes them on to build a repository.
    return provideRsmRemoteConfigRepository(contextProvider.get(), factoryProvider.get(), apiProvider.get(), scopeProvider.get());
  }

  public static RemoteConfigModule_Companion_ProvideRsmRemoteConfigRepositoryFactory create(Provider<Context> contextProvider, Provider<RemoteConfigFactory> factoryProvider, Provider<RemoteConfigApi> apiProvider, Provider<CoroutineScope> scopeProvider) {
    return new RemoteConfigModule_Companion_ProvideRsmRemoteConfigRepositoryFactory(contextProvider, factoryProvider, apiProvider, scopeProvider);
  }

  public static RsmRemoteConfigRepository provideRsmRemoteConfigRepository(Context context, RemoteConfigFactory factory, RemoteConfigApi api, CoroutineScope scope) {
    // The companion's result passes through checkNotNullFromProvides, which throws if the result
    // is null.
    return Preconditions.checkNotNullFromProvides(RemoteConfigModule.Companion.provideRsmRemoteConfigRepository(context, factory, api, scope));
  }
}
