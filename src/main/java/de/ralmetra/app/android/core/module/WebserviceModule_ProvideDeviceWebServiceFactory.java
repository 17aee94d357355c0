/*
 * Dagger factory for DeviceWebService; it keeps the module and a Retrofit provider from
 * construction and uses only the provider when get() runs.
 */
package de.ralmetra.app.android.core.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.webservices.DeviceWebService;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class WebserviceModule_ProvideDeviceWebServiceFactory implements Factory {
private final WebserviceModule module;

private final Provider<Retrofit> retrofitProvider;

public WebserviceModule_ProvideDeviceWebServiceFactory(WebserviceModule module,
    Provider<Retrofit> retrofitProvider) {
this.module = module;
this.retrofitProvider=retrofitProvider;
}

@Override public Object get(){
    // Retrofit is fetched at call time, not in the constructor, so building this factory never
    // forces the Retrofit binding to be created.
    Retrofit retrofit = retrofitProvider.get();
    DeviceWebService service = retrofit.create(DeviceWebService.class);
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
}
}
