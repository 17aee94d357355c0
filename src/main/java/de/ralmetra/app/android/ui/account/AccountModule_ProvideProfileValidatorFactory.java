/*
 * Dagger factory that supplies ProfileValidator for AccountModule without any Providers. get
 * null-checks the module and returns a new ProfileValidator from its no-argument constructor on
 * each call.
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
public final class AccountModule_ProvideProfileValidatorFactory implements Factory<ProfileValidator> {
  private final AccountModule module;

  public AccountModule_ProvideProfileValidatorFactory(AccountModule module) {
    this.module = module;
  }

  @Override
  public ProfileValidator get() {
    Objects.requireNonNull(module);
    return new ProfileValidator();
  }
}
