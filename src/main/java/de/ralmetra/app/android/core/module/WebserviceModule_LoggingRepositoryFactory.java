/*
 * Builds a LoggingRepository from five injected dependencies: Gson, a key-value repository, a time
 * source, the logging web service and app utilities. The constructor only stores the providers,
 * and get() resolves all of them at call time.
 */
package de.ralmetra.app.android.core.module;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.core.KeyValueRepository;
import de.ralmetra.app.android.core.LoggingRepository;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.util.AppUtils;
import de.ralmetra.app.android.webservices.LoggingWebService;

import javax.inject.Provider;

@DaggerGenerated
public final class WebserviceModule_LoggingRepositoryFactory implements Factory<LoggingRepository> {
  private final WebserviceModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<KeyValueRepository> keyValueRepositoryProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<LoggingWebService> loggingWebServiceProvider;

  private final Provider<AppUtils> appUtilsProvider;

  /**
   * Only stores the module and the five providers; none of them is resolved here.
   */
  public WebserviceModule_LoggingRepositoryFactory(WebserviceModule module,
      Provider<Gson> gsonProvider, Provider<KeyValueRepository> keyValueRepositoryProvider,
      Provider<TimeProvider> timeProviderProvider,
      Provider<LoggingWebService> loggingWebServiceProvider,
      Provider<AppUtils> appUtilsProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.loggingWebServiceProvider = loggingWebServiceProvider;
    this.appUtilsProvider = appUtilsProvider;
  }

  @Override
  public LoggingRepository get() {
    // Each call resolves the five providers in argument order and constructs a new repository. A
    // constructor result is never null, so this method needs no null check, unlike the web service
    // factories.
    return new LoggingRepository(gsonProvider.get(), keyValueRepositoryProvider.get(), timeProviderProvider.get(), loggingWebServiceProvider.get(), appUtilsProvider.get());
  }
}
