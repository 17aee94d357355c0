/*
 * Returns a new RegistrationManager on each get call after a null check on the module; the manager
 * gets no constructor arguments here.
 */
package de.ralmetra.app.android.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Objects;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountModule_ProvideRegisterManagerFactory implements Factory<RegistrationManager> {
  private final AccountModule module;

  public AccountModule_ProvideRegisterManagerFactory(AccountModule module) {
    this.module = module;
  }

  @Override
  public RegistrationManager get() {
    // Throws NullPointerException if the module passed to the constructor was null.
    Objects.requireNonNull(module);
    return new RegistrationManager();
  }
}
