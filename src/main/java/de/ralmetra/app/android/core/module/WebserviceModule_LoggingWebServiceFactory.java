/*
 * Turns the injected Retrofit instance into a LoggingWebService implementation by having Retrofit
 * create it from the interface.
 */
package de.ralmetra.app.android.core.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.webservices.LoggingWebService;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class WebserviceModule_LoggingWebServiceFactory implements Factory<LoggingWebService> {
  private final WebserviceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WebserviceModule_LoggingWebServiceFactory(WebserviceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoggingWebService get() {
    Retrofit retrofit = retrofitProvider.get();
    // The proxy sends its calls through the client and converters configured on the resolved
    // Retrofit.
    LoggingWebService service = retrofit.create(LoggingWebService.class);
    // A null service fails here with a NullPointerException carrying this message.
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
