/*
 * Provides NewsletterWebService for injection; get() resolves Retrofit at call time and returns
 * Retrofit's proxy implementation of the interface.
 */
package de.ralmetra.app.android.core.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.webservices.NewsletterWebService;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class WebserviceModule_ProvideNewsletterWebServiceFactory implements Factory {
private final WebserviceModule module;

private final Provider<Retrofit> retrofitProvider;

public WebserviceModule_ProvideNewsletterWebServiceFactory(WebserviceModule module,
    Provider<Retrofit> retrofitProvider) {
this.module = module;
this.retrofitProvider=retrofitProvider;
}

@Override public Object get(){
    Retrofit retrofit = retrofitProvider.get();
    // By default Retrofit reads a service method's annotations when that method is first invoked,
    // so errors in them may only surface at call time rather than here.
    NewsletterWebService service = retrofit.create(NewsletterWebService.class);
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
}
}
