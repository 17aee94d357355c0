/*
 * Turns the injected Retrofit instance into a LegalWebService implementation by having Retrofit
 * create it from the interface.
 */
package de.ralmetra.app.android.core.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.webservices.LegalWebService;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class WebserviceModule_LegalWebServiceFactory implements Factory<LegalWebService> {
  private final WebserviceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WebserviceModule_LegalWebServiceFactory(WebserviceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LegalWebService get() {
    Retrofit retrofit = retrofitProvider.get();
    // The proxy sends its calls through the client and converters configured on the resolved
    // Retrofit.
    LegalWebService service = retrofit.create(LegalWebService.class);
    // A null service fails here with a NullPointerException carrying this message.
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
