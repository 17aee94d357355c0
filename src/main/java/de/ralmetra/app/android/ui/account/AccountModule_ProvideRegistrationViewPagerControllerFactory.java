/*
 * Raw, untyped Dagger Factory that holds no module and no Provider fields, so get takes nothing
 * from the dependency graph.
 */
package de.ralmetra.app.android.ui.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Objects;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AccountModule_ProvideRegistrationViewPagerControllerFactory implements Factory {
  @Override
  public Object get() {
    // Always fails with a NullPointerException
    Objects.requireNonNull(null);
    throw null;
  }
}
