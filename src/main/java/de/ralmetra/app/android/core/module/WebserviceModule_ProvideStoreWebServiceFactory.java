/*
 * Makes StoreWebService injectable by having Retrofit build the interface implementation each time
 * get() runs.
 */
package de.ralmetra.app.android.core.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.webservices.StoreWebService;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class WebserviceModule_ProvideStoreWebServiceFactory implements Factory {
private final WebserviceModule module;

private final Provider<Retrofit> retrofitProvider;

public WebserviceModule_ProvideStoreWebServiceFactory(WebserviceModule module,
    Provider<Retrofit> retrofitProvider) {
this.module = module;
this.retrofitProvider=retrofitProvider;
}

@Override public Object get(){
    // Every call goes back to retrofitProvider, so the Retrofit used is whatever that provider
    // currently yields, and a separate proxy is returned each time.
    Retrofit retrofit = retrofitProvider.get();
    StoreWebService service = retrofit.create(StoreWebService.class);
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
}
}
