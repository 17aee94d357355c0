package de.ralmetra.melvafen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.core.auth.AuthLifecycleAware;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MelvafenImplModule_ProvidesAuthFactory implements Factory<AuthLifecycleAware> {
  /**
   * Returns a new AuthenticationSdkAdapter on each call, and no instance is cached here.
   */
  @Override
  public AuthLifecycleAware get() {
    return new AuthenticationSdkAdapter();
  }

  public static final class InstanceHolder {
  }
}
