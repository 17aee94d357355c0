/*
 * Dagger factory for the RsmDatadog binding made by RsmDatadogImplModule.provideDatadog. It holds
 * providers for the application context, the consent controller, the interceptor and the
 * application-scoped coroutine scope. get() draws one value from each and passes them, in that
 * order, to the module method through the static provideDatadog. The result goes through Dagger's
 * null check, so a null from the module method throws instead of entering the graph.
 */
package de.ralmetra.app.integration.datadog.impl;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.core.consent.ConsentController;
import de.ralmetra.app.integration.datadog.RsmDatadog;
import de.ralmetra.app.integration.datadog.RsmDatadogInterceptor;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The two qualifiers mean the Context is the application context and the CoroutineScope is the one
 * qualified as ApplicationScope.
 */
@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "de.ralmetra.toolbox.di.ApplicationScope"})
@DaggerGenerated
public final class RsmDatadogImplModule_ProvideDatadogFactory implements Factory<RsmDatadog> {
  private final Provider<Context> contextProvider;

  private final Provider<ConsentController> consentControllerProvider;

  private final Provider<RsmDatadogInterceptor> interceptorProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public RsmDatadogImplModule_ProvideDatadogFactory(Provider<Context> contextProvider,
      Provider<ConsentController> consentControllerProvider,
      Provider<RsmDatadogInterceptor> interceptorProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.contextProvider = contextProvider;
    this.consentControllerProvider = consentControllerProvider;
    this.interceptorProvider = interceptorProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public RsmDatadog get() {
    // A fresh value is requested from every provider on each call, so whether RsmDatadog is shared
    // depends on scoping applied outside this factory.
    return provideDatadog(contextProvider.get(), consentControllerProvider.get(), interceptorProvider.get(), coroutineScopeProvider.get());
  }

  public static RsmDatadogImplModule_ProvideDatadogFactory create(Provider<Context> contextProvider,
      Provider<ConsentController> consentControllerProvider,
      Provider<RsmDatadogInterceptor> interceptorProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new RsmDatadogImplModule_ProvideDatadogFactory(contextProvider, consentControllerProvider, interceptorProvider, coroutineScopeProvider);
  }

  public static RsmDatadog provideDatadog(Context context, ConsentController consentController,
      RsmDatadogInterceptor interceptor, CoroutineScope coroutineScope) {
    // The module is reached through its INSTANCE field, so provideDatadog runs on that single
    // module object rather than as a static method.
    return Preconditions.checkNotNullFromProvides(RsmDatadogImplModule.INSTANCE.provideDatadog(context, consentController, interceptor, coroutineScope));
  }
}
