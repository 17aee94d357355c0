/*
 * Builds the CouponWebService binding: the Retrofit provider is resolved on demand in get(), and
 * Retrofit's create turns the interface into a callable implementation.
 */
package de.ralmetra.app.android.core.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.webservices.CouponWebService;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class WebserviceModule_ProvideCouponWebServiceFactory implements Factory {
private final WebserviceModule module;

private final Provider<Retrofit> retrofitProvider;

public WebserviceModule_ProvideCouponWebServiceFactory(WebserviceModule module,
    Provider<Retrofit> retrofitProvider) {
this.module = module;
this.retrofitProvider=retrofitProvider;
}

@Override public Object get(){
    Retrofit retrofit = retrofitProvider.get();
    CouponWebService service = retrofit.create(CouponWebService.class);
    // Guards the @Provides contract: if create ever yielded null, a NullPointerException with this
    // message is thrown rather than injecting null.
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
}
}
