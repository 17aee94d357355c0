/*
 * Dagger factory for the AuthLifecycleAware binding of the PagesImplModule companion; the empty
 * ScopeMetadata and QualifierMetadata mark the binding as unscoped and unqualified.
 */
package de.ralmetra.app.feature.pages.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.core.auth.AuthLifecycleAware;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PagesImplModule_Companion_ProvideAuthLifecycleAwareFactory implements Factory<AuthLifecycleAware> {
  @Override
  public final AuthLifecycleAware get() {
    throw null;
  }
}
