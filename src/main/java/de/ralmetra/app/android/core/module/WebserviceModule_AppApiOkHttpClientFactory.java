/*
 * Provides the plain OkHttp client by delegating to WebserviceModule.appApiOkHttpClient. The
 * context and both interceptors are resolved from their providers only when get() is called.
 */
package de.ralmetra.app.android.core.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.core.ErrorHandlingRequestInterceptor;
import de.ralmetra.app.android.core.RalmetraRequestInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class WebserviceModule_AppApiOkHttpClientFactory implements Factory<OkHttpClient> {
  private final WebserviceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RalmetraRequestInterceptor> ralmetraRequestInterceptorProvider;

  private final Provider<ErrorHandlingRequestInterceptor> errorHandlingRequestInterceptorProvider;

  /**
   * Only stores the module and providers; nothing is resolved until get() runs.
   */
  public WebserviceModule_AppApiOkHttpClientFactory(WebserviceModule module,
      Provider<Context> contextProvider,
      Provider<RalmetraRequestInterceptor> ralmetraRequestInterceptorProvider,
      Provider<ErrorHandlingRequestInterceptor> errorHandlingRequestInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ralmetraRequestInterceptorProvider = ralmetraRequestInterceptorProvider;
    this.errorHandlingRequestInterceptorProvider = errorHandlingRequestInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are resolved in argument order, and the result is the client without the offline
    // cache interceptor. This factory keeps no instance, so each call produces a new client.
    return module.appApiOkHttpClient(contextProvider.get(), ralmetraRequestInterceptorProvider.get(), errorHandlingRequestInterceptorProvider.get());
  }
}
