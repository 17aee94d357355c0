/*
 * Supplies a new ProfileValidator, created with no arguments, on every get call; the module is
 * only checked for null.
 */
package de.ralmetra.app.android.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Objects;

import de.ralmetra.app.android.ui.account.ProfileValidator;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountModule_ProvideProfileValidatorFactory implements Factory<ProfileValidator> {
  // Held only for the null check in get.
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
