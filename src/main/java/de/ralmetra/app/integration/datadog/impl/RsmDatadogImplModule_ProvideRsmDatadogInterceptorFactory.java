package de.ralmetra.app.integration.datadog.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.integration.datadog.RsmDatadogInterceptor;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class RsmDatadogImplModule_ProvideRsmDatadogInterceptorFactory implements Factory<RsmDatadogInterceptor> {
  @Override
  public RsmDatadogInterceptor get() {
    // Each call builds a fresh interceptor; this factory caches nothing.
    RsmDatadogInterceptorImpl impl = new RsmDatadogInterceptorImpl();
    // The delegate is set before the instance is returned, so callers never receive it unset.
    impl.interceptor = new ChainProceedingInterceptor();
    return impl;
  }

  public static final class InstanceHolder {
  }
}
