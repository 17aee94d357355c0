/*
 * Dagger factory that supplies a Retrofit instance by passing an OkHttp client, the endpoint
 * string and a Gson instance to the module's provideRetrofit.
 */
package de.ralmetra.app.android.core.module;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class WebserviceModule_RetrofitPrimaryFactory implements Factory {
private final WebserviceModule module;

private final Provider<OkHttpClient> okHttpClientProvider;

private final Provider<String> endpointProvider;

private final Provider<Gson> gsonProvider;

public WebserviceModule_RetrofitPrimaryFactory(WebserviceModule module,
    Provider<OkHttpClient> okHttpClientProvider, Provider<String> endpointProvider,
    Provider<Gson> gsonProvider) {
this.module = module;
this.okHttpClientProvider=okHttpClientProvider;
this.endpointProvider=endpointProvider;
this.gsonProvider=gsonProvider;
}

@Override public Object get(){
    // The three providers are queried left to right as Java evaluates arguments, client first,
    // then endpoint, then Gson; construction itself is left entirely to the module.
    return module.provideRetrofit(okHttpClientProvider.get(),endpointProvider.get(),gsonProvider.get());
}
}
