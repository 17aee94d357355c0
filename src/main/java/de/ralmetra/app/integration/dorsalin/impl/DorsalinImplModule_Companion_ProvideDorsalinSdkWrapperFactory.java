package de.ralmetra.app.integration.dorsalin.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
    return new DorsalinSdkWrapperImpl();
  }

  public static final class InstanceHolder {
  }
}
