package de.ralmetra.app.android.business;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.persistence.TimeProvider;
import de.ralmetra.app.android.web.config.RemoteConfigWebService;

import javax.inject.Provider;

/**
 * Dagger factory for RemoteConfigRepository. Its six dependencies are resolved lazily in get().
 */
@QualifierMetadata({})
@ScopeMetadata
@DaggerGenerated
public final class RemoteConfigRepository_Factory implements Factory<RemoteConfigRepository> {
  private final Provider<RemoteConfigWebService> remoteConfigWebServiceProvider;

  private final Provider<KeyValueRepository> keyValueRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<Long> longProvider;

  private final Provider<Context> contextProvider;

  public RemoteConfigRepository_Factory(
      Provider<RemoteConfigWebService> remoteConfigWebServiceProvider,
      Provider<KeyValueRepository> keyValueRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<TimeProvider> timeProviderProvider, Provider<Long> longProvider,
      Provider<Context> contextProvider) {
    this.remoteConfigWebServiceProvider = remoteConfigWebServiceProvider;
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.longProvider = longProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteConfigRepository get() {
    // The Long from longProvider is unboxed with longValue(), so a null value throws
    // NullPointerException. Argument order must match the constructor.
    return new RemoteConfigRepository(remoteConfigWebServiceProvider.get(), keyValueRepositoryProvider.get(), gsonProvider.get(), timeProviderProvider.get(), longProvider.get().longValue(), contextProvider.get());
  }
}
