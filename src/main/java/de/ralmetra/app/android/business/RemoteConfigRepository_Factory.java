/*
 * Dagger factory for RemoteConfigRepository. It holds one provider per constructor argument,
 * resolves all six on each get, and passes them in constructor order to a new repository. The
 * metadata lists javax.inject.Singleton as the scope and javax.inject.Named as a qualifier in use.
 * The factory itself keeps no instance, so every get constructs again.
 */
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

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class RemoteConfigRepository_Factory implements Factory<RemoteConfigRepository> {
  private final Provider<RemoteConfigWebService> webServiceProvider;

  private final Provider<KeyValueRepository> keyValueRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  // Boxed Long provider. get unboxes its value when passing it to newInstance, which takes a
  // primitive long, so a null from this provider would throw a NullPointerException there.
  private final Provider<Long> minimumFetchIntervalProvider;

  private final Provider<Context> contextProvider;

  // Only stores the providers. Context, Gson and the time provider are resolved later, inside get.
  public RemoteConfigRepository_Factory(Provider<RemoteConfigWebService> webServiceProvider, Provider<KeyValueRepository> keyValueRepositoryProvider, Provider<Gson> gsonProvider, Provider<TimeProvider> timeProviderProvider, Provider<Long> minimumFetchIntervalProvider, Provider<Context> contextProvider) {
    this.webServiceProvider = webServiceProvider;
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.minimumFetchIntervalProvider = minimumFetchIntervalProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteConfigRepository get() {
    // All six providers are resolved on every call, in the constructor's order.
    return newInstance(webServiceProvider.get(), keyValueRepositoryProvider.get(), gsonProvider.get(), timeProviderProvider.get(), minimumFetchIntervalProvider.get(), contextProvider.get());
  }

  // create is equivalent to the constructor and only wraps new.
  public static RemoteConfigRepository_Factory create(Provider<RemoteConfigWebService> webServiceProvider, Provider<KeyValueRepository> keyValueRepositoryProvider, Provider<Gson> gsonProvider, Provider<TimeProvider> timeProviderProvider, Provider<Long> minimumFetchIntervalProvider, Provider<Context> contextProvider) {
    return new RemoteConfigRepository_Factory(webServiceProvider, keyValueRepositoryProvider, gsonProvider, timeProviderProvider, minimumFetchIntervalProvider, contextProvider);
  }

  // Direct path with already resolved values; the interval arrives here as a primitive.
  public static RemoteConfigRepository newInstance(RemoteConfigWebService webService, KeyValueRepository keyValueRepository, Gson gson, TimeProvider timeProvider, long minimumFetchInterval, Context context) {
    return new RemoteConfigRepository(webService, keyValueRepository, gson, timeProvider, minimumFetchInterval, context);
  }
}
