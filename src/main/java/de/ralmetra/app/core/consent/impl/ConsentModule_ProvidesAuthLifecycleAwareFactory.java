package de.ralmetra.app.core.consent.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.core.auth.AuthLifecycleAware;

/**
 * Dagger-generated Factory supplying the AuthLifecycleAware binding declared by ConsentModule's
 * providesAuthLifecycleAware.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConsentModule_ProvidesAuthLifecycleAwareFactory implements Factory<AuthLifecycleAware> {
  @Override
  public final AuthLifecycleAware get() {
    throw null;
  }
}
