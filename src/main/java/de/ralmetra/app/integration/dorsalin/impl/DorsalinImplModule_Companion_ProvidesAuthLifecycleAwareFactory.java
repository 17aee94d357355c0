package de.ralmetra.app.integration.dorsalin.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.core.auth.AuthLifecycleAware;

/**
 * Dagger factory for the AuthLifecycleAware binding provided by DorsalinImplModule's companion.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DorsalinImplModule_Companion_ProvidesAuthLifecycleAwareFactory implements Factory<AuthLifecycleAware> {
  @Override
  public AuthLifecycleAware get() {
    throw null;
  }
}
