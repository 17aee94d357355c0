/*
 * Dagger factory for TokenWebService that stores the module and a Retrofit provider and, on get(),
 * returns Retrofit's proxy implementation of the interface.
 */
package de.ralmetra.app.android.core.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.webservices.TokenWebService;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class WebserviceModule_ProvideTokenWebServiceFactory implements Factory {
private final WebserviceModule module;

private final Provider<Retrofit> retrofitProvider;

public WebserviceModule_ProvideTokenWebServiceFactory(WebserviceModule module,
    Provider<Retrofit> retrofitProvider) {
this.module = module;
this.retrofitProvider=retrofitProvider;
}

@Override public Object get(){
    Retrofit retrofit = retrofitProvider.get();
    TokenWebService service = retrofit.create(TokenWebService.class);
    // Null from create is rejected here with a NullPointerException, since this binding is not
    // marked @Nullable.
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
}
}
