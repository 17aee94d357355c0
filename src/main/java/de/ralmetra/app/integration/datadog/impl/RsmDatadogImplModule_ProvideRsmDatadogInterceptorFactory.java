/*
 * Dagger factory for the RsmDatadogInterceptor made by
 * RsmDatadogImplModule.provideRsmDatadogInterceptor, which takes no inputs. create() returns one
 * shared factory from a lazy holder class. Each get() calls the module method again, and Dagger's
 * null check throws if that method returns null.
 */
package de.ralmetra.app.integration.datadog.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.integration.datadog.RsmDatadogInterceptor;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class RsmDatadogImplModule_ProvideRsmDatadogInterceptorFactory implements Factory<RsmDatadogInterceptor> {
  @Override
  public RsmDatadogInterceptor get() {
    return provideRsmDatadogInterceptor();
  }

  public static RsmDatadogImplModule_ProvideRsmDatadogInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RsmDatadogInterceptor provideRsmDatadogInterceptor() {
    return Preconditions.checkNotNullFromProvides(RsmDatadogImplModule.INSTANCE.provideRsmDatadogInterceptor());
  }

  private static final class InstanceHolder {
    /**
     * The holder class loads only when create() first runs, and the JVM initializes INSTANCE once.
     */
    private static final RsmDatadogImplModule_ProvideRsmDatadogInterceptorFactory INSTANCE = new RsmDatadogImplModule_ProvideRsmDatadogInterceptorFactory();
  }
}
