/*
 * Dagger factory for DorsalinSdkWrapper, built with no inputs by provideDorsalinSdkWrapper on
 * DorsalinImplModule's companion object. create() returns a single factory instance held in a
 * lazily loaded holder. get() calls the companion method and passes the result through Dagger's
 * null check, which throws on null.
 */
package de.ralmetra.app.integration.dorsalin.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DorsalinImplModule_Companion_ProvideDorsalinSdkWrapperFactory implements Factory<DorsalinSdkWrapper> {
  /**
   * Returns a new DorsalinSdkWrapperImpl on every call; this factory shares no instance.
   */
  @Override
  public DorsalinSdkWrapper get() {
    return provideDorsalinSdkWrapper();
  }

  public static DorsalinImplModule_Companion_ProvideDorsalinSdkWrapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DorsalinSdkWrapper provideDorsalinSdkWrapper() {
    return Preconditions.checkNotNullFromProvides(DorsalinImplModule.Companion.provideDorsalinSdkWrapper());
  }

  private static final class InstanceHolder {
    private static final DorsalinImplModule_Companion_ProvideDorsalinSdkWrapperFactory INSTANCE = new DorsalinImplModule_Companion_ProvideDorsalinSdkWrapperFactory();
  }
}
