/*
 * Supplies a second Retrofit binding by handing the same three dependency kinds, client, endpoint
 * and Gson, to the module's provideRetrofitWithOfflineCache instead of provideRetrofit.
 */
package de.ralmetra.app.android.core.module;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class WebserviceModule_RetrofitWithOfflineCacheFactory implements Factory {
private final WebserviceModule module;

private final Provider<OkHttpClient> okHttpClientProvider;

private final Provider<String> endpointProvider;

private final Provider<Gson> gsonProvider;

public WebserviceModule_RetrofitWithOfflineCacheFactory(WebserviceModule module,
    Provider<OkHttpClient> okHttpClientProvider, Provider<String> endpointProvider,
    Provider<Gson> gsonProvider) {
this.module = module;
this.okHttpClientProvider=okHttpClientProvider;
this.endpointProvider=endpointProvider;
this.gsonProvider=gsonProvider;
}

@Override public Object get(){
    // Unlike the web service factories, no null check wraps this result, so whatever the module
    // method returns is passed on unchanged.
    return module.provideRetrofitWithOfflineCache(okHttpClientProvider.get(),endpointProvider.get(),gsonProvider.get());
}
}
