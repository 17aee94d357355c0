/*
 * Supplies the AccountWebService to Dagger: get() pulls a Retrofit instance from the injected
 * provider and asks it to build an implementation of the interface.
 */
package de.ralmetra.app.android.core.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.webservices.AccountWebService;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class WebserviceModule_ProvideAccountWebServiceFactory implements Factory {
private final WebserviceModule module;

private final Provider<Retrofit> retrofitProvider;

public WebserviceModule_ProvideAccountWebServiceFactory(WebserviceModule module,
    Provider<Retrofit> retrofitProvider) {
this.module = module;
this.retrofitProvider=retrofitProvider;
}

/**
 * Each call fetches Retrofit and calls create anew, and this class caches nothing, so repeated
 * calls yield separate service objects.
 */
@Override public Object get(){
    Retrofit retrofit = retrofitProvider.get();
    AccountWebService service = retrofit.create(AccountWebService.class);
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
}
}
