/*
 * Builds NewPasswordViewModel instances for Dagger, taking an AccountManager from its provider on
 * each get call. The static create wraps a provider in a new factory, and newInstance is the plain
 * construction path that get also uses.
 */
package de.ralmetra.app.android.ui.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.account.AccountManager;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewPasswordViewModel_Factory implements Factory<NewPasswordViewModel> {
  private final Provider<AccountManager> accountManagerProvider;

  public NewPasswordViewModel_Factory(Provider<AccountManager> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public NewPasswordViewModel get() {
    // The provider is asked at call time, not when the factory is built, so its scope decides
    // whether view models share one AccountManager.
    return newInstance(accountManagerProvider.get());
  }

  public static NewPasswordViewModel_Factory create(Provider<AccountManager> accountManagerProvider) {
    return new NewPasswordViewModel_Factory(accountManagerProvider);
  }

  public static NewPasswordViewModel newInstance(AccountManager accountManager) {
    return new NewPasswordViewModel(accountManager);
  }
}
