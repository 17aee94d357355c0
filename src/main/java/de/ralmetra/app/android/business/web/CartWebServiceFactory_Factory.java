/*
 * Dagger factory for CartWebServiceFactory, combining a Gson instance with the cart headers
 * interceptor and the error-handling interceptor. create() keeps the providers, and each get()
 * asks every provider once. It hands the results to newInstance(), which calls the constructor in
 * the same order. The Singleton named in @ScopeMetadata is not enforced here, so repeated get()
 * calls build separate objects.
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
public final class CartWebServiceFactory_Factory implements Factory<CartWebServiceFactory> {
    private final Provider<Gson> gsonProvider;
    private final Provider<CartRequestHeadersInterceptor> headersInterceptorProvider;
    private final Provider<ErrorHandlingRequestInterceptor> errorInterceptorProvider;

    public CartWebServiceFactory_Factory(Provider<Gson> gsonProvider, Provider<CartRequestHeadersInterceptor> headersInterceptorProvider, Provider<ErrorHandlingRequestInterceptor> errorInterceptorProvider) {
        this.gsonProvider = gsonProvider;
        this.headersInterceptorProvider = headersInterceptorProvider;
        this.errorInterceptorProvider = errorInterceptorProvider;
    }

    @Override
    public final CartWebServiceFactory get() {
        // Providers are resolved left to right; if one throws, later providers are not consulted
        // and no factory is built.
        return newInstance(gsonProvider.get(), headersInterceptorProvider.get(), errorInterceptorProvider.get());
    }

    public static CartWebServiceFactory_Factory create(Provider<Gson> gsonProvider, Provider<CartRequestHeadersInterceptor> headersInterceptorProvider, Provider<ErrorHandlingRequestInterceptor> errorInterceptorProvider) {
        return new CartWebServiceFactory_Factory(gsonProvider, headersInterceptorProvider, errorInterceptorProvider);
    }

    public static CartWebServiceFactory newInstance(Gson gson, CartRequestHeadersInterceptor headersInterceptor, ErrorHandlingRequestInterceptor errorInterceptor) {
        return new CartWebServiceFactory(gson, headersInterceptor, errorInterceptor);
    }
}
