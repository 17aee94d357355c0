package de.ralmetra.app.android.business.web;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.ui.system.World;

import javax.inject.Provider;

/**
 * Dagger factory that builds WebServiceFactory from six providers.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WebServiceFactory_Factory implements Factory<WebServiceFactory> {
    private final Provider<CartRequestHeadersInterceptor> cartHeadersInterceptorProvider;
    private final Provider<Context> contextProvider;
    private final Provider<DefaultRequestHeadersInterceptor> defaultHeadersInterceptorProvider;
    private final Provider<ErrorHandlingRequestInterceptor> errorInterceptorProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<World> worldProvider;

    @Override
    public WebServiceFactory get() {
        // Builds a new instance on every call and queries each provider again. The argument order
        // must match the WebServiceFactory constructor.
        return new WebServiceFactory(this.contextProvider.get(), this.worldProvider.get(), this.defaultHeadersInterceptorProvider.get(), this.cartHeadersInterceptorProvider.get(), this.errorInterceptorProvider.get(), this.gsonProvider.get());
    }

    /**
     * Providers are matched by position, not by the field declaration order: context, world,
     * default headers, cart headers, error handling, Gson.
     */
    public WebServiceFactory_Factory(Provider<Context> provider, Provider<World> provider2, Provider<DefaultRequestHeadersInterceptor> provider3, Provider<CartRequestHeadersInterceptor> provider4, Provider<ErrorHandlingRequestInterceptor> provider5, Provider<Gson> provider6) {
        this.contextProvider = provider;
        this.worldProvider = provider2;
        this.defaultHeadersInterceptorProvider = provider3;
        this.cartHeadersInterceptorProvider = provider4;
        this.errorInterceptorProvider = provider5;
        this.gsonProvider = provider6;
    }
}
