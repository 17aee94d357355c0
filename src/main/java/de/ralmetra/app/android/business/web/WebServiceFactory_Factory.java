/*
 * Supplies WebServiceFactory instances to Dagger from six providers: the context, the World, three
 * request interceptors and Gson. get() resolves every provider in argument order and passes the
 * values to newInstance, which calls the constructor. The factory caches nothing itself, so each
 * get() call builds a new WebServiceFactory. The metadata annotations record the
 * javax.inject.Singleton scope and Hilt's ApplicationContext qualifier for the generated
 * component. create() only stores the providers, and none is queried until get() runs.
 */
package de.ralmetra.app.android.business.web;

import android.content.Context;
import com.google.gson.Gson;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.ui.system.World;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class WebServiceFactory_Factory implements Factory<WebServiceFactory> {
  // Like the other five providers, it is held unresolved and asked for a value only inside get().
  private final Provider<Context> contextProvider;

  private final Provider<World> worldProvider;

  private final Provider<DefaultRequestHeadersInterceptor> defaultHeadersInterceptorProvider;

  private final Provider<CartRequestHeadersInterceptor> cartHeadersInterceptorProvider;

  private final Provider<ErrorHandlingRequestInterceptor> errorInterceptorProvider;

  private final Provider<Gson> gsonProvider;

  public WebServiceFactory_Factory(Provider<Context> contextProvider, Provider<World> worldProvider, Provider<DefaultRequestHeadersInterceptor> defaultHeadersInterceptorProvider, Provider<CartRequestHeadersInterceptor> cartHeadersInterceptorProvider, Provider<ErrorHandlingRequestInterceptor> errorInterceptorProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.worldProvider = worldProvider;
    this.defaultHeadersInterceptorProvider = defaultHeadersInterceptorProvider;
    this.cartHeadersInterceptorProvider = cartHeadersInterceptorProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public WebServiceFactory get() {
    // Arguments are evaluated left to right, so the context is resolved first and Gson last; an
    // exception from one provider skips all the later ones.
    return newInstance(contextProvider.get(), worldProvider.get(), defaultHeadersInterceptorProvider.get(), cartHeadersInterceptorProvider.get(), errorInterceptorProvider.get(), gsonProvider.get());
  }

  public static WebServiceFactory_Factory create(Provider<Context> contextProvider, Provider<World> worldProvider, Provider<DefaultRequestHeadersInterceptor> defaultHeadersInterceptorProvider, Provider<CartRequestHeadersInterceptor> cartHeadersInterceptorProvider, Provider<ErrorHandlingRequestInterceptor> errorInterceptorProvider, Provider<Gson> gsonProvider) {
    return new WebServiceFactory_Factory(contextProvider, worldProvider, defaultHeadersInterceptorProvider, cartHeadersInterceptorProvider, errorInterceptorProvider, gsonProvider);
  }

  // Builds the factory from values that are already resolved, with the parameters in the same
  // order as the provider fields.
  public static WebServiceFactory newInstance(Context context, World world, DefaultRequestHeadersInterceptor defaultHeadersInterceptor, CartRequestHeadersInterceptor cartHeadersInterceptor, ErrorHandlingRequestInterceptor errorInterceptor, Gson gson) {
    return new WebServiceFactory(context, world, defaultHeadersInterceptor, cartHeadersInterceptor, errorInterceptor, gson);
  }
}
