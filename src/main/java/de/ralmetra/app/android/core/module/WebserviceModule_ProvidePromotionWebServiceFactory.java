/*
 * Dagger factory that turns the PromotionWebService interface into a working client via the
 * injected Retrofit.
 */
package de.ralmetra.app.android.core.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.webservices.PromotionWebService;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class WebserviceModule_ProvidePromotionWebServiceFactory implements Factory {
private final WebserviceModule module;

private final Provider<Retrofit> retrofitProvider;

public WebserviceModule_ProvidePromotionWebServiceFactory(WebserviceModule module,
    Provider<Retrofit> retrofitProvider) {
this.module = module;
this.retrofitProvider=retrofitProvider;
}

@Override public Object get(){
    // Resolving Retrofit here rather than in the constructor keeps Dagger from building it until a
    // PromotionWebService is first requested; the proxy is then created and null-checked.
    Retrofit retrofit = retrofitProvider.get();
    PromotionWebService service = retrofit.create(PromotionWebService.class);
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
}
}
