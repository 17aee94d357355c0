/*
 * Dagger factory for DefaultWithOfflineCacheWebServiceFactory. Unlike
 * DefaultWebServiceFactory_Factory, it also takes an application Context and a World besides Gson
 * and the two interceptors. create() stores five providers, and each get() resolves every one of
 * them once. It forwards the values, in constructor order, through newInstance(). The Context
 * provider carries Hilt's ApplicationContext qualifier per @QualifierMetadata. No instance is
 * cached here, so the Singleton named in @ScopeMetadata must be honoured by whatever holds this
 * factory.
 */
package de.ralmetra.app.android.business.web;

import android.content.Context;
import com.google.gson.Gson;
import de.ralmetra.app.android.ui.system.World;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class DefaultWithOfflineCacheWebServiceFactory_Factory implements Factory<DefaultWithOfflineCacheWebServiceFactory> {
    private final Provider<Context> contextProvider;
    private final Provider<World> worldProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<DefaultRequestHeadersInterceptor> headersInterceptorProvider;
    private final Provider<ErrorHandlingRequestInterceptor> errorInterceptorProvider;

    public DefaultWithOfflineCacheWebServiceFactory_Factory(Provider<Context> contextProvider, Provider<World> worldProvider, Provider<Gson> gsonProvider, Provider<DefaultRequestHeadersInterceptor> headersInterceptorProvider, Provider<ErrorHandlingRequestInterceptor> errorInterceptorProvider) {
        this.contextProvider = contextProvider;
        this.worldProvider = worldProvider;
        this.gsonProvider = gsonProvider;
        this.headersInterceptorProvider = headersInterceptorProvider;
        this.errorInterceptorProvider = errorInterceptorProvider;
    }

    @Override
    public final DefaultWithOfflineCacheWebServiceFactory get() {
        // Five providers are resolved left to right, and this order must match the constructor's
        // parameter list, which newInstance() mirrors.
        return newInstance(contextProvider.get(), worldProvider.get(), gsonProvider.get(), headersInterceptorProvider.get(), errorInterceptorProvider.get());
    }

    public static DefaultWithOfflineCacheWebServiceFactory_Factory create(Provider<Context> contextProvider, Provider<World> worldProvider, Provider<Gson> gsonProvider, Provider<DefaultRequestHeadersInterceptor> headersInterceptorProvider, Provider<ErrorHandlingRequestInterceptor> errorInterceptorProvider) {
        return new DefaultWithOfflineCacheWebServiceFactory_Factory(contextProvider, worldProvider, gsonProvider, headersInterceptorProvider, errorInterceptorProvider);
    }

    /**
     * Direct path for callers that already hold all five dependencies.
     */
    public static DefaultWithOfflineCacheWebServiceFactory newInstance(Context context, World world, Gson gson, DefaultRequestHeadersInterceptor headersInterceptor, ErrorHandlingRequestInterceptor errorInterceptor) {
        return new DefaultWithOfflineCacheWebServiceFactory(context, world, gson, headersInterceptor, errorInterceptor);
    }
}
