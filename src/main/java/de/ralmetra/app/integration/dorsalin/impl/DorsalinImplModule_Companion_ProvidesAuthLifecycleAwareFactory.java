/*
 * Dagger factory that exposes a DorsalinSdkWrapperImpl as an AuthLifecycleAware. It holds a
 * provider for the concrete wrapper. get() draws one wrapper and hands it to the companion's
 * providesAuthLifecycleAware, and Dagger's check throws if that call returns null.
 */
package de.ralmetra.app.integration.dorsalin.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.core.auth.AuthLifecycleAware;
import javax.inject.Provider;

/**
 * Dagger factory for the AuthLifecycleAware binding provided by DorsalinImplModule's companion.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DorsalinImplModule_Companion_ProvidesAuthLifecycleAwareFactory implements Factory<AuthLifecycleAware> {
  private final Provider<DorsalinSdkWrapperImpl> sdkWrapperProvider;

  public DorsalinImplModule_Companion_ProvidesAuthLifecycleAwareFactory(Provider<DorsalinSdkWrapperImpl> sdkWrapperProvider) {
    this.sdkWrapperProvider = sdkWrapperProvider;
  }

  @Override
  public AuthLifecycleAware get() {
    // The provider is typed to the concrete DorsalinSdkWrapperImpl, not the DorsalinSdkWrapper
    // interface, so the graph needs a binding for the implementation class itself.
    return providesAuthLifecycleAware(sdkWrapperProvider.get());
  }

  public static DorsalinImplModule_Companion_ProvidesAuthLifecycleAwareFactory create(Provider<DorsalinSdkWrapperImpl> sdkWrapperProvider) {
    return new DorsalinImplModule_Companion_ProvidesAuthLifecycleAwareFactory(sdkWrapperProvider);
  }

  public static AuthLifecycleAware providesAuthLifecycleAware(DorsalinSdkWrapperImpl sdkWrapper) {
    return Preconditions.checkNotNullFromProvides(DorsalinImplModule.Companion.providesAuthLifecycleAware(sdkWrapper));
  }
}
