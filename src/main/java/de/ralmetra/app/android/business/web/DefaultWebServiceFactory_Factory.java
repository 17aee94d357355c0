/*
 * Dagger factory assembling DefaultWebServiceFactory from Gson, DefaultRequestHeadersInterceptor
 * and ErrorHandlingRequestInterceptor providers. It differs from CartWebServiceFactory_Factory
 * only in the header interceptor type. create() captures the providers, and get() draws one value
 * from each per call. It passes them to newInstance(), which invokes the constructor in that
 * order. Reuse of a single instance, implied by the Singleton in @ScopeMetadata, is not done by
 * this class.
 */
package de.ralmetra.app.android.business.web;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DefaultWebServiceFactory_Factory implements Factory<DefaultWebServiceFactory> {
    private final Provider<Gson> gsonProvider;
    private final Provider<DefaultRequestHeadersInterceptor> headersInterceptorProvider;
    private final Provider<ErrorHandlingRequestInterceptor> errorInterceptorProvider;

    public DefaultWebServiceFactory_Factory(Provider<Gson> gsonProvider, Provider<DefaultRequestHeadersInterceptor> headersInterceptorProvider, Provider<ErrorHandlingRequestInterceptor> errorInterceptorProvider) {
        this.gsonProvider = gsonProvider;
        this.headersInterceptorProvider = headersInterceptorProvider;
        this.errorInterceptorProvider = errorInterceptorProvider;
    }

    @Override
    public final DefaultWebServiceFactory get() {
        // Providers are resolved left to right; a throwing provider stops construction before
        // later ones run.
        return newInstance(gsonProvider.get(), headersInterceptorProvider.get(), errorInterceptorProvider.get());
    }

    public static DefaultWebServiceFactory_Factory create(Provider<Gson> gsonProvider, Provider<DefaultRequestHeadersInterceptor> headersInterceptorProvider, Provider<ErrorHandlingRequestInterceptor> errorInterceptorProvider) {
        return new DefaultWebServiceFactory_Factory(gsonProvider, headersInterceptorProvider, errorInterceptorProvider);
    }

    public static DefaultWebServiceFactory newInstance(Gson gson, DefaultRequestHeadersInterceptor headersInterceptor, ErrorHandlingRequestInterceptor errorInterceptor) {
        return new DefaultWebServiceFactory(gson, headersInterceptor, errorInterceptor);
    }
}
