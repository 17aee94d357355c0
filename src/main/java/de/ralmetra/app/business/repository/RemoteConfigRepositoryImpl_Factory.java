/*
 * Dagger factory for RemoteConfigRepositoryImpl, built from key-value storage, a
 * RemoteConfigFactory, the remote config web service, a device time provider and a coroutine
 * scope. The metadata lists javax.inject.Singleton as the scope and an ApplicationScope qualifier
 * among the inputs. The factory itself keeps no instance and returns a new repository on each get,
 * so it yields a single instance only when the component wraps it in a caching provider.
 */
package de.ralmetra.app.business.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.KeyValueRepository;
import de.ralmetra.app.android.business.persistence.DeviceTimeProvider;
import de.ralmetra.app.android.web.config.RemoteConfigWebService;
import de.ralmetra.app.business.factory.RemoteConfigFactory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@QualifierMetadata("de.ralmetra.toolbox.di.ApplicationScope")
@ScopeMetadata("javax.inject.Singleton")
public final class RemoteConfigRepositoryImpl_Factory implements Factory<RemoteConfigRepositoryImpl> {
  private final Provider<KeyValueRepository> keyValueRepositoryProvider;

  private final Provider<RemoteConfigFactory> remoteConfigFactoryProvider;

  private final Provider<RemoteConfigWebService> webServiceProvider;

  private final Provider<DeviceTimeProvider> timeProviderProvider;

  /**
   * Resolved on each get like the other inputs; the factory does not keep the scope itself.
   */
  private final Provider<CoroutineScope> scopeProvider;

  /**
   * Order is key-value repository, config factory, web service, time provider, scope; create, get
   * and newInstance all follow it.
   */
  public RemoteConfigRepositoryImpl_Factory(Provider<KeyValueRepository> keyValueRepositoryProvider, Provider<RemoteConfigFactory> remoteConfigFactoryProvider, Provider<RemoteConfigWebService> webServiceProvider, Provider<DeviceTimeProvider> timeProviderProvider, Provider<CoroutineScope> scopeProvider) {
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
    this.remoteConfigFactoryProvider = remoteConfigFactoryProvider;
    this.webServiceProvider = webServiceProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public RemoteConfigRepositoryImpl get() {
    // Calls the five providers in constructor order, each exactly once per get.
    return newInstance(keyValueRepositoryProvider.get(), remoteConfigFactoryProvider.get(), webServiceProvider.get(), timeProviderProvider.get(), scopeProvider.get());
  }

  public static RemoteConfigRepositoryImpl_Factory create(Provider<KeyValueRepository> keyValueRepositoryProvider, Provider<RemoteConfigFactory> remoteConfigFactoryProvider, Provider<RemoteConfigWebService> webServiceProvider, Provider<DeviceTimeProvider> timeProviderProvider, Provider<CoroutineScope> scopeProvider) {
    return new RemoteConfigRepositoryImpl_Factory(keyValueRepositoryProvider, remoteConfigFactoryProvider, webServiceProvider, timeProviderProvider, scopeProvider);
  }

  public static RemoteConfigRepositoryImpl newInstance(KeyValueRepository keyValueRepository, RemoteConfigFactory remoteConfigFactory, RemoteConfigWebService webService, DeviceTimeProvider timeProvider, CoroutineScope scope) {
    // Calls the constructor directly, so no scoping or caching applies on this path.
    return new RemoteConfigRepositoryImpl(keyValueRepository, remoteConfigFactory, webService, timeProvider, scope);
  }
}
