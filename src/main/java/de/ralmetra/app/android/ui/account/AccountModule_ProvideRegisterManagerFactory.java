/*
 * Dagger factory that supplies RegistrationManager for AccountModule. It has no Providers, so get
 * only null-checks the module before calling the no-argument constructor.
 */
package de.ralmetra.app.android.ui.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.account.RegistrationManager;

import java.util.Objects;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AccountModule_ProvideRegisterManagerFactory implements Factory<RegistrationManager> {
  private final AccountModule module;

  public AccountModule_ProvideRegisterManagerFactory(AccountModule module) {
    this.module = module;
  }

  @Override
  public RegistrationManager get() {
    Objects.requireNonNull(module);
    // Each get call builds a separate RegistrationManager instance.
    return new RegistrationManager();
  }
}
